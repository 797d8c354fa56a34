/*
 * Runs a once-a-second countdown for the cart's floating tab by posting itself again on the repo's
 * handler. On each tick the button text is rebuilt from the matching time range with the minutes
 * and seconds left; when the count reaches zero the tab is hidden and the restaurant's close
 * action is posted.
 */
package com.library.zomato.ordering.menucart.repo

import android.os.Handler
import com.library.zomato.ordering.data.ResTimingConfig
import com.library.zomato.ordering.data.TimeRangeText
import com.library.zomato.ordering.searchv14.goldtoggle.TabFloatingViewData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.replacePlaceholders
import kotlin.jvm.internal.Ref

class CountdownTicker(
    val countdownRef: Ref.IntRef,
    val timeRanges: List<TimeRangeText>?,
    val floatingData: TabFloatingViewData,
    val cartRepo: CartRepoImpl,
    val timingConfig: ResTimingConfig
) : Runnable {
    override fun run() {
        // The shared counter is decremented before it is checked, so a tick that starts at 1 ends
        // the countdown at once.
        countdownRef.element = countdownRef.element - 1
        if (countdownRef.element > 0) {
            val timeRangeText = timeRanges
                ?.firstOrNull {
                    // The first range, in list order, whose time is above the seconds left wins,
                    // or the last range's text if none matches. Example: 125 seconds left with
                    // times 60 and 300 picks 300.
                    it.time != null && countdownRef.element < it.time!!.toInt()
                }

            val countdownText = (timeRangeText?.text
                ?: timeRanges?.lastOrNull()?.text)

            // Seconds are split into whole minutes and the rest, so 125 gives "2" and "5"; seconds
            // are not zero-padded.
            val minText = (countdownRef.element/60).toString()
            val secText = (countdownRef.element%60).toString()

            val s = replacePlaceholders(
                templateText = countdownText,
                placeholdersMap = mapOf("minutes" to minText, "seconds" to secText)
            )
            (floatingData.floatingViewData as? ButtonData)?.apply {
                this.text = s
            }
            cartRepo.floatingTabLive.postValue(floatingData)
            // The next tick is scheduled only while time remains.
            cartRepo.handler.postDelayed(this, 1000L)
        } else {
            cartRepo.floatingTabLive.postValue(null)
            cartRepo.closeActionLive.postValue(timingConfig.closeAction)
        }
    }
}
