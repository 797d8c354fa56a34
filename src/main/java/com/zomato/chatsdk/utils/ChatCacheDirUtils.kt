package com.zomato.chatsdk.utils

import com.library.zomato.ordering.utils.ChatEventTracker
import com.zomato.chatsdk.chatcorekit.utils.ChatSdkUtils
import java.io.File
import java.io.InputStream

/**
 * The chat's media cache: downloaded media is saved here under its key, and opened from here.
 * ChatCacheSaveFileCleanUp keeps the directory small.
 */
object ChatCacheDirUtils {

    /**
     * "chat_sdk_media" under the app's cache directory, created when missing.
     */
    val cacheDir: File
        get() = File(ChatSdkUtils.getAppContext().cacheDir, "chat_sdk_media").apply { mkdirs() }

    fun getCacheFile(key: String): File = File(cacheDir, key)

    /**
     * Writes the stream to the cache file for the name and closes it. Returns the saved file's path,
     * or null when writing failed (the failure is logged).
     */
    fun saveFile(inputStream: InputStream, filename: String): String? {
        return try {
            val file = getCacheFile(filename)
            inputStream.use { input -> file.outputStream().use { input.copyTo(it) } }
            file.absolutePath
        } catch (e: Exception) {
            ChatEventTracker.TRACKER.logException(e, true)
            null
        }
    }
}
