/*
 * Handles focus changes for either a login phone field or an address text field, chosen by key.
 * For the phone field it logs a tap and, on gaining focus, posts an event that shows or hides the
 * phone error. For an address field it sets the hint's visibility and tells the field's
 * interaction that editing of that field started or ended.
 */
package com.application.zomato.login.v2

import android.text.TextUtils
import android.view.View
import com.application.zomato.login.LoginAnalytics
import com.library.zomato.ordering.order.address.v2.viewmodels.AddressTextFieldViewModel

/**
 * key picks how host is cast: 0 expects a LoginFragment, any other value an
 * AddressTextFieldViewModel; a mismatched host throws ClassCastException.
 */
class FocusChangeHandler(val host: Any, val key: Int) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        when (key) {
            0 -> {
                val loginFragment = host as LoginFragment
                val loginViewModel = loginFragment.viewModel
                // Logged on every focus change, losing focus included.
                LoginAnalytics.trackEvent("PhoneNumberFieldTapped")
                // On losing focus no error event is posted, so the error stays as last set.
                if (hasFocus) {
                    if (loginViewModel.isSendOtpEnabled()) {
                        loginViewModel._events.value = LoginUiEvent.HidePhoneFieldError
                    } else {
                        loginViewModel._events.value = LoginUiEvent.ShowPhoneFieldError
                    }
                }
            }
            else -> {
                val baseAddressTextFieldViewModel = host as AddressTextFieldViewModel
                baseAddressTextFieldViewModel.showHintWhenEmpty = hasFocus
                // The hint shows only while the field is focused and empty: focus with "" gives
                // true, focus with "12" gives false, and losing focus always gives false.
                baseAddressTextFieldViewModel.hintVisible.value =
                    hasFocus && TextUtils.isEmpty(baseAddressTextFieldViewModel.text)

                if (hasFocus) {
                    val addressField = baseAddressTextFieldViewModel.addressField
                    // With no addressField the hint is still updated, but no start or end call is
                    // made.
                    if (addressField != null) {
                        baseAddressTextFieldViewModel.interaction.onStartedAddingTag2(
                            addressField.identifier,
                            baseAddressTextFieldViewModel.text
                        )
                    }
                } else {
                    val addressField = baseAddressTextFieldViewModel.addressField
                    if (addressField != null) {
                        baseAddressTextFieldViewModel.interaction.onEndAddingTag2(
                            addressField.identifier,
                            baseAddressTextFieldViewModel.text
                        )
                    }
                }
            }
        }
    }
}
