/*
 * Supplies the views a ViewSwitcher alternates between: each makeView call builds a new ZTextView
 * that fills its FrameLayout parent, centred, in a white semibold font. The switcher is used only
 * for its resources when sizing the text.
 */
package com.zomato.ui.lib.snippets

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ViewSwitcher
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZTextView

class TextSwitcherViewFactory(private val context: Context, private val switcher: TextSwitcherCustomView) : ViewSwitcher.ViewFactory {

    override fun makeView(): View {
        return ZTextView(context).apply {
            layoutParams =  FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            ).apply {
                gravity = Gravity.CENTER
            }
            gravity = Gravity.CENTER
            typeface = ResourcesCompat.getFont(context, R.font.okra_semibold)
            // getDimension already returns pixels, so the size is applied in px units to avoid
            // scaling it twice.
            setTextSize(TypedValue.COMPLEX_UNIT_PX,switcher.resources.getDimension(R.dimen.sushi_textsize_800))
            setTextColor(ContextCompat.getColor(context, R.color.sushi_white))
        }
    }
}
