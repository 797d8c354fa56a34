/*
 * Thin wrapper over Firebase Crashlytics: exceptions and UI events are recorded on a background
 * executor, while log messages and user identity are set directly on the calling thread.
 */
package com.zomato.commons.logging

import android.text.TextUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.zomato.android.zcommons.baseClasses.UI_EVENT_TYPE
import com.zomato.android.zcommons.baseClasses.UI_TYPE
import com.zomato.commons.concurrency.ExecutorPools

object CrashReporter {

    @JvmStatic
    fun logUiEvent(
        eventType: UI_EVENT_TYPE,
        clazz: UI_TYPE,
        message: String) = ExecutorPools.logsExecutor.execute(Runnable {
        // The UI event becomes a synthetic Exception and is queued again through logException, so
        // it makes two hops on logsExecutor.
        logException(Exception("UI : ${clazz.name} Event : ${eventType.name} $message"))
    })

    /**
     * Recording happens on ExecutorPools.logsExecutor, so this returns before the exception is recorded.
     */
    @JvmStatic
    fun logException(e: Throwable) = ExecutorPools.logsExecutor.execute(Runnable {
        FirebaseCrashlytics.getInstance().recordException(e)
    })

    @JvmStatic
    fun logMessage(message: String?) {
        // Null or empty messages, user ids and names are dropped rather than sent.
        if (message.isNullOrEmpty()) return
        FirebaseCrashlytics.getInstance().log(message)
    }

    fun setUserId(userId: String) {
        if (TextUtils.isEmpty(userId)) return
        FirebaseCrashlytics.getInstance().setUserId(userId)
    }

    fun setUserName(name: String?) {
        if (name.isNullOrEmpty()) return
        FirebaseCrashlytics.getInstance().setCustomKey("userName", name)
    }
}
