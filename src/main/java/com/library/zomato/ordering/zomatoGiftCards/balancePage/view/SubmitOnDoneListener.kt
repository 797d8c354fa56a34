/*
 * Editor action handler that clicks the claim fragment's submit button on Done. It returns true,
 * so every action is consumed, including the ones it ignores.
 */
package com.library.zomato.ordering.zomatoGiftCards.balancePage.view

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

class SubmitOnDoneListener(val fragment: GiftCardClaimFragment) : TextView.OnEditorActionListener {

    override fun onEditorAction(view: TextView?, actionId: Int, keyEvent: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            fragment.submitButton?.performClick()
        }
        return true
    }

}
