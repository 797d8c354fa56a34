/*
 * Passes chat counts from local broadcasts to a listener. The receiver registers itself on the
 * owner's create event and unregisters on its destroy event, so callers only construct it.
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

class ChatBroadcastReceiver(
    context: Context,
    lifecycleOwner: LifecycleOwner,
    private val listener: ChatCountListener,
) : BroadcastReceiver(),
    LifecycleObserver {
    private val localBroadcastManager: LocalBroadcastManager = LocalBroadcastManager.getInstance(context)

    init {
        // Adding the observer brings it up to the owner's current state. An owner already created
        // still triggers registerReceiver at once.
        lifecycleOwner.lifecycle.addObserver(this)
    }

    override fun onReceive(
        context: Context?,
        intent: Intent?,
    ) {
        // A null intent or a missing chat_count extra both report 0 to the listener.
        val chatCount = intent?.getIntExtra("chat_count", 0) ?: 0
        listener.onChatCountChanged(chatCount)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun registerReceiver() {
        // Only broadcasts sent through LocalBroadcastManager with this exact action reach
        // onReceive.
        localBroadcastManager.registerReceiver(this, IntentFilter("zomato_chat_broadcast_count"))
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun unregisterReceiver() {
        // Unregistering on destroy stops the manager from holding this receiver, and with it the
        // listener, after the owner is gone.
        localBroadcastManager.unregisterReceiver(this)
    }

    interface ChatCountListener {
        fun onChatCountChanged(chatCount: Int)
    }
}
