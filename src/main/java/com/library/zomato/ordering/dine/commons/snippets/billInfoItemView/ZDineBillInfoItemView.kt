/*
 * Renders one bill-info row from a ZDinePaymentHeaderResBillInfoItem: a title, two subtitles and a
 * separator drawn either above or below. The init block inflates the layout into this vertical
 * LinearLayout and keeps references to its children, and setData then binds each field. Changes to
 * the title and subtitle text cross-fade through animateAlpha, while subtitle2 and the separators
 * update at once.
 */
package com.library.zomato.ordering.dine.commons.snippets.billInfoItemView

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.application.zomato.R
import com.library.zomato.ordering.dine.commons.snippets.paymentHeader.ZDinePaymentHeaderResBillInfoItem
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter

class ZDineBillInfoItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle), DataSetter<ZDinePaymentHeaderResBillInfoItem> {

    /**
     * Length of each half of a cross-fade in milliseconds, so one text swap takes about 200 ms
     * from fade-out to full opacity.
     */
    private val animationDuration: Long = 100
    private val separatorView: View
    private val bottomSeparatorView: View
    private val titleView: ZTextView
    private val subtitle2View: ZTextView
    private val subtitleView: ZTextView

    init {
        inflate(context, R.layout.layout_dine_payment_res_bill_info_item, this)
        subtitleView = findViewById(R.id.billInfoSubtitle)
        subtitle2View = findViewById(R.id.billInfoSubtitle2)
        titleView = findViewById(R.id.billInfoTitle)
        bottomSeparatorView = findViewById(R.id.bottomSeparator)
        separatorView = findViewById(R.id.separator)
        orientation = VERTICAL
    }

    fun animateAlpha(view: View, alpha: Float, endActionBlock: () -> Unit) {
        view.animate().alpha(alpha).setDuration(animationDuration).withEndAction(endActionBlock).start()
    }

    // Fades out, swaps the text and fades back in when visible text changes
    private fun ZTextView.animateAndSetTextData(zTextData: ZTextData?) {
        // A fade runs only when something is already shown and the new text differs; a view whose
        // text is blank, such as on first bind, is set directly.
        if (text.isNotBlank() && currentData?.text != zTextData?.text) {
            animateAlpha(this, 0f) {
                // Binding inside the fade-out end action makes the new text appear only once the
                // view is fully transparent; the fade-in starts after that.
                this.bindTextDataWithDefaults(zTextData)
                animateAlpha(this, 1f) {}
            }
        } else {
            bindTextDataWithDefaults(zTextData)
        }
    }

    override fun setData(item: ZDinePaymentHeaderResBillInfoItem?) {
        // A null item leaves every child exactly as it was.
        item ?: return

        titleView.animateAndSetTextData(item.title)
        subtitleView.animateAndSetTextData(item.subtitle)
        subtitle2View.bindTextDataWithDefaults(item.subtitle2)
        // The nullable flags are compared to true, so null counts as false. With showSeparator
        // true, only the top separator shows when separatorInBottom is false or null, and only the
        // bottom one shows when it is true. With showSeparator false or null, both are hidden.
        separatorView.visibility = if (item.showSeparator == true && !(item.separatorInBottom == true)) View.VISIBLE else View.GONE
        bottomSeparatorView.visibility = if (item.showSeparator == true && (item.separatorInBottom == true)) View.VISIBLE else View.GONE
    }
}
