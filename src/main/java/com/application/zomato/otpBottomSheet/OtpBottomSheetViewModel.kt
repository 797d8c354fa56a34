/*
 * Holds the OTP resend countdown: a lazily built timer posts the remaining seconds into
 * countDownLiveData, and the UI observes them through the read-only countDownValue.
 */
package com.application.zomato.otpBottomSheet

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class OtpBottomSheetViewModel : ViewModel() {

    val countDownLiveData = MutableLiveData<Long>()
    var resendIntervalSeconds: Long? = null

    val countDownValue: LiveData<Long> = countDownLiveData
    /**
     * Built on first access with whatever resendIntervalSeconds holds at that moment, so later
     * startCountDown calls restart this same timer with its first duration.
     */
    val countDownObject: OtpCountDownTimer by lazy {
        OtpCountDownTimer(this, resendIntervalSeconds ?: 30)
    }

    fun startCountDown(resendSeconds: Long) {
        resendIntervalSeconds = resendSeconds
        countDownObject.start()
    }

    override fun onCleared() {
        countDownObject.cancel()
        super.onCleared()
    }
}
