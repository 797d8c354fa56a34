/*
 * A radio button that adds nothing to BaseRadioButton except defaulting its style attribute to
 * AppCompat's radioButtonStyle.
 */
package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.util.AttributeSet

import com.zomato.sushilib.molecules.inputfields.BaseRadioButton

class ZRadioButton @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.radioButtonStyle) :
    BaseRadioButton(ctx, attrs, defStyleAttr)
