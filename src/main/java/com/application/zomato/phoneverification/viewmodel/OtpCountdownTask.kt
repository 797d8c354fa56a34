/*
 * Counts a wait down by one on each run, using an IntRef as the shared counter. While time remains
 * it shows the running label with the seconds left. At zero or below it cancels the timer, marks
 * the verify type as available again and re-enables the button. LiveData values are set directly,
 * so each run must happen on the main thread.
 */
package com.application.zomato.phoneverification.viewmodel

import androidx.lifecycle.MutableLiveData
import com.zomato.commons.helpers.ResourceHelper
import java.util.Timer
import kotlin.jvm.internal.Ref

class OtpCountdownTask(
    private val secondsLeft: Ref.IntRef,
    private val timer: Timer,
    private val viewModel: OTPVerificationViewModel,
    private val verifyType: String,
    private val buttonNameState: MutableLiveData<String>,
    private val finishedTextResId: Int,
    private val buttonEnabledState: MutableLiveData<Boolean>,
    private val runningTextResId: Int
) : Runnable {

    override fun run() {
        this.secondsLeft.element--
        val currentSeconds = this.secondsLeft.element

        // Using <= rather than == means a counter that is already 0 or below also ends on its
        // first run; for example, a start of 1 becomes 0 here and stops.
        if (currentSeconds <= 0) {
            timer.cancel()
            viewModel.attemptsAvailable[verifyType] = true
            buttonNameState.value = ResourceHelper.getString(finishedTextResId)
            buttonEnabledState.value = true
        } else {
            buttonNameState.value = ResourceHelper.getFormattedString(
                runningTextResId,
                currentSeconds.toString()
            )
        }
    }
}
