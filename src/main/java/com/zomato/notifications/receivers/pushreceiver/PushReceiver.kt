package com.zomato.notifications.receivers.pushreceiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.localbroadcastmanager.content.LocalBroadcastManager

/**
 * Listens for the local "gcm-push-notification" broadcast (sent for every push not yet handled)
 * while the owner is started, and tells the interaction that its counts may have changed.
 */
class PushReceiver(
    private val context: Context,
    owner: LifecycleOwner,
    private val interaction: PushInteraction
) : BroadcastReceiver(), DefaultLifecycleObserver {

    interface PushInteraction {
        fun onCountUpdated()
    }

    init {
        owner.lifecycle.addObserver(this)
    }

    override fun onStart(owner: LifecycleOwner) {
        LocalBroadcastManager.getInstance(context).registerReceiver(this, IntentFilter("gcm-push-notification"))
    }

    override fun onStop(owner: LifecycleOwner) {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(this)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        interaction.onCountUpdated()
    }
}
