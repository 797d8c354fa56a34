/*
 * Notifies a listener when the deferred deeplink local broadcast arrives. Registration follows the
 * owner's lifecycle: it registers on create and unregisters on destroy. The listener gets no data
 * from the broadcast itself.
 */
package com.application.zomato.main

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.localbroadcastmanager.content.LocalBroadcastManager

class DeferredDeeplinkBroadcastReceiver(
    context: Context,
    lifecycleOwner: LifecycleOwner,
    private val listener: DeeplinkListener
) : BroadcastReceiver(), LifecycleObserver {

    private val localBroadcastManager: LocalBroadcastManager = LocalBroadcastManager.getInstance(context)

    init {
        // Because the observer catches up to the owner's current state, building this after
        // onCreate still registers the receiver.
        lifecycleOwner.lifecycle.addObserver(this)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // The result is not used; the listener is notified for every broadcast.
        intent?.extras?.containsKey("deeplink_url")
        listener.onDeeplinkReceived()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun registerReceiver() {
        // Only local broadcasts with this action string are delivered. Sending the same action to
        // the global system broadcast does not reach this receiver.
        localBroadcastManager.registerReceiver(this, IntentFilter("deferred-deeplink-local-broadcast"))
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun unregisterReceiver() {
        // Unregistering on destroy releases the receiver and the listener it references from the
        // manager.
        localBroadcastManager.unregisterReceiver(this)
    }

    interface DeeplinkListener {
        fun onDeeplinkReceived()
    }
}
