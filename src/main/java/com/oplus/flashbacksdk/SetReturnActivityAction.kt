/*
 * Task that forwards an Intent to the bound service through sendIntent with the manager's
 * callback. A null service or any Exception is logged, not thrown.
 */
package com.oplus.flashbacksdk

import android.content.Intent
import android.util.Log

internal class SetReturnActivityAction(private val manager: FlashViewsManager, private val intent: Intent) : Function0<Unit> {
    override operator fun invoke() {
        try {
            manager.service?.sendIntent(manager.callback, intent) ?: run {
                Log.e("FlashViews", "wtf, service already bind but is a null bind?")
            }
        } catch (e: Exception) {
            Log.e("FlashViews", "setReturnActivity failed for: $e")
        }
    }
}
