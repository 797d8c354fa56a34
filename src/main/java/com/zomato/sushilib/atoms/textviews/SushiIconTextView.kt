package com.zomato.sushilib.atoms.textviews

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import com.application.zomato.R

/**
 * Shows glyphs of the icon font: the text is an icon code. The font comes from the style given by
 * [defStyleAttr] (sushiIconAppearance); without one the icon font is set directly.
 */
open class SushiIconTextView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.sushiIconAppearance,
    defStyleRes: Int = 0
) : AppCompatTextView(ctx, attrs, defStyleAttr) {

    init {
        // A theme whose appearance sets no font family would show the codes as plain letters.
        if (typeface == null || typeface == android.graphics.Typeface.DEFAULT) {
            ResourcesCompat.getFont(ctx, R.font.wasabicons)?.let { typeface = it }
        }
        includeFontPadding = false
    }
}
