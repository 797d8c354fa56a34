package com.zomato.ui.lib.organisms.snippets.rescards

import com.zomato.ui.lib.data.button.ToggleButtonData

/**
 * Data holding toggle buttons (e.g. bookmark); returns the one matching [id], or its only one.
 */
interface ToggleButtonProvider {
    fun getToggleButton(id: String?): ToggleButtonData?
}
