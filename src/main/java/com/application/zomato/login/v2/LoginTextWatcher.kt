/*
 * Copies the phone field's text into the login view model after each edit and posts it as an
 * UpdateMobileText event.
 */
package com.application.zomato.login.v2

import android.text.Editable
import android.text.TextWatcher

class LoginTextWatcher(val fragment: LoginFragment) : TextWatcher {
    override fun afterTextChanged(edittable: Editable?) {
        fragment.viewModel.apply {
            // Reading in afterTextChanged gives the field's full content once the edit is done.
            val text = edittable.toString()
            phoneNumber = text
            _events.value = LoginUiEvent.UpdateMobileText(text)
        }
    }

    override fun beforeTextChanged(charArray: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(charArray: CharSequence?, start: Int, before: Int, count: Int) {}
}
