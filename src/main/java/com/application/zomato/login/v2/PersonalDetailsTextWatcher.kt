/*
 * Mirrors a text field into the fragment's view model: on each change, the full current text
 * replaces viewModel.text.
 */
package com.application.zomato.login.v2

import android.text.Editable
import android.text.TextWatcher

class PersonalDetailsTextWatcher(val fragment: PersonalDetailsFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // Not in use
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val viewModel = fragment.viewModel
        // Null input is ignored, which keeps the last stored text.
        if (s != null) {
            viewModel.text = s.toString()
        }
    }

    override fun afterTextChanged(s: Editable?) {
        // Not in use
    }
}
