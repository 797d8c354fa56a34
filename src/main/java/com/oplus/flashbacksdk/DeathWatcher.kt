/*
 * On binder death, marks the manager disconnected, rebinds when enabled, and wakes one thread
 * waiting on queueLock.
 */
package com.oplus.flashbacksdk

import android.os.IBinder

class DeathWatcher(private val manager: FlashViewsManager) : IBinder.DeathRecipient {

    override fun binderDied() {
        manager.connected = false
        if (manager.enabled) {
            manager.enabled = false
            manager.bindFlashService()
        }
        synchronized(manager.queueLock) { manager.queueLock.notify() }
    }
}
