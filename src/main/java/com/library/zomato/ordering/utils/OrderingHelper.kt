/*
 * Two eagerly created instances and several replaceable shared fields live in the companion, which
 * also serves as an event type under the same canonical-name key as the instances. toBundle and
 * configFromBundle form a pair under the "config" key, so the second restores what the first
 * stored and falls back to a default config otherwise. toJsonObject reflects over public getters
 * and serialises each non-null value through the supplied Gson context. The other helpers cover
 * corner distances, a NaN-aware double comparison, an RTP DataSpec, chat "last seen" text and a
 * line-of-business lookup, while the tooltip callbacks do nothing.
 */
package com.library.zomato.ordering.utils

import android.net.Uri
import android.os.Bundle

import com.application.zomato.R
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.util.Util
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.library.zomato.ordering.location.search.LineOfBusiness
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
import com.library.zomato.ordering.location.search.LocationSearchSource
import com.zomato.android.zcommons.view.nitro.nitroTooltip.TooltipTrackingHelper
import com.zomato.chatsdk.chatuikit.helpers.ChatDateUtils
import com.zomato.commons.events.EventKeyProvider
import com.zomato.commons.logging.CrashReporter
import com.zomato.crystal.data.AppUiHelper
import com.zomato.ui.atomiclib.data.text.TextData

import java.lang.reflect.Modifier
import java.util.Locale

class OrderingHelper : EventKeyProvider, TooltipTrackingHelper {

    /**
     * The companion posts under the same key as the instances, so callers may post events with
     * the class name itself.
     */
    companion object : com.zomato.commons.events.EventType {

        override fun getKey(): String? = OrderingHelper::class.java.canonicalName


        /**
         * Shared and mutable, and null until assigned.
         */
        @JvmField
        var vectorCache: androidx.compose.ui.graphics.vector.ImageVector? = null

        @JvmField
        var crystalStore: AppUiHelper? = null

        @JvmField
        val instance = OrderingHelper()

        @JvmField
        val secondaryInstance = OrderingHelper()

        /**
         * Created when the companion initialises; since it is a var, callers may replace it, and
         * every later reader then sees the replacement.
         */
        @JvmField
        var stateHolder = OrderItemSerializer()

        @JvmField
        var altStateHolder = OrderGroupSerializer()

        /** Largest distance from (x, y) to a corner of the box spanning (0, 0) to (width, height). */
        @JvmStatic
        fun maxCornerDistance(x: Float, y: Float, width: Float, height: Float): Float {
            val angleTopLeft = Math.hypot((0f - x).toDouble(), (0f - y).toDouble()).toFloat()
            val angleTopRight = Math.hypot((width - x).toDouble(), (0f - y).toDouble()).toFloat()
            val angleBottomRight = Math.hypot((width - x).toDouble(), (height - y).toDouble()).toFloat()
            val angleBottomLeft = Math.hypot((0f - x).toDouble(), (height - y).toDouble()).toFloat()

            return when {
                angleTopLeft > angleTopRight &&
                    angleTopLeft > angleBottomRight &&
                    angleTopLeft > angleBottomLeft -> angleTopLeft
                angleTopRight > angleBottomRight &&
                    angleTopRight > angleBottomLeft -> angleTopRight
                angleBottomRight > angleBottomLeft -> angleBottomRight
                else -> angleBottomLeft
            }
        }

        @JvmStatic
        fun compareDoubles(d1: Double, d2: Double): Int {
            return when {
                d1 < d2 -> -1
                d1 > d2 -> +1
                d1 == d2 -> 0
                d2.isNaN() -> if (d1.isNaN()) 0 else -1
                else -> +1
            }
        }

        @JvmStatic
        fun toBundle(starterConfig: LocationSearchActivityStarterConfig): Bundle {
            val bundle = Bundle()
            // The "config" key must match the one configFromBundle reads.
            bundle.putSerializable("config", starterConfig)
            return bundle
        }

        @JvmStatic
        fun createRtpDataSource(port: Int): DataSpec {
            return DataSpec(
                Uri.parse(Util.formatInvariant("%s:%d", "rtp://0.0.0.0", port))
            )
        }

        /** Serializes the public no-arg getters of [bean] into a JSON object, keyed by bean property name. */
        @JvmStatic
        fun toJsonObject(bean: Any, context: JsonSerializationContext): JsonObject {
            return JsonObject().apply {
                val objClass = bean.javaClass
                // A null class loader marks a bootstrap class, for which declaredMethods is used;
                // otherwise methods is used, which includes inherited public methods.
                val methods = if (objClass.classLoader != null) objClass.methods else objClass.declaredMethods
                methods.forEach { method ->
                    try {
                        if (Modifier.isPublic(method.modifiers)) {
                            val name = method.name
                            val methodName = if (name.startsWith("get")) {
                                // getClass and getDeclaringClass are excluded by mapping them to
                                // an empty name, which the check below rejects.
                                if (name == "getClass" || name == "getDeclaringClass") "" else name.substring(3)
                            } else if (name.startsWith("is")) {
                                name.substring(2)
                            } else {
                                ""
                            }

                            // The character after the prefix must be uppercase and the method must
                            // take no parameters; an "is" method is accepted whatever it returns.
                            if (methodName.isNotEmpty() && methodName[0].isUpperCase()) {
                                val params = method.parameterTypes
                                if (params.isEmpty()) {
                                    // getX becomes "x" and getName becomes "name", while getURL
                                    // stays "URL" because its second character is uppercase.
                                    val propertyName = if (methodName.length == 1)
                                        methodName.lowercase(Locale.ENGLISH)
                                    else if (!methodName[1].isUpperCase())
                                        methodName.substring(0, 1).lowercase(Locale.ENGLISH) +
                                            methodName.substring(1)
                                    else
                                        methodName

                                    val getterValue = method.invoke(bean)
                                    // Null getter values are left out of the object rather than
                                    // written as JSON null.
                                    if (getterValue != null) {
                                        val serializedValue = context.serialize(getterValue)
                                        add(propertyName, serializedValue)
                                    }
                                }
                            }
                        }
                    } catch (e: Exception) {
                        // Each failure is logged and skipped, so one throwing getter does not stop
                        // the remaining properties from being serialised.
                        CrashReporter.logException(e)
                    }
                }
            }
        }

        @JvmStatic
        fun lastSeenText(timestamp: Long): TextData {
            // The label and the chosen phrase are concatenated with no separator added here.
            val lastSeenLabel = ChatSdkUtils.getChatString(R.string.chat_sdk_last_seen)
            val timestampDate = ChatDateUtils.formatDate(timestamp)
            val lastSeenString =
                when (timestampDate) {
                    ChatDateUtils.today ->
                        ChatSdkUtils.getFormattedChatString(
                            R.string.chat_sdk_last_seen_at,
                            ChatDateUtils.formatTime(timestamp)
                        )
                    ChatDateUtils.yesterday ->
                        ChatDateUtils.formatDate(timestamp)
                    else ->
                        ChatSdkUtils.getFormattedChatString(
                            R.string.chat_sdk_last_seen_on,
                            ChatDateUtils.formatDate(timestamp)
                        )
                }
            val string: String = lastSeenLabel + lastSeenString
            return TextData(string)
        }

        @JvmStatic
        fun lineOfBusinessFor(source: String?): String {
            // Only the QUICK_GROCERY source selects CALVIZO. Null and every other source fall back
            // to O2.
            return (if (source != null && source == LocationSearchSource.QUICK_GROCERY.source)
                LineOfBusiness.CALVIZO
            else
                LineOfBusiness.O2)
                .value
        }

        @JvmStatic
        fun configFromBundle(bundle: Bundle?): LocationSearchActivityStarterConfig {
            // A null bundle or a missing key yields a fresh default config. A non-null value of
            // another type under the key throws ClassCastException, and a null value throws on the
            // non-null cast.
            return if (bundle == null || !bundle.containsKey("config"))
                LocationSearchActivityStarterConfig()
            else
                bundle.getSerializable("config")
                    as LocationSearchActivityStarterConfig
        }

        @JvmStatic
        fun objectsEqual(o1: Any?, o2: Any?): Boolean {
            // Kotlin's == on Any? calls equals after its own null check, so the result matches
            // equalsNullSafe in GeneralHelper.
            return (o1 === o2) || (o1 != null && o1 == o2)
        }
    }

    override fun getKey(): String {
        return OrderingHelper::class.java.canonicalName!!
    }

    /**
     * Tooltip impressions and taps are accepted and ignored.
     */
    override fun onTooltipImpression(impressionUrl: String?) {}

    override fun onTooltipTap(clickActionUrl: String?, impressionUrl: String?) {}
}
