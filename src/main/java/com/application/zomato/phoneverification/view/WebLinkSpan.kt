/*
 * A clickable span that opens its URL in WebViewActivity, titled with the given string resource,
 * and draws its text in the given font and color without an underline.
 */
package com.application.zomato.phoneverification.view

import android.app.Activity
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.library.zomato.ordering.webview.WebViewActivity
import com.zomato.ui.atomiclib.utils.FontWrapper

class WebLinkSpan(
  val textResId: Int,
  val color: Int,
  val activity: Activity,
  val font: FontWrapper.Fonts,
  val url: String
) : ClickableSpan() {
  override fun onClick(widget: View) {
    activity.startActivity(WebViewActivity.buildIntent(
        activity,
        url,
        activity.resources.getString(textResId)
    ))
  }

  /**
   * Runs after the base class styling, so these values override its default link color and
   * underline.
   */
  override fun updateDrawState(ds: TextPaint) {
    super.updateDrawState(ds)
    ds.isUnderlineText = false
    ds.typeface = FontWrapper.getTypeface(font)
    ds.color = color
  }
}
