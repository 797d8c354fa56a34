/*
 * Makes a grey, non-underlined link that, when tapped, flips the owner's truncate flag and
 * rebuilds the text through createTruncatedText. A null targetView still builds the text but shows
 * nothing.
 */
package com.library.zomato.ordering.views

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.sushilib.atoms.textviews.SushiTextView

class TruncateToggleSpan(val owner: CheckableStrip, val mainText: String, val linkText: String, val extraText: String, val targetView: SushiTextView?) : ClickableSpan() {

    override fun onClick(widget: View) {
        owner.truncate = !owner.truncate
        val res = owner.createTruncatedText(mainText, linkText, extraText)
        targetView?.setText(res)
    }

    override fun updateDrawState(ds: TextPaint) {
        // super runs first, so the color and underline set here replace the link styling it
        // applies.
        super.updateDrawState(ds)
        ds.isUnderlineText = false
        ds.color = ResourceHelper.getColor(R.color.sushi_grey_600)
    }
}
