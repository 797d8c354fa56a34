package com.zomato.ui.lib.organisms.snippets.rescards

import com.zomato.ui.lib.data.button.ToggleButtonData

/** Card data whose right toggle (e.g. bookmark) is updated from toggle payloads. */
interface ResCardData2 {
    val rightToggleButton: ToggleButtonData?
}
