/*
 * Handles keyboard actions for the capsule's text field: Next or Done notifies the interaction
 * that editing finished, clears focus and consumes the event.
 */
package com.application.zomato.zomatoPayV2.cartPage.view.snippet.capsuleSnippet

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

class CapsuleEditorActionListener(private val capsuleView: CapsuleSnippetView) : TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        capsuleView.data?.run {
            // When paddingRight is 0, every action is consumed without notifying or clearing
            // focus.
            if (capsuleData?.paddingRight == 0)
                return true
        }
        // Other action ids return false, leaving the event to the default handling.
        return when(actionId) {
            EditorInfo.IME_ACTION_NEXT, EditorInfo.IME_ACTION_DONE -> {
                capsuleView.interaction?.onEditingFinished()
                capsuleView.editText.clearFocus()
                true
            }
            else -> false
        }
    }
}
