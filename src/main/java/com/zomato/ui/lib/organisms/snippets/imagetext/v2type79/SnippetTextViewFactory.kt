/*
 * Supplies the views a ViewSwitcher alternates between: each makeView call builds a fresh
 * ZTextView that fills the parent's height, is as wide as its text, and shows vertically centred
 * grey text.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type79

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ViewSwitcher
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZTextView

class SnippetTextViewFactory(val context: Context) : ViewSwitcher.ViewFactory {

    override fun makeView(): View {
        return ZTextView(context).apply {
            layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
            gravity = (Gravity.CENTER_VERTICAL)
            // Dropping the extra font padding lets vertical centring follow the glyphs rather than
            // the line's spare ascent and descent.
            includeFontPadding = false
            gravity = Gravity.CENTER_VERTICAL
            setTextViewType(23)
            setTextColor(context.resources.getColor(R.color.sushi_grey_900))
        }
    }
}
