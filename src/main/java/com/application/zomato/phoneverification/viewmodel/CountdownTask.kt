/*
 * A TimerTask that, each time the timer fires, wraps the shared seconds counter, the timer, the
 * view model and the button state in an OtpCountdownTask. It hands that task to the main thread.
 * runResendCountdown in OTPVerificationViewModel schedules it every 1000 ms. The same IntRef goes
 * to every posted task, so all ticks read and write one counter.
 */
package com.application.zomato.phoneverification.viewmodel

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import java.util.Timer
import java.util.TimerTask
import kotlin.jvm.internal.Ref

// Posts each countdown tick to the main thread.
class CountdownTask(
    private val secondsLeft: Ref.IntRef,
    private val timer: Timer,
    private val viewModel: OTPVerificationViewModel,
    private val verifyType: String,
    private val buttonNameState: MutableLiveData<String>,
    private val finishedTextResId: Int,
    private val buttonEnabledState: MutableLiveData<Boolean>,
    private val runningTextResId: Int
) : TimerTask() {
    override fun run() {
        // The timer thread has no looper, so the handler is bound to the main looper. That moves
        // the tick off the timer thread.
        val handler = Handler(Looper.getMainLooper())
        handler.post(
            OtpCountdownTask(
                secondsLeft,
                timer,
                viewModel,
                verifyType,
                buttonNameState,
                finishedTextResId,
                buttonEnabledState,
                runningTextResId
            )
        )
    }
}
