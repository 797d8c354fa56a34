package com.zomato.sushilib.atoms.views

import android.view.View
import com.zomato.sushilib.utils.view.ShapeOutlineProvider

/**
 * A view whose outline, and so its drawing, is clipped to rounded corners of [cornerRadius] pixels.
 * The radius is kept in the view's outline provider.
 */
interface RoundedView {

    var cornerRadius: Float
        get() = ((this as? View)?.outlineProvider as? ShapeOutlineProvider)?.cornerRadius ?: 0f
        set(value) {
            (this as? View)?.apply {
                outlineProvider = ShapeOutlineProvider(ShapeOutlineProvider.SHAPE_ROUNDED, value)
                clipToOutline = true
            }
        }
}
