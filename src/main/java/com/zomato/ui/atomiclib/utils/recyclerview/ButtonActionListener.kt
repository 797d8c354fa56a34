/*
 * Callbacks for primary, secondary and tertiary button actions; only the tertiary one accepts null
 * data.
 */
package com.zomato.ui.atomiclib.utils.recyclerview

import com.zomato.ui.atomiclib.data.button.ButtonData

interface ButtonActionListener {
    fun onPrimaryAction(buttonData: ButtonData)
    fun onSecondaryAction(buttonData: ButtonData)
    fun onTertiaryAction(buttonData: ButtonData?)
}
