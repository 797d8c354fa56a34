/*
 * A ContentProvider used as a startup hook: Android creates declared providers before
 * Application.onCreate. onCreate starts the "app_cold_start" trace and enables Crashlytics
 * collection. Every data operation is a no-op that returns null or 0.
 */
package com.zomato.commons.perftrack

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import com.google.firebase.crashlytics.FirebaseCrashlytics

class AppInitTrackProvider : ContentProvider() {
    override fun onCreate(): Boolean {
        PerfTraceManager.startTrace("app_cold_start")
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
        return true
    }

    override fun query(uri: Uri, projects: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor? {
        return null
    }

    override fun getType(uri: Uri): String {
        return "text/plain"
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        return null
    }

    override fun delete(uri: Uri, where: String?, selection: Array<out String>?): Int {
        return 0
    }

    override fun update(uri: Uri, values: ContentValues?, where: String?, selectionsArgs: Array<out String>?): Int {
        return 0
    }

}
