package com.zomato.sushilib.molecules.inputfields

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.ColorInt

/**
 * Radio button whose control colour can be changed after creation.
 */
open class SushiRadioButton @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.application.zomato.R.attr.radioButtonStyle
) : BaseRadioButton(ctx, attrs, defStyleAttr) {

    fun setControlColor(@ColorInt color: Int) {
        tinter.setActiveColor(color)
    }
}
