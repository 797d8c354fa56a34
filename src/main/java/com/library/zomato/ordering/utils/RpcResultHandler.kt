/*
 * Serves as a Play services Task continuation that passes a successful Bundle result through and
 * turns a failed task into an IOException, and as an event key shared by three prebuilt instances.
 */
package com.library.zomato.ordering.utils

import android.os.Bundle
import android.util.Log
import com.zomato.commons.events.EventKey
import com.zomato.commons.lifecycle.ActivityCallbacks
import java.io.IOException

class RpcResultHandler : EventKey, com.google.android.gms.tasks.Continuation<Bundle, Bundle?> {
    companion object {
        @JvmField
        var lifecycleCallbacks: ActivityCallbacks? = null

        @JvmField
        val defaultInstance = RpcResultHandler()

        @JvmField
        val rpcInstance = RpcResultHandler()

        @JvmField
        val serviceInstance = RpcResultHandler()
    }

    @Throws(IOException::class)
    override fun then(task: com.google.android.gms.tasks.Task<Bundle>): Bundle? {
        // When the task failed, this always throws IOException with "SERVICE_NOT_AVAILABLE" and
        // its exception as the cause.
        if (task.isSuccessful) {
            // The result can be null, which is why the continuation's output type is nullable.
            return task.result
        }
        if (Log.isLoggable("Rpc", 3)) {
            val exception: Exception? = task.exception
            StringBuilder(exception.toString().length + 22)
        }
        throw IOException("SERVICE_NOT_AVAILABLE", task.exception)
    }

    /**
     * Every instance returns this same key, the canonical class name or an empty string.
     */
    override fun getKey(): String = RpcResultHandler::class.java.canonicalName ?: ""
}
