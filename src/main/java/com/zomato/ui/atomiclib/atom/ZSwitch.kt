/*
 * A BaseSwitch whose default style attribute is switchStyle, taken from the imported R class.
 */
package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.util.AttributeSet
import com.appsflyer.R
import com.zomato.sushilib.molecules.inputfields.BaseSwitch

class ZSwitch @JvmOverloads constructor(
    ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = R.attr.switchStyle, defStyleRes: Int = 0
) : BaseSwitch(
    ctx, attrs, defStyleAttr, defStyleRes
)
