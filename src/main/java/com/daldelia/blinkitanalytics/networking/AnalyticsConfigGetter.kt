/*
 * Supplies AnalyticsManager with its config. It reads a JSON copy cached in a private app file,
 * and downloads through the library delegate when the cache does not parse or is older than the
 * refresh interval. A download applies the config, then saves the JSON file and the download time
 * in shared preferences, which later loads compare against. Work runs in a GlobalScope coroutine
 * whose uncaught exceptions go to the delegate.
 */
package com.daldelia.blinkitanalytics.networking

import android.annotation.SuppressLint
import android.content.Context
import com.google.gson.Gson
import com.daldelia.blinkitanalytics.AnalyticsManager
import com.daldelia.blinkitanalytics.base.init.CalvizoAnalyticsLib
import com.daldelia.blinkitanalytics.preferences.DefaultPreferences
import java.io.BufferedReader
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStreamReader
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object AnalyticsConfigGetter {

    /**
     * Registered under CoroutineExceptionHandler's key so the coroutine runtime uses it as the
     * handler for the launched coroutine.
     */
    val exceptionHandler = AnalyticsExceptionHandler(CoroutineExceptionHandler)
    var lastUpdatedTimestamp : Long? = null

    /**
     * Does nothing when there is no delegate or the fetch returns null, so the current config and
     * the stored time stay unchanged.
     */
    @SuppressLint("CheckResult")
    private suspend fun downloadAndUpdateConfig(context: Context) {
        val analyticsConfig = CalvizoAnalyticsLib.delegate?.fetchConfig()
        analyticsConfig?.run {
            AnalyticsManager.setConfig(this)
            // The time is taken only after a successful fetch, and the preference below is saved
            // even when the file write throws.
            lastUpdatedTimestamp = System.currentTimeMillis()
            val jsonString = Gson().toJson(this)
            try {
                val outputStream: FileOutputStream =
                    context.openFileOutput("AnalyticsConfig", Context.MODE_PRIVATE)
                outputStream.write(jsonString.toByteArray())
                outputStream.flush()
                outputStream.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            lastUpdatedTimestamp?.let { timeStamp ->
                synchronized(DefaultPreferences) {
                    DefaultPreferences.sharedPreferences?.edit()
                        ?.putLong("analyticsConfigLastUpdatedTimestamp", timeStamp)
                        ?.apply()
                }
            }
        }
    }

    fun retrieveAnalyticsConfig(context: Context) {
        GlobalScope.launch(exceptionHandler) {
            // A missing or unreadable file gives an empty string, which parses to null and triggers a download
            val output: String = try {
                val input: FileInputStream =
                    context.openFileInput("AnalyticsConfig")
                val inputRead = InputStreamReader(input)
                val bufferedReader = BufferedReader(inputRead)
                bufferedReader.use {
                    var s: String? = bufferedReader.readLine()
                    val stringBuffer = StringBuffer()
                    // Lines are joined without separators, which JSON tolerates because line
                    // breaks only separate tokens.
                    while (s != null) {
                        stringBuffer.append(s)
                        s = bufferedReader.readLine()
                    }
                    stringBuffer.toString()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }

            val config = Gson().fromJson(output, AnalyticsConfig::class.java)
            if (config == null) {
                downloadAndUpdateConfig(context)
            } else {
                // With a stored time of 1000 and an interval of 3600000, a fetch happens once the
                // clock reaches 3601000. A missing key or missing preferences gives 0, which any
                // real clock is far past, so a download follows.
                lastUpdatedTimestamp = DefaultPreferences.sharedPreferences?.getLong(
                    "analyticsConfigLastUpdatedTimestamp", 0) ?: 0L
                val shouldFetchConfig = (lastUpdatedTimestamp?.let { lastUpdatedTimestamp ->
                    System.currentTimeMillis() >= (lastUpdatedTimestamp + CalvizoAnalyticsLib.configRefreshIntervalMs)
                }) ?: true
                if (shouldFetchConfig) {
                    downloadAndUpdateConfig(context)
                } else {
                    // The cache is fresh, so the parsed file content is applied without a network
                    // call.
                    AnalyticsManager.setConfig(config)
                }
            }
        }
    }

    /**
     * Forwards uncaught coroutine exceptions to the delegate's logger; with no delegate they are
     * dropped.
     */
    class AnalyticsExceptionHandler(key: CoroutineContext.Key<*>) : AbstractCoroutineContextElement(key),CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            CalvizoAnalyticsLib.delegate?.logAndPrintException(exception)
        }
    }
}
