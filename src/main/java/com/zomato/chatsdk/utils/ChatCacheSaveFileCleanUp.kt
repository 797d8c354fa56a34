/*
 * Trims the chat cache directory down to its newest files inside a suspend block that locks
 * ChatCacheDirUtils, reporting file counts and failures to ChatEventTracker.
 */
package com.zomato.chatsdk.utils

import com.library.zomato.ordering.utils.ChatEventTracker
import kotlinx.coroutines.CoroutineScope

object ChatCacheSaveFileCleanUp {
    // Keeps at most 50 files in the cache directory, deleting the least recently modified ones.
    val cacheCleanUp: suspend CoroutineScope.() -> Unit = {
        synchronized(ChatCacheDirUtils) {
            val cacheDir = ChatCacheDirUtils.cacheDir
            val cacheDirFiles = try {
                // listFiles returns null when the directory cannot be read, which skips cleanup
                // just as an exception does.
                cacheDir.listFiles()
            } catch (e: Exception) {
                ChatEventTracker.trackEvent("CACHE_DIR_ACCESS_ERROR", e.toString())
                null
            }
            cacheDirFiles?.let { files ->
                val fileCount = files.size
                ChatEventTracker.trackEvent("EXISTING_CACHE_FILES", fileCount.toString())
                if (fileCount > 50) {
                    // The ascending sort puts the oldest files first; with 73 files, the first 23
                    // are deleted.
                    files.sortBy {
                        it.lastModified()
                    }
                    try {
                        files.take(fileCount - 50).forEach {
                            // A false result from delete is not reported; an exception stops the
                            // remaining deletions.
                            it.delete()
                        }
                    } catch (e: Exception) {
                        ChatEventTracker.trackEvent("CACHE_CLEAN_UP_ERROR", fileCount.toString(), "50", e.toString())
                    }
                }
            }

        }
    }
}
