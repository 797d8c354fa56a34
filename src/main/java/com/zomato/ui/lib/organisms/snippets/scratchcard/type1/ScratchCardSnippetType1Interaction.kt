/*
 * Defines callbacks for whole-card and button clicks, and extends the inner snippet's interaction
 * so one listener can serve both views.
 */
package com.zomato.ui.lib.organisms.snippets.scratchcard.type1

import com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.ImageTextInteraction

interface ScratchCardSnippetType1Interaction : ImageTextInteraction {
    fun onScratchCardSnippetType1Clicked(data: ScratchCardSnippetDataType1?)
    fun onScratchCardSnippetType1ButtonClicked(data: ScratchCardSnippetDataType1?)
}
