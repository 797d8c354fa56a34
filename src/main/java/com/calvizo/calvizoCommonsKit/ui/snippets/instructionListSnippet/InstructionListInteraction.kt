/*
 * Declares one callback through which a listing's bottom-button action data reaches its host.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.instructionListSnippet

import com.zomato.ui.atomiclib.data.action.ActionItemData

interface InstructionListInteraction {
    fun onInstructionListingBottomButtonClicked(data: ActionItemData)
}
