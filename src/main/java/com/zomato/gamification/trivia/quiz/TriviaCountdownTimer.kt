/*
 * Drives a one-second countdown for the trivia quiz progress view, pulsing the timer view on every
 * tick and refreshing its title and progress. Each tick turns the remaining time into whole
 * seconds, subtracts an optional offset, and shows either that number or a fixed caption. The
 * finish callback does nothing.
 */
package com.zomato.gamification.trivia.quiz

import android.animation.AnimatorSet
import android.os.CountDownTimer

import com.application.zomato.R
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.getTypefaceForWeight
import com.zomato.ui.atomiclib.utils.rv.helper.ViewAnimations

import java.util.concurrent.TimeUnit

class TriviaCountdownTimer(
    val viewHolder: TriviaQuizProgressView,
    val lastOffsetSeconds: Long?,
    val timerText: TextData?,
    millisInFuture: Long
) : CountDownTimer(millisInFuture, 1000L) {

    override fun onTick(millisUntilFinished: Long) {
        // Two 200 ms scale steps play one after the other, 1.0 to 1.1 and back, so each pulse
        // takes 400 ms and ends before the next one-second tick.
        val timerAnimSet = viewHolder.timerView.run {
            val animatorSet1 = ViewAnimations.scaleXY(this, 200L, 1.0f, 1.1f)
            val animatorSet2 = ViewAnimations.scaleXY(this, 200L, 1.1f, 1.0f)
            AnimatorSet().apply {
                playSequentially(animatorSet1, animatorSet2)
            }
        }
        timerAnimSet.start()


        val secondsUntilFinished = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
        // toSeconds truncates, so 7400 ms left with an offset of 2 gives 7 - 2 = 5, and a null
        // offset counts as 0.
        val secondsInMillis = secondsUntilFinished - (lastOffsetSeconds ?: 0L)

        // text
        if(timerText?.text != null) {
            viewHolder.titleView.bindTextDataWithDefaults(
                ZTextData.Companion.create(46, timerText, textColorResId = R.color.sushi_white)
            )
        } else {
            viewHolder.titleView.bindTextDataWithDefaults(
                ZTextData.Companion.create(
                    46,
                    TextData(
                        secondsInMillis.toString()
                    ),
                    textColorResId = R.color.sushi_white
                )
            )
        }
        // Without a font in timerText this falls back to bold weight 600, even when the computed
        // number is shown.
        viewHolder.titleView.typeface = getTypefaceForWeight(timerText?.font ?: TextSizeData("bold", "600"), viewHolder.context)

        // progress
        viewHolder.timerView.setProgress(-secondsInMillis.toFloat())
    }

    override fun onFinish() {}
}
