/*
 * Callbacks raised by the type 32 snippet: stepper increases and decreases pass the whole snippet
 * data, while a click passes only its action.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type32

import com.zomato.ui.atomiclib.data.action.ActionItemData

interface V3Type32Interaction {
    fun onV3ImageTextSnippetType32StepperIncrease(data: ZV3ImageTextSnippetDataType32?)
    fun onV3ImageTextSnippetType32StepperDecrease(data: ZV3ImageTextSnippetDataType32?)
    fun onV3ImageTextSnippetType32Click(actionData: ActionItemData?)
}
