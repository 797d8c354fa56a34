/*
 * Keeps a process-wide map from tag to NetworkConfig, along with one shared ExceptionLogger.
 * register keeps only the first config for each tag, and getConfig reads configs back; for an
 * unknown tag it logs the thread name, a description of the known tags and an exception, sends a
 * tracking event and flushes the logger. setCommunicator passes the logger on to NetworkClients,
 * NetworkConfigHolder and NetworkUtils. It also copies the app's version code into
 * NetworkUtils.counter, so NetworkKitInitializer.appContext must be set before it runs.
 */
package com.zomato.commons.network

import android.content.pm.PackageManager
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.zomato.commons.common.ExceptionLogger
import com.zomato.commons.network.retrofit.RetrofitHelper

class NetworkRegistry private constructor() {
    companion object {

        /**
         * Stays null until setCommunicator accepts a non-null logger.
         */
        @JvmField
        var communicator: ExceptionLogger? = null

        internal val configs: HashMap<String, NetworkConfig> = HashMap()

        /**
         * Reads cacheEnabled from the "Zomato" config, so that tag has to be registered.
         */
        val isZomatoEnabled: Boolean
            get() = getConfig("Zomato").cacheEnabled

        /**
         * Builds a fresh list on every read, in the map's iteration order, and returns an empty
         * list when no tag is registered.
         */
        internal val tags: ArrayList<String>
            get() {
                val tags = arrayListOf<String>()
                configs.forEach { (t, _) ->
                    tags.add(t)
                }
                return tags
            }

        fun hasTag(tag: String): Boolean {
            return configs.containsKey(tag)
        }

        fun getConfig(tag: String): NetworkConfig {
            return if (hasTag(tag)) {
                configs[tag]!!

            } else {
                // The exception is only created and logged here; it is not thrown.
                val t = RetrofitHelper.TagInitializeException("$tag has not been initialized")
                communicator?.logMessage(Thread.currentThread().name)
                communicator?.logMessage(TagMessages.describe(tags, tag))
                communicator?.logAndPrintException(t)

                JumboLogger.logEvent(CustomEventMetric.TrackingEvent().apply {
                    eventName = "TagInitializeException"
                    eventData = TagMessages.describe(tags, tag)
                }.build())

                communicator?.flush()
                configs[tag]!!
            }
        }

        internal fun isEnabled(tag: String): Boolean =
            getConfig(tag).isPinningEnabled

        /**
         * Config defaults are put in first and the communicator's extraHeaders second, so on a
         * duplicate key the communicator's value wins; for example, both setting "x" gives the
         * communicator's "x". A new map is returned on every call, empty when neither source has
         * headers.
         */
        internal fun getHeaders(tag: String): HashMap<String, String> {
            return hashMapOf<String, String>().apply {
                getConfig(tag).defaultHeaders?.takeIf { it.isNotEmpty() }?.let {
                    putAll(it)
                }
                communicator?.extraHeaders?.takeIf { it.isNotEmpty() }?.let {
                    putAll(it)
                }
            }
        }

        internal fun setCommunicator(c: ExceptionLogger?) {
            // A null argument throws before assignment, so the field and the loggers below keep
            // their previous values.
            communicator = c ?: throw RuntimeException("Communicator has not been initialized")
            val e = RetrofitHelper.callbackExecutor
            NetworkClients.exceptionLogger = communicator!!
            NetworkConfigHolder.exceptionLogger = communicator!!
            NetworkUtils.logger = communicator!!
            @Suppress("DEPRECATION")
            try {
                // Any exception in this block, including a missing appContext, is logged and then
                // swallowed.
                val context = NetworkKitInitializer.appContext!!
                val packageName = context.packageName

                if (packageName != null) {
                    context
                        .packageManager
                        ?.getInstallerPackageName(packageName)
                }
            } catch (e: Exception) {
                communicator?.logAndPrintException(e)
            }

            try {
                val context = NetworkKitInitializer.appContext!!
                val packageName = context.packageName

                @Suppress("DEPRECATION")
                NetworkUtils.counter = packageName?.let {
                    context
                        .packageManager
                        ?.getPackageInfo(it, 0)
                        ?.versionCode
                } ?: NetworkUtils.counter
            } catch (e: PackageManager.NameNotFoundException) {
                communicator?.logAndPrintException(e)
            }
        }

        /**
         * The first registration of a tag wins, and a later config for the same tag is ignored.
         */
        fun register(tag: String, config: NetworkConfig) {
            if (configs.containsKey(tag))
                return
            configs[tag] = config
        }

    }
}
