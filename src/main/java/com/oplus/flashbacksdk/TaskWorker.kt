package com.oplus.flashbacksdk

// Each time the queue is notified, runs and drains all pending tasks while connected.
internal class TaskWorker(private val manager: FlashViewsManager) : Runnable {
    override fun run() {
        synchronized(manager.queueLock) {
            while (manager.running) {
                // wait releases queueLock, letting enqueue add tasks; tasks queued while
                // disconnected wait for a later wake.
                manager.queueLock.wait()
                if (manager.connected) {
                    val iterator = manager.taskQueue.iterator()
                    while (iterator.hasNext()) {
                        // Tasks run holding queueLock, so enqueue blocks until the drain ends;
                        // each is removed only after it returns.
                        iterator.next()()
                        iterator.remove()
                    }
                }
            }
        }
    }
}
