/*
 * Wraps a (Boolean) -> Boolean lambda as a SushiCheckBox.CheckChangeAllowedListener and returns
 * whatever the lambda returns for the requested checked state.
 */
package com.zomato.ui.atomiclib.molecules

import com.zomato.sushilib.molecules.inputfields.SushiCheckBox

/**
 * SAM Adapter for SushiCheckBox.CheckChangeAllowedListener
 */
class CheckChangeAllowedAdapter(
    private val listener: (Boolean) -> Boolean
) : SushiCheckBox.CheckChangeAllowedListener {
    override fun isCheckChangeAllowed(checked: Boolean): Boolean {
        return listener(checked)
    }
}
