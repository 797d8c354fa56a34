/*
 * Blocks until the Firebase messaging token arrives, then pushes it via CleverTapUtils. It must
 * run off the main thread.
 */
package com.application.zomato.main

import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import com.library.zomato.commonskit.commons.CleverTapUtils

internal fun clearLocalCachedData() {
    val fcmToken = Tasks.await(FirebaseMessaging.getInstance().token)

    CleverTapUtils.pushFcmToken(fcmToken, false)
}
