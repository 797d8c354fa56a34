/*
 * Keeps backend-supplied analytics properties in an insertion-ordered map that is persisted as
 * JSON in shared preferences. At construction it reads and parses the stored JSON on the IO
 * dispatcher, then merges it on the main thread through updateAttributes. That method flushes
 * listeners when the map's hash changes and launches a background write of a copy. Coroutines run
 * on Dispatchers.IO with ExceptionHandler, so a failure while loading or writing goes to the
 * logging delegate.
 */
package com.daldelia.blinkitanalytics.identification.attributes

import android.text.TextUtils
import com.google.gson.Gson
import com.daldelia.blinkitanalytics.base.init.CalvizoAnalyticsLib
import com.daldelia.blinkitanalytics.preferences.DefaultPreferences
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CustomBackendAttributesImpl : AttributesBase(), CoroutineScope {

    /**
     * Must stay above the init block: launch there reads coroutineContext, which would otherwise
     * see this field still null.
     */
    val exceptionHandler = ExceptionHandler()

    /**
     * The context carries no Job, so nothing cancels the launched coroutines as a group.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO + exceptionHandler

    /**
     * Null until the first non-null update. Later maps overwrite values key by key and keep
     * first-insertion order.
     */
    var backendProperties: LinkedHashMap<String, Any>? = null

    @Volatile
    private var latestSnapshot: Map<String, Any>? = null

    // Merges the given attributes; when they changed, notifies callbacks and persists them.
    fun updateAttributes(map: Map<String, Any>?) {
        if (map == null) {
            return
        }
        // Change is detected by hashCode, and a null map counts as 0. Example: the first update
        // with an empty map on a null field gives old 0 and new 0, so there is no flush and no
        // write.
        val oldHash = backendProperties?.hashCode() ?: 0
        if (backendProperties == null) {
            backendProperties = LinkedHashMap(map)
        } else {
            backendProperties?.putAll(map)
        }
        val newHash = backendProperties?.hashCode() ?: 0
        if (oldHash != newHash) {
            flush()
            // Writes a copy of the whole merged map as JSON off the main thread; the lock serialises
            // concurrent writers and only the newest copy is written.
            val snapshot = backendProperties?.let { LinkedHashMap(it) }
            latestSnapshot = snapshot
            launch {
                snapshot?.let { backendProperties ->
                    synchronized(DefaultPreferences) {
                        if (backendProperties === latestSnapshot) {
                            // commit blocks, which is why this runs on the IO dispatcher. If
                            // preferences are null, the write is skipped.
                            DefaultPreferences.sharedPreferences?.edit()?.putString(BACKEND_PROPERTIES_PREF_NAME, Gson().toJson(backendProperties))?.commit()
                        }
                    }
                }
            }
        }
    }

    /**
     * Set by the init block to the parsed stored map, or null when nothing is stored.
     */
    var attributes: Map<String, Any>? = null
    val title = "Backend Properties"
    /**
     * Initialised before the init block, so the loading coroutine, which can start before
     * construction ends, reads a set key.
     */
    private val BACKEND_PROPERTIES_PREF_NAME = "backend_analytics_properties"

    init {
        launch {
            val type = BackendPropertiesTypeToken().type

            val prefs = DefaultPreferences.sharedPreferences
            val json = prefs?.getString(
                BACKEND_PROPERTIES_PREF_NAME,
                null
            )
            // isEmpty treats both a null and an empty string as nothing stored. Gson reads JSON
            // numbers into an Any map as Double, so a stored 1 comes back as 1.0.
            attributes = if (TextUtils.isEmpty(json)) {
                null
            } else {
                Gson().fromJson<Map<String, Any>>(json, type)
            }

            // The merge runs after construction on the main thread, so stored values replace any
            // value set earlier for the same key.
            withContext(Dispatchers.Main) {
                attributes?.let {
                    updateAttributes(it)
                }
            }
        }
    }

    /**
     * Receives exceptions left uncaught by this scope's coroutines and passes them to the
     * delegate, or drops them when no delegate is set.
     */
    class ExceptionHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(
            context: CoroutineContext,
            exception: Throwable
        ) {
            CalvizoAnalyticsLib.delegate?.logAndPrintException(exception)
        }
    }
}
