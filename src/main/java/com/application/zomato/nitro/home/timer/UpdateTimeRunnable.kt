package com.application.zomato.nitro.home.timer

import com.application.zomato.newRestaurant.ServerTimeProvider

// Applies a server time update and stops observing once the countdown has ended.
class UpdateTimeRunnable(val timerView: CountDownTimerView, val time: Long) : Runnable {
    override fun run() {
        timerView.setCurrentTime(time)
        // Stops server updates once the time is up; the view's observing flag stays set here.
        if (timerView.endTimeMillis - timerView.currentTimeMillis <= 0) {
            ServerTimeProvider.getInstance().value.deleteObserver(timerView)
        }
    }
}
