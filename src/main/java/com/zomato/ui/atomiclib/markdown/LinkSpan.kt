/*
 * Clickable span that hands its target string to ResourceHelper's logger to open as a deep link,
 * and draws without an underline.
 */
package com.zomato.ui.atomiclib.markdown

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.zomato.crystal.data.ResourceHelper

class LinkSpan(val link: CharSequence) : ClickableSpan() {
    override fun onClick(widget: View) {
        // Nothing happens when the view has no context, the target is empty, or no logger is set.
        widget.context?.takeIf { link.isNotEmpty() }?.let { context ->
            ResourceHelper.logger?.let {
                it.openDeepLink(context, link.toString())
            }
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        // Skipping super drops ClickableSpan's default link color and underline, so the text keeps
        // its current color.
        ds.isUnderlineText = false
    }
}
