/*
 * Runs one shared countdown per snippet id and sends its ticks to every subscribed listener. The
 * companion map stores timers by snippet id; getOrCreateTimer reuses an entry or builds one, whose
 * init starts an Android CountDownTimer, and drops any timer that did not start. Listeners get
 * onTick and onFinish with the timer's TimerData, and on finish or cancelTimer the entry is
 * removed and its listeners cleared.
 */
package com.zomato.ui.lib.utils

import android.os.CountDownTimer
import com.zomato.ui.lib.data.TimerData
import java.io.Serializable
import java.util.HashMap
import java.util.LinkedList

class GlobalTimer(timerData: TimerData, timerType: Long = defaultTimerType, snippetId: String) {
    private val subscribers = LinkedList<TimerListener>()
    private var isRunning = false
    fun addSubscriber(subscriber: TimerListener) {
        // The equality check keeps a listener from being added twice, so it never gets duplicate
        // ticks.
        if (subscribers.any { it == subscriber }.not()) {
            subscribers.add(subscriber)
        }
    }

    fun removeSubscriber(subscriber: TimerListener) {
        subscribers.remove(subscriber)
    }

    init {
        (timerData.lastCurrentTime ?: timerData.startTime)?.let {
            if (it.toLong() > 1) {
                object : CountDownTimer(
                    it.toLong() * 1000,
                    timerType
                ) {
                    override fun onTick(millisUntilFinished: Long) {
                        subscribers.forEach { it.onTick(millisUntilFinished, timerData) }
                    }

                    override fun onFinish() {
                        subscribers.forEach { it.onFinish(timerData) }
                        // The identity check stops a finished timer from removing a newer timer
                        // stored under the same id.
                        if (timers[snippetId] === this@GlobalTimer) cancelTimer(snippetId)
                    }

                }.start()
                isRunning = true
            } else {
                cancelTimer(snippetId)
            }
        } ?: cancelTimer(snippetId)
    }

    interface TimerListener {
        fun onTick(time: Long, data: TimerData)
        fun onFinish(data: TimerData)
    }

    class InitModel(
        val timerData: TimerData,
        val timerType: Long,
        val snippetId: String
    ) : Serializable

    companion object {
        private const val defaultTimerType = 1000L
        val timers = HashMap<String, GlobalTimer>()
        fun getTimer(snippetId: String) = if (timers.containsKey(snippetId)) timers[snippetId] else null
        fun cancelTimer(snippetId: String) {
            if (timers[snippetId] != null) {
                timers[snippetId]?.subscribers?.clear()
                timers.remove(snippetId)
            }
        }

        fun getDefaultTimerType() = defaultTimerType

        fun getOrCreateTimer(initModel: InitModel) =
            timers.getOrPut(initModel.snippetId) {
                GlobalTimer(
                    initModel.timerData,
                    initModel.timerType,
                    initModel.snippetId
                )
            }.also { if (!it.isRunning) timers.remove(initModel.snippetId) }
    }
}
