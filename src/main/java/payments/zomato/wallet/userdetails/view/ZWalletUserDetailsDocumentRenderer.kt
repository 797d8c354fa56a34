/*
 * Builds document rows whose views get an optional DocumentInteraction, and handles partial
 * rebinds of those rows. After the normal rebind, each EmptyPlaceholder in the payloads makes the
 * row's input validate its current text again. A form check can refresh a row's error state this
 * way.
 */
package payments.zomato.wallet.userdetails.view

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import payments.zomato.wallet.userdetails.data.ZWalletUserDetailsDocumentViewData

class ZWalletUserDetailsDocumentRenderer(
    private val interaction: ZWalletUserDetailsDocumentView.DocumentInteraction? = null,
    viewType: Int = 1
) : ViewWidthRenderer<ZWalletUserDetailsDocumentViewData>(
    ZWalletUserDetailsDocumentViewData::class.java,
    viewType
) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<ZWalletUserDetailsDocumentViewData> {
        val view = ZWalletUserDetailsDocumentView(
            context = parent.context,
            interaction = this.interaction
        )
        return BaseDataViewHolder(view, view)
    }

    override fun rebindView(
        item: ZWalletUserDetailsDocumentViewData,
        holder: BaseDataViewHolder<ZWalletUserDetailsDocumentViewData>?,
        payloads: MutableList<Any>
    ) {
        super.rebindView(item, holder, payloads)
        val view = (holder?.itemView as? ZWalletUserDetailsDocumentView) ?: return
        for (payload in payloads) {
            if (payload is EmptyPlaceholder) {
                view.inputView.apply {
                    // A row whose input has no data skips only this payload, because return@apply
                    // leaves the apply block and the loop goes on. A null text is validated as an
                    // empty string.
                    val cData = currentData ?: return@apply
                    validate(cData, cData.text.orEmpty())
                }
            }
        }
    }
}
