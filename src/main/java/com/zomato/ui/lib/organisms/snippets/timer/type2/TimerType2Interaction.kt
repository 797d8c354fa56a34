/*
 * Callbacks for the type 2 timer snippet: one when the timer finishes, one for a button tap with
 * the snippet data.
 */
package com.zomato.ui.lib.organisms.snippets.timer.type2

import com.zomato.ui.atomiclib.data.action.ActionItemData

interface TimerType2Interaction {
    fun onTimerFinish(actionItemData: ActionItemData?)

    fun onButtonClicked(
        actionItemData: ActionItemData?,
        data: TimerSnippetDataType2?
    )
}
