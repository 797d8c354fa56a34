/*
 * Forwards lifecycle events from an observed Lifecycle to a LifecycleCallbacks handler and holds
 * both only weakly. Call observe to register and setHandler to choose the receiver. Events that
 * arrive before a handler is set, or after it is collected, are dropped.
 */
package com.zomato.ui.atomiclib.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import java.lang.ref.WeakReference

class ZLifecycleObserver : LifecycleObserver, HandlerHolder {

    private var handlerRef: WeakReference<LifecycleCallbacks>? = null
    private var lifecycleRef: WeakReference<Lifecycle>? = null

    override fun setHandler(handler: LifecycleCallbacks) {
        this.handlerRef = WeakReference(handler)
    }

    fun observe(lifecycle: Lifecycle) {
        lifecycleRef = WeakReference(lifecycle)
        lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // Unregisters before forwarding, so the lifecycle sends no further events; the handler
        // reference itself is kept.
        lifecycleRef?.get()?.removeObserver(this)
        lifecycleRef = null
        handlerRef?.get()?.onDestroy()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        handlerRef?.get()?.onPause()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        handlerRef?.get()?.onResume()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        handlerRef?.get()?.onStart()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        handlerRef?.get()?.onStop()
    }


}
