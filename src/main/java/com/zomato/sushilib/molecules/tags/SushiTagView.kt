package com.zomato.sushilib.molecules.tags

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import com.zomato.sushilib.atoms.textviews.SushiIconTextView

/**
 * An icon-font glyph on a round background (a [GradientDrawable] oval that callers recolour).
 */
open class SushiTagView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SushiIconTextView(ctx, attrs, defStyleAttr) {

    init {
        gravity = Gravity.CENTER
        background = GradientDrawable().apply { shape = GradientDrawable.OVAL }
    }
}
