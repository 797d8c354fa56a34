/*
 * Task that returns what hasView gives for the manager's callback, or the Int from Log.e when
 * service is null.
 */
package com.oplus.flashbacksdk

import android.util.Log

internal class RequestFocusAction(private val manager: FlashViewsManager) : Function0<Any> {
    override operator fun invoke(): Any {
        return manager.service?.hasView(manager.callback) ?: run {
            Log.e("FlashViews", "service already bind but is null.")
        }
    }
}
