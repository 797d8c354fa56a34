/*
 * Callback that reports a toggle button's data with its new string value, both nullable.
 */
package com.zomato.ui.lib.organisms.snippets.interactions

import com.zomato.ui.lib.data.button.ToggleButtonData

interface ToggleInteraction {
    fun onToggleInteracted(data: ToggleButtonData?, toggledValue: String?)
}
