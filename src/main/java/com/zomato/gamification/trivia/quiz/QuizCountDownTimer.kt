/*
 * Drives the quiz clock: every second it pushes the elapsed second and that second's timeline
 * action into the view model, then signals time up at the end.
 */
package com.zomato.gamification.trivia.quiz

import android.os.CountDownTimer
import com.zomato.commons.logging.CrashReporter
import com.zomato.gamification.trivia.TriviaException
import java.util.concurrent.TimeUnit

/**
 * used in [QuizViewModel.startTimer]
 */
class QuizCountDownTimer(
    private val totalMillis: Long,
    private val viewModel: QuizViewModel,
    private val offsetSeconds: Long?,
    private val durationValue: Long
) : CountDownTimer(totalMillis, 1000) {

    override fun onFinish() {
        viewModel.timeUpLiveData.postValue(true)
    }

    override fun onTick(millisUntilFinished: Long) {

        // Elapsed ms plus the starting offset in ms, truncated to whole seconds: total 30000,
        // 25000 left and offset 2000 give 7.
        var seconds = TimeUnit.MILLISECONDS.toSeconds(totalMillis - millisUntilFinished + (offsetSeconds ?: 0))
        if (seconds == Long.MAX_VALUE || seconds == Long.MIN_VALUE) {
            CrashReporter.logException(TriviaException("invalid duration: onTick -> $durationValue"))
            return
        }

        val eventTimeline = viewModel.quizConfig?.eventTimeline
        if (eventTimeline != null) {
            // The timeline key is the second written as text, e.g. "7".
            viewModel.actionLiveData.value = eventTimeline[seconds.toString()]
        } else {
            CrashReporter.logException(TriviaException("trivia data unavailable"))
        }

        viewModel.timerLiveData.value = seconds
    }
}
