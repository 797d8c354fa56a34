package payments.zomato.paymentkit.common

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/**
 * Clickable text drawn in [color] without the default underline; a tap runs [clickAction].
 */
class ClickableColorSpan(private val color: Int, private val clickAction: () -> Unit) : ClickableSpan() {

    override fun onClick(widget: View) {
        clickAction()
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = color
        ds.isUnderlineText = false
    }
}
