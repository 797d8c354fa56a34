/*
 * Checks the phone number typed into the 2FA contact form after every edit and turns the
 * fragment's submit button on or off from the result; the other two callbacks do nothing.
 */
package com.application.zomato.user.profile.views.profile2fa.view

import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns

class PhoneNumberTextWatcher(private val fragment: UpdateContact2FAFragment) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(editable: Editable?) {
        val submitButton = fragment.contactBinding?.submitButton ?: return

        val entry       = editable?.toString() ?: ""
        // Only the first four characters of the ISD field are compared, so an ISD of "+91" selects
        // the exact 10-digit rule.
        val countryCode = fragment.contactBinding?.isdEditText?.text?.toString()?.take(4)

        // Indian numbers need exactly 10 digits, others must match the generic phone pattern with 7 to 15 characters
        val isValid = if (countryCode == "+91") {
            entry.length == 10
        } else {
            Patterns.PHONE.matcher(entry).matches() && entry.length in 7..15
        }

        // A valid number that equals the phone already stored on the profile still leaves the
        // button disabled.
        submitButton.isEnabled = isValid && editable?.toString() != fragment.getViewModel().editProfileData?.phone
    }
}
