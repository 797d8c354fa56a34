/*
 * Counts down a type 37 snippet's timer in 100 ms ticks, updating the holder's progress bar and
 * the snippet's end time. When it finishes, it reports the end action and clears the holder's
 * timer slot.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer.viewholder

import android.os.Build
import android.os.CountDownTimer
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextSnippetType37View

class SnippetCountDownTimer(
    val snippet: ImageTextSnippetDataType37,
    val viewHolder: TimerViewHolder,
    val listener: ImageTextSnippetType37View.Interaction?,
    totalMillis: Long,
) : CountDownTimer(totalMillis, 100) {
    override fun onTick(millisUntilFinished: Long) {
        // Adding the time left to now gives the end instant: at a current time of 1,000,000 ms
        // with 5,000 ms left, it stores 1,005,000.
        snippet.leftTimer?.lastCurrentTime =
            System.currentTimeMillis() + millisUntilFinished

        // The animated setProgress overload exists from API 24.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            viewHolder.progressBar.setProgress(
                millisUntilFinished.toInt(),
                true,
            )
        } else {
            viewHolder.progressBar.progress = millisUntilFinished.toInt()
        }
    }

    override fun onFinish() {
        listener?.onSnippetType37TimerEnd(snippet.leftTimer?.timerEndText?.timerEndAction)
        viewHolder.countDownTimer?.cancel()
        viewHolder.countDownTimer = null
    }
}
