package com.zomato.sushilib.molecules.inputfields

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRadioButton
import com.zomato.sushilib.utils.widgets.CompoundButtonTinter

/**
 * Radio button tinted with the control colour from its attributes (the theme's
 * colorControlActivated when absent).
 */
open class BaseRadioButton @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.application.zomato.R.attr.radioButtonStyle
) : AppCompatRadioButton(ctx, attrs, defStyleAttr) {

    internal val tinter = CompoundButtonTinter(this)

    init {
        tinter.applyAttributes(attrs)
    }
}
