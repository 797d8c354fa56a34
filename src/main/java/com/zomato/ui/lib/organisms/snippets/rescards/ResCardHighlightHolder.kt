package com.zomato.ui.lib.organisms.snippets.rescards

import com.zomato.ui.lib.data.button.ToggleButtonData

/**
 * Card data with a right toggle button whose highlight animation state is kept on the data, so a
 * recycled view resumes it. [currentAnimationState]: 0 idle, 2 running, 3 ended.
 */
interface ResCardHighlightHolder {
    val rightToggleButton: ToggleButtonData?
    var currentAnimationState: Int
}
