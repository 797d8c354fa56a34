/*
 * Enables the confirm button only when the entered OTP is as long as the OTP field's numItems,
 * then restyles the button to match that state.
 */
package com.application.zomato.otpBottomSheet

import android.text.Editable
import android.text.TextWatcher

/**
 * TextWatcher Class to enable/disable the confirm button
 */
class OtpTextWatcher(private val otpBottomSheet: OTPBottomSheet) : TextWatcher {

    /**
     * Left empty because only the final text is checked.
     */
    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(editable: Editable?) {
        // With numItems 4, text of length 3 disables the button and length 4 enables it; null text
        // also disables it.
        val isVisible = editable != null && editable.length == otpBottomSheet.otpEditText.numItems
        otpBottomSheet.confirmButton.isEnabled = isVisible

        // The state is read back after it is set.
        otpBottomSheet.styleButton(
                otpBottomSheet.confirmButton,
                otpBottomSheet.confirmButton.isEnabled,
                "solid",
                "large",
                "Submit"
        )
    }
}
