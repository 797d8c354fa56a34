package com.zomato.sushilib.molecules.inputfields

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout

/**
 * A [CompoundInputField] row (primary and secondary text) with an image at its start, laid out
 * left to right whatever the locale.
 */
open class DualTextHorizontalImageLTRView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    controlType: Int = 0,
    reverseLayout: Boolean = false,
    compoundButtonStyle: Int = 0
) : CompoundInputField(ctx, attrs, defStyleAttr, defStyleRes, controlType, reverseLayout, compoundButtonStyle) {

    init {
        layoutDirection = LAYOUT_DIRECTION_LTR
        addView(ImageView(ctx), 0, LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }
}
