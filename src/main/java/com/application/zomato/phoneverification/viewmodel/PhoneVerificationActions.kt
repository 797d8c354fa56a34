/*
 * Defines the observable state and the handlers for phone verification: submit, sending, country
 * code and overlay state, a watcher for the typed number, and the get-OTP and close taps.
 */
package com.application.zomato.phoneverification.viewmodel

import android.text.TextWatcher
import androidx.lifecycle.MutableLiveData
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.common.SingleEventLiveData

interface PhoneVerificationActions {
    val textWatcher: TextWatcher
    val submitEnabled: MutableLiveData<Boolean>
    val sendingState: MutableLiveData<Boolean>
    val countryCode: MutableLiveData<Pair<Int, String>>
    val overlayData: SingleEventLiveData<NitroOverlayData>
    fun onGetOtpClicked()
    fun onCloseClicked()
}
