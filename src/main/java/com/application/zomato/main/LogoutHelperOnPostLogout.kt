/*
 * Blocks for the messaging token and pushes it via CleverTapUtils. It then hands the logout result
 * to executePostLogout on the main dispatcher in the given scope.
 */
package com.application.zomato.main

import android.content.Context
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import com.library.zomato.commonskit.commons.CleverTapUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

suspend fun onPostLogout(finalScope: CoroutineScope, result: Array<Any?>?, listener: MainCallback?, activityWeakReference: WeakReference<Context>, callback: ProgressCallback?) {
    val fcmToken = Tasks.await(FirebaseMessaging.getInstance().token)

    CleverTapUtils.pushFcmToken(fcmToken, false)

    // Toasts and activity starts need Main. The launch returns at once, and
    // LogoutHelper.exceptionHandler receives anything thrown inside it.
    finalScope.launch(Dispatchers.Main + LogoutHelper.exceptionHandler) {
        executePostLogout(listener, activityWeakReference, result, callback)
    }
}
