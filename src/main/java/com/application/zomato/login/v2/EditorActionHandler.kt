/*
 * Sends the OTP request via the fragment's view model on a keyboard Enter or Done action.
 */
package com.application.zomato.login.v2

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

class EditorActionHandler(val loginFragment: LoginFragment) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, imeOption: Int, event: KeyEvent?): Boolean {
        if ((event != null && event.keyCode == KeyEvent.KEYCODE_ENTER) || imeOption == EditorInfo.IME_ACTION_DONE) {
            loginFragment.viewModel.onSendOtpClicked()
        }

        // False leaves the action unconsumed, so default handling still runs.
        return false
    }
}
