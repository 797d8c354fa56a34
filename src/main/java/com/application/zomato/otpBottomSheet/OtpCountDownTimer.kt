package com.application.zomato.otpBottomSheet

import android.os.CountDownTimer

/**
 * CountDownTimer that posts the remaining seconds to the view model's live data,
 * and -1 once it has finished
 */

class OtpCountDownTimer(private val model: OtpBottomSheetViewModel, millisInFuture: Long) :
    CountDownTimer(
        millisInFuture,
        COUNTDOWN_INTERVAL_MILLIS
    ) {
    companion object {
        const val COUNTDOWN_INTERVAL_MILLIS = 1000L
    }

    override fun onFinish() {
        // -1 marks the finished state, apart from a remaining count of 0, which a final tick under
        // one second can post.
        model.countDownLiveData.postValue(-1)
    }

    override fun onTick(millisUntilFinished: Long) {
        // Integer division rounds down, so 29,500 ms left posts 29.
        model.countDownLiveData.postValue(millisUntilFinished / COUNTDOWN_INTERVAL_MILLIS)
    }

}
