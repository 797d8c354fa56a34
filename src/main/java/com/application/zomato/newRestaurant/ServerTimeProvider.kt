package com.application.zomato.newRestaurant

import java.util.Observable
import java.util.Observer
import java.util.Timer
import java.util.TimerTask

/**
 * One shared clock for the countdown views: while anyone observes it, it sends a [TimeUpdate]
 * every second with the device time plus [offset]. Updates come from a timer thread, so observers
 * move their work to the UI thread themselves.
 */
class ServerTimeProvider private constructor() : Observable() {

    /**
     * Milliseconds to add to the device clock to get server time.
     */
    @Volatile
    var offset: Long = 0L

    private var timer: Timer? = null

    class TimeUpdate(val timeMillis: Long)

    @Synchronized
    override fun addObserver(o: Observer?) {
        super.addObserver(o)
        if (timer == null && countObservers() > 0) {
            timer = Timer("server-time", true).apply {
                scheduleAtFixedRate(object : TimerTask() {
                    override fun run() {
                        tick()
                    }
                }, TICK_MILLIS, TICK_MILLIS)
            }
        }
    }

    @Synchronized
    override fun deleteObserver(o: Observer?) {
        super.deleteObserver(o)
        // The timer stops with the last observer and starts again with the next one.
        if (countObservers() == 0) {
            timer?.cancel()
            timer = null
        }
    }

    private fun tick() {
        setChanged()
        notifyObservers(TimeUpdate(System.currentTimeMillis() + offset))
    }

    companion object {
        private const val TICK_MILLIS = 1000L

        private val instance: Lazy<ServerTimeProvider> = lazy { ServerTimeProvider() }

        @JvmStatic
        fun getInstance(): Lazy<ServerTimeProvider> = instance
    }
}
