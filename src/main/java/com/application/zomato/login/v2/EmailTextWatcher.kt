/*
 * Keeps EmailLoginFragment's view model in step with the email field: each text change stores the
 * full text and updates whether it is non-blank.
 */
package com.application.zomato.login.v2

import android.text.Editable
import android.text.TextWatcher

class EmailTextWatcher(val fragment: EmailLoginFragment) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        /* do nothing */
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        /* do nothing */
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        with(fragment) {
            viewModel.email = s.toString()
            // email is assigned first so that the blank check runs on the new text.
            viewModel.hasEmailState.value = viewModel.email.isNotBlank()
        }
    }
}
