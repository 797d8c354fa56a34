/*
 * Counts down once per second and writes the remaining time, as m:ss, into the masked account text
 * in the view model. It also posts a running tick count there. The formatted time and the count
 * live in Ref holders that are passed in, so whoever holds those Refs sees every update.
 */
package payments.zomato.paymentkit.upicollect.viewmodel

import android.os.CountDownTimer
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

class ExpiryCountDownTimer(private val formattedTime: Ref.ObjectRef<String>, private val viewModel: VerificationViewModel, private val accountNumber: String, private val tickCount: Ref.IntRef, time: Long) : CountDownTimer(time, 1000) {

    override fun onTick(time: Long) {
        // For 125000 ms left, minutes is 2 and seconds is 125 − 120 = 5, which gives 2:05.
        formattedTime.element = String.format("%d:%02d", TimeUnit.MILLISECONDS.toMinutes(time), TimeUnit.MILLISECONDS.toSeconds(time) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(time)))
        // Put the remaining m:ss in place of the XXXXX placeholder
        viewModel.maskedAccountData.value = accountNumber.replace("XXXXX", formattedTime.element, false)
        // This counts ticks so far, starting from the value the Ref already holds, not seconds
        // remaining.
        tickCount.element++
        viewModel.remainingSecondsData.value = tickCount.element
    }
    override fun onFinish() {}
}
