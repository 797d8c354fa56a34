package com.zomato.ui.lib.organisms.snippets.imagetext.type19

import com.zomato.ui.lib.data.button.ToggleButtonData

/**
 * Payload for a carousel gallery: rebinds the toggle button of the page at [index] with
 * [toggleData].
 */
class ToggleAction(val toggleData: ToggleButtonData?, val index: Int)
