/*
 * Enables the fragment's submit button only while the edited text contains something besides
 * whitespace, and rechecks this on every text change.
 */
package com.zomato.chatsdk.activities

import android.text.Editable
import android.text.TextWatcher

class ButtonEnableTextWatcher(private val fragment: TextInputBottomSheetChatSDKFragment) :
    TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Does nothing while the button is null. The trim drops every character at or below a
        // space, so text such as "  " disables the button.
        fragment.submitButton?.let { button ->
            button.isEnabled = s.toString().trim { it <= ' ' }.isNotEmpty()
        }
    }

    override fun afterTextChanged(s: Editable) {}
}
