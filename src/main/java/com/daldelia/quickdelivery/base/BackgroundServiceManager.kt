/*
 * Tracks whether the whole app process is in the background, using the process-wide lifecycle.
 * registerObserver must be called before any state is published.
 */
package com.daldelia.quickdelivery.base

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ProcessLifecycleOwner

internal object BackgroundServiceManager {
    private val lifecycle = ProcessLifecycleOwner.get().lifecycle
    /**
     * Stays null until the first stop. After that it is true while backgrounded and false after
     * returning.
     */
    val backgroundState = MutableLiveData<Boolean>()
    val backgroundStateView: MutableLiveData<Boolean> = backgroundState

    internal fun registerObserver() {
        lifecycle.addObserver(Observer)
    }

    object Observer : DefaultLifecycleObserver {

        override fun onCreate(owner: LifecycleOwner) = Unit

        override fun onResume(owner: LifecycleOwner) = Unit

        override fun onStart(owner: LifecycleOwner) {
            // Posting false only after a true value avoids a spurious false emission on the first
            // start.
            if (backgroundState.value == true) {
                backgroundState.postValue(false)
            }

        }

        override fun onStop(owner: LifecycleOwner) {
            // Posted values are delivered later on the main thread, so observers see changes
            // asynchronously.
            backgroundState.postValue(true)
        }

        override fun onPause(owner: LifecycleOwner) = Unit

        override fun onDestroy(owner: LifecycleOwner) = Unit
    }
}
