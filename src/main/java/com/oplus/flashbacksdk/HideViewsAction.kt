/*
 * Task that calls registerCallback on the bound service with the manager's callback, and logs if
 * service is null.
 */
package com.oplus.flashbacksdk

import android.util.Log

internal class HideViewsAction(private val manager: FlashViewsManager) : Function0<Unit> {
    override operator fun invoke() {
        manager.service?.registerCallback(manager.callback) ?: run {
            Log.e("FlashViews", "service already bind but is null.")
        }
    }
}
