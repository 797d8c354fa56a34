/*
 * Turns a finished download into a PDF share intent. Only the download whose ID was saved under
 * download_manager_id is handled. The saved ID is then reset, and the file's URI goes to the
 * callback.
 */
package com.application.zomato.main

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.zomato.commons.helpers.SharedPrefs

class DownloadCompleteReceiver(
    private val callback: ShareCallback,
) : BroadcastReceiver() {
    override fun onReceive(
        context: Context?,
        intent: Intent?,
    ) {
        val downloadID = intent?.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
        // The defaults differ on purpose: a missing intent extra reads -1 and a missing pref reads
        // -2, so they never match. A null intent gives a null ID, which also never matches.
        val downloadManagerID: Long = SharedPrefs.getLong("download_manager_id", -2)
        if (downloadID == downloadManagerID) {
            val downloadManager = (context?.getSystemService(Context.DOWNLOAD_SERVICE) as? DownloadManager)
            // The saved ID is reset before the URI lookup, so a repeated broadcast for the same ID
            // is ignored even when the lookup below fails.
            SharedPrefs.putLong("download_manager_id", -2L)

            // The URI may be null if the service is unavailable or the download failed; no share intent is sent then.
            val uri: Uri? = downloadID?.let { downloadManager?.getUriForDownloadedFile(it) }
            if (uri == null) return
            val shareIntent =
                Intent().apply {
                    action = Intent.ACTION_SEND
                    // The MIME type is always set to PDF, whatever the downloaded file's type is.
                    type = "application/pdf"
                    putExtra(Intent.EXTRA_STREAM, uri)
                }
            callback.onShareIntent(shareIntent)
        }
    }

    interface ShareCallback {
        fun onShareIntent(intent: Intent)
    }
}
