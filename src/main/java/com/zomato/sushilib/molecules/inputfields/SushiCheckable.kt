package com.zomato.sushilib.molecules.inputfields

import android.widget.Checkable

/**
 * A checkable row of the design system: its checked state can be vetoed and observed.
 */
interface SushiCheckable : Checkable {
    fun setCheckChangeAllowedListener(listener: SushiCheckBox.CheckChangeAllowedListener?)
    fun setOnCheckedChangeListener(listener: SushiCheckableStrip.OnCheckedChangeListener?)
}
