/*
 * Copies each text edit into the signup fragment's view model and enables its button only once the
 * text has at least three characters.
 */
package com.application.zomato.login.v2

import android.text.Editable
import android.text.TextWatcher

class EmailSignupTextWatcher(private val fragment: EmailSignupFragment) : TextWatcher {
    override fun afterTextChanged(edittable: Editable?) {}

    override fun beforeTextChanged(charArray: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(charArray: CharSequence?, start: Int, before: Int, count: Int) {
        fragment.viewModel.apply {
            text = charArray.toString()
            // For example, "Al" posts false and "Ali" posts true; a state is posted on every
            // change, so the same value can repeat.
            mutableState.value = NameEvent.UpdateButtonState(text.length >= 3)
        }
    }
}
