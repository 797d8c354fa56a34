/*
 * Callback contract the accordion type-2 view holder uses to report taps on the row and its bottom
 * button.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type2

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.accordion.AccordionType2Data

interface AccordionType2Listener {
    fun onAccordionClicked(position : Int, data : AccordionType2Data?)
    fun onAccordionButtonClicked(actionItemData: ActionItemData?)
}
