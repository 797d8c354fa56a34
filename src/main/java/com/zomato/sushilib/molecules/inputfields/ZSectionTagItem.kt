package com.zomato.sushilib.molecules.inputfields

import android.content.Context
import android.util.AttributeSet

/**
 * A checkable item row of a tagged section of choices.
 */
open class ZSectionTagItem @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    controlType: Int = 0,
    reverseLayout: Boolean = false,
    compoundButtonStyle: Int = 0
) : CompoundInputField(ctx, attrs, defStyleAttr, defStyleRes, controlType, reverseLayout, compoundButtonStyle)
