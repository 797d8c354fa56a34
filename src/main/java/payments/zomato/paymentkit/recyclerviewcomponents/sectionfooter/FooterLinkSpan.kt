/*
 * Styles a clickable text range as an accent-coloured link with no underline, taking the colour
 * from the theme of the view holder's item view; tapping it does nothing.
 */
package payments.zomato.paymentkit.recyclerviewcomponents.sectionfooter

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.appsflyer.R
import com.library.zomato.ordering.utils.ThemeUtils

internal class FooterLinkSpan(private val viewHolder: SectionFooterViewHolder) : ClickableSpan() {
    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
        ds.color = ThemeUtils.resolveThemeColor(R.attr.colorAccent, viewHolder.itemView.context)
    }

    override fun onClick(widget: View) = Unit // Do nothing on click
}
