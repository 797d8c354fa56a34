/*
 * Clickable span for the login terms text. A click opens url in an in-app web view, titled with
 * the string resource textId. The text is drawn without an underline, in the given color and font.
 */
package com.application.zomato.login.v2

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.library.zomato.ordering.webview.WebViewActivity
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.FontWrapper

class LoginTermsSpan(
    val fragment: LoginFragment,
    val url: String,
    private val textId: Int,
    private val color: Int,
    private val fonts: FontWrapper.Fonts?
) : ClickableSpan() {
    override fun onClick(widget: View) {
        // Context is null once the fragment is detached, and then the click does nothing.
        fragment.context?.run {
            fragment.startActivity(
                WebViewActivity.createIntent(
                    this,
                    url,
                    ResourceHelper.getString(textId)
                )
            )
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        // The base class applies the link color and underline first; the lines below override
        // both.
        super.updateDrawState(ds)
        ds.isUnderlineText = false
        // The typeface is set only while the fragment is attached, but the color is set either
        // way.
        fragment.context?.run {
            ds.typeface = FontWrapper.getTypeface(fonts)
        }
        ds.color = color
    }
}
