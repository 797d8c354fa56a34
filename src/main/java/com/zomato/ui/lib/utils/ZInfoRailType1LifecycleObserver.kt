/*
 * A process-wide singleton that forwards start, resume, pause, stop and destroy events from any
 * lifecycle it observes to one weakly held LifecycleCallbacks target. Only the most recently
 * assigned target receives events. Nothing is forwarded while target is null or after its referent
 * has been collected.
 */
package com.zomato.ui.lib.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.zomato.ui.atomiclib.utils.LifecycleCallbacks
import java.lang.ref.WeakReference

object ZInfoRailType1LifecycleObserver : LifecycleObserver {

    var target: WeakReference<LifecycleCallbacks>? = null

    @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        target?.get()?.onDestroy()
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        target?.get()?.onPause()
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_RESUME)
    fun onResume() {
        target?.get()?.onResume()
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_START)
    fun onStart() {
        target?.get()?.onStart()
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_STOP)
    fun onStop() {
        target?.get()?.onStop()
    }
}
