/*
 * Renders one document-choice row with a title, a horizontal strip of pills (one per document
 * item) and a text input below them. setData stores the data, binds the title, feeds the text
 * field of the selected item into the input, and then rebuilds the pills. Each pill gets a
 * DocumentPillClickListener that holds its item and this view. The renderer reaches inputView
 * directly to re-run validation, and interaction is supplied by whoever builds the view.
 */
package payments.zomato.wallet.userdetails.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.setMarginsFromDimensWithDefaults
import payments.zomato.wallet.rechargeCart.view.PillView2
import payments.zomato.wallet.userdetails.data.ZInputTypeZWalletUserDetailsData
import payments.zomato.wallet.userdetails.data.ZWalletUserDetailsDocumentItemData
import payments.zomato.wallet.userdetails.data.ZWalletUserDetailsDocumentViewData

class ZWalletUserDetailsDocumentView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: DocumentInteraction? = null
) : LinearLayout(context, attributeSet, defStyleAttr), DataSetter<ZWalletUserDetailsDocumentViewData> {

    /**
     * Holds the last data passed to setData, including null, so a null bind clears it.
     */
    var documentData: ZWalletUserDetailsDocumentViewData? = null

    internal val pillContainer = LinearLayout(context)
    private val titleView = ZTextView(context)
    val inputView = WalletInputTextViewHolder(
        LayoutInflater.from(context).inflate(R.layout.layout_input_text_type_1, this, false)
    )

    /**
     * Child order is fixed here as title, pill strip, then input. setData only rebinds these
     * children and never adds them again.
     */
    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        orientation = VERTICAL
        pillContainer.orientation = HORIZONTAL
        addView(titleView)
        titleView.layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
        titleView.setMarginsFromDimensWithDefaults(bottom = R.dimen.sushi_spacing_base)
        addView(pillContainer)
        addView(inputView.itemView)
        inputView.itemView.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * Rebuilds the strip from scratch on each call, so old pills and their listeners are dropped,
     * and a null or empty list leaves the strip empty. Every pill after the first gets a macro
     * start margin, so three pills have gaps only before the second and third. Equal weights split
     * the width between the pills.
     */
    private fun setDocumentPills(pills: List<ZWalletUserDetailsDocumentItemData>?) {
        pillContainer.removeAllViewsInLayout()
        if (pills.isNullOrEmpty()) {
            return
        }
        pills.forEachIndexed { index, item ->
            val startMargin = if (index > 0) R.dimen.sushi_spacing_macro else null
            val bottomMargin = R.dimen.sushi_spacing_extra
            val itemView = PillView2(
                context = context,
                listener = DocumentPillClickListener(
                    item = item,
                    presenter = this
                )
            )
            // A null entry still gets a pill, bound with null data.
            itemView.setData(item?.pillData)
            itemView.layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            ).apply {
                weight = 1f
            }
            itemView.setMarginsFromDimensWithDefaults(start = startMargin, end = null, bottom = bottomMargin)
            pillContainer.addView(itemView)
        }
    }

    override fun setData(data: ZWalletUserDetailsDocumentViewData?) {
        this.documentData = data
        data ?: return
        titleView.bindTextDataWithDefaults(ZTextData.create(2, data.titleData))
        this.documentData?.apply {
            // findLast picks the last selected item, so if two items are flagged the later one
            // drives the input. With no item selected, the input keeps its previous binding and
            // the pills are still rebuilt below.
            val selectedItem = items?.findLast { it?.isSelected == true } ?: return@apply
            // The wrapper is written onto the stored data object and built again on every bind.
            zInputTypeData = ZInputTypeZWalletUserDetailsData(selectedItem.textField)
            zInputTypeData?.let {
                inputView.bindData(it, null, null)
            }
        }
        this.documentData?.apply {
            // Null items skip the rebuild, so the pills from the previous bind stay. An empty list
            // still clears them.
            if (items == null) {
                return@apply
            }
            setDocumentPills(items)
        }
    }

    interface DocumentInteraction {
        fun onDocumentSelected(data: ZWalletUserDetailsDocumentViewData)
    }
}
