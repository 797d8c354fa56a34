package com.zomato.sushilib.molecules.inputfields

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat

/**
 * Switch of the design system; [defStyleRes] is taken for subclasses' own attribute reads.
 */
open class BaseSwitch @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.application.zomato.R.attr.switchStyle,
    defStyleRes: Int = 0
) : SwitchCompat(ctx, attrs, defStyleAttr)
