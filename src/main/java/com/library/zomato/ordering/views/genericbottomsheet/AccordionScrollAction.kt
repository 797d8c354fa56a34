/*
 * Smooth-scrolls the sheet's list to an accordion item only when that item is expanded, locating
 * it by its index in the sheet adapter's items.
 */
package com.library.zomato.ordering.views.genericbottomsheet

import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.lib.organisms.snippets.accordion.type1.AccordionSnippetDataType1

/** Scrolls the sheet's recycler view to an expanded accordion. */
internal class AccordionScrollAction(
    private val accordionDataType1: AccordionSnippetDataType1,
    private val sheet: GenericBottomSheet
) : (RecyclerView) -> Unit {
    override fun invoke(recyclerView: RecyclerView) {
        if (accordionDataType1.isExpanded == true) {
            val adapter = sheet.adapter
            val index = adapter?.items?.indexOf(accordionDataType1)
            // A missing adapter or items list gives null, and then no scroll happens.
            if (index != null) {
                sheet.recyclerView.smoothScrollToPosition(index)
            }
        }
    }
}
