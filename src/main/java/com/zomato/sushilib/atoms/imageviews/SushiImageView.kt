package com.zomato.sushilib.atoms.imageviews

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.zomato.sushilib.utils.view.ShapeOutlineProvider

/**
 * An image view clipped to the largest circle centred in its padded box.
 */
open class SushiImageView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : AppCompatImageView(ctx, attrs, defStyleAttr) {

    init {
        outlineProvider = ShapeOutlineProvider(ShapeOutlineProvider.SHAPE_CIRCLE, padded = true)
        clipToOutline = true
    }
}
