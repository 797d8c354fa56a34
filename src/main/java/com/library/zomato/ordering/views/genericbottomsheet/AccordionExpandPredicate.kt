package com.library.zomato.ordering.views.genericbottomsheet

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.accordion.type1.AccordionSnippetDataType1

/** Returns true when the updated item is the expanded accordion. */
internal class AccordionExpandPredicate(
    private val accordionDataType1: AccordionSnippetDataType1
) : (UniversalRvData, Any) -> Boolean {
    /**
     * The payload is ignored, and the match uses equals rather than identity.
     */
    override fun invoke(item: UniversalRvData, payload: Any): Boolean {
        return item == accordionDataType1
    }
}
