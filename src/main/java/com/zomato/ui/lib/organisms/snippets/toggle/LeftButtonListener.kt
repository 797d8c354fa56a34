/*
 * Handles left-button taps in two steps. onClick flips the snippet's data.state and redraws both
 * buttons. onDebouncedClick then adds the button's centre to any animation actions and sends one
 * click action to the host. Both steps share the same ToggleVoteSnippetData object, so the
 * debounced step reads the state after it was flipped.
 */
package com.zomato.ui.lib.organisms.snippets.toggle

import android.view.HapticFeedbackConstants
import android.view.View
import com.library.zomato.ordering.utils.ViewFinder
import com.zomato.ui.atomiclib.data.TriggerAnimationActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.DebouncedClickListener

class LeftButtonListener(val snippet: ToggleVoteSnippet) : DebouncedClickListener() {

    override fun onDebouncedClick(view: View) {

        val buttonCoordinates = ViewFinder.getViewRect(snippet.leftButton)
        // Animation targets always come from leftInitialButton, whatever the state. Each
        // TriggerAnimationActionData gets the button's on-screen centre. Haptics are turned on and
        // played only when its flag is true.
        snippet.data?.leftInitialButton?.clickAction?.actionData.let { actionDataList ->
            if (actionDataList is List<*>) {
                actionDataList.forEach { actionItemData ->
                    (actionItemData as? ActionItemData)?.actionData.let { actionData ->
                        if (actionData is TriggerAnimationActionData) {
                            actionData.x = buttonCoordinates.centerX()
                            actionData.y = buttonCoordinates.centerY()
                            snippet.leftButton.isHapticFeedbackEnabled = actionData.shouldPerformHapticFeedback ?: false
                            if (actionData.shouldPerformHapticFeedback == true) {
                                snippet.leftButton.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
                            }
                        }
                    }
                }
            }
        }

        // The state was already toggled in onClick, so pick the action matching the new state
        val clickAction = if (snippet.data?.state == ToggleVoteSnippetData.STATE_INITIAL) {
            snippet.data?.leftFinalButton?.clickAction
        } else {
            snippet.data?.leftInitialButton?.clickAction
        }
        // Example: tapping while the state is initial flips it to final, so leftInitialButton's
        // action is sent. A null action sends nothing.
        clickAction?.let { snippet.interaction?.onToggleVoteSnippetLeftButtonClicked(it) }
    }

    override fun onClick(clickedView: View) {

        // A null or unknown state counts as not final, so it becomes final.
        val currentState = snippet.data?.state ?: ""
        snippet.data?.state = if (currentState == ToggleVoteSnippetData.STATE_FINAL) ToggleVoteSnippetData.STATE_INITIAL else ToggleVoteSnippetData.STATE_FINAL
        snippet.updateLeftButton()
        snippet.updateRightButton()
        super.onClick(clickedView)
    }
}
