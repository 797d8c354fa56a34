/*
 * Holds app-wide mute and autoplay flags in static fields and announces changes through one shared
 * Observable. setMuted and setAutoPlay store the value, mark the instance changed, then notify
 * observers with a MuteEvent or AutoPlayEvent carrying it. Only PreferencesObserver instances can
 * register.
 */
package com.zomato.ui.lib.organisms.snippets.video.utils

import java.util.Observable
import java.util.Observer

class VideoPreferences : Observable() {

    companion object {
        @JvmField
        var muted = false

        @JvmField
        var autoPlay = true

        fun getInstance(): VideoPreferences {
            return lazyInstance
        }

        fun setAutoPlay(value: Boolean) {
            autoPlay = value
            // Observable clears the changed mark after each notify, so every setter call must mark
            // it again first.
            getInstance().notifyChanged()
            getInstance().notifyObservers(AutoPlayEvent(value))
        }

        fun setMuted(value: Boolean) {
            muted = value
            getInstance().notifyChanged()
            getInstance().notifyObservers(MuteEvent(value))
        }

        private val lazyInstance : VideoPreferences by lazy {
            InstanceHolder.instance
        }

        private fun VideoPreferences.notifyChanged() {
            this.setChanged()
        }
    }

    /** Tells every observer about [event]; setChanged first, or Observable notifies no one. */
    fun notifyChange(event: Any?) {
        setChanged()
        notifyObservers(event)
    }

    interface PreferencesObserver: Observer {
        fun onVideoChanged()
        fun onAutoPlayChanged(isAutoPlay: Boolean)
    }

    @Throws(IllegalArgumentException::class)
    override fun addObserver(observer: Observer?) {
        if (observer is PreferencesObserver) {
            super.addObserver(observer)
            return
        }
        // Null and plain Observer instances end up here and are never registered.
        throw IllegalArgumentException()
    }

    class MuteEvent(@JvmField val value: Boolean)

    class AutoPlayEvent(@JvmField val value: Boolean)

    class ChangeEvent

    private object InstanceHolder {
       val instance = VideoPreferences()
    }
}
