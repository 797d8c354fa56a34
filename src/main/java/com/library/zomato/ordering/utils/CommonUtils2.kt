/*
 * Supplies the chat UI kit with colours and forwards its tracking and logging calls to
 * ChatEventTracker. Colour lookups fall back in steps: first the configured colour, then a red or
 * grey default. The companion has unrelated static helpers: edge effects that depend on API level,
 * a distance from a point to a map segment, null-safe equality, and MediaFormat setters. INSTANCE
 * and SECOND_INSTANCE are separate objects that share one key.
 */
package com.library.zomato.ordering.utils

import android.content.Context
import android.media.MediaFormat
import android.os.Build
import android.widget.EdgeEffect
import com.application.zomato.R
import com.application.zomato.app.chat.ChatSdkInitImpl
import com.google.android.gms.maps.model.LatLng
import com.zomato.chatsdk.chatcorekit.init.ChatSdkInitializationException
import com.zomato.chatsdk.chatuikit.init.ChatUiKit
import com.zomato.chatsdk.chatuikit.init.providers.ChatUiKitProvider
import com.zomato.chatsdk.init.ChatSdk
import com.zomato.chatsdk.utils.ChatSdkConfig
import com.zomato.commons.events.EventType
import com.zomato.ui.atomiclib.data.ColorData
import java.nio.ByteBuffer

class CommonUtils2 : EventType, ChatUiKitProvider {

    @Throws(ChatSdkInitializationException::class)
    override fun getSdkVersion(): Int {
        // The fallback works in steps. With no accent colour configured it falls back to red 500.
        // If resolveColor still yields null, it uses the sushi_red_500 resource.
        return ChatUiKit.resolveColor(ChatSdkConfig.colorConfig?.accentColor ?: run {
            // Requires the chat provider to be the app's implementation.
            (ChatSdk.getChatProvider() as ChatSdkInitImpl).errorStateMapper
            ColorData("red", "500")
        })
            ?: ChatUiKit.getColor(R.color.sushi_red_500)
    }

    override fun trackEvent(ename: String, params: HashMap<String, String>?) {
        // The call is passed through unchanged. With logException, by contrast, the arguments are
        // passed in the reverse order.
        ChatEventTracker.INSTANCE.trackNamedEvent(ename, params)
    }

    override fun logException(isMatrix: Boolean, exception: Exception) {
        ChatEventTracker.INSTANCE.logException(exception, isMatrix)
    }

    override fun getBuildNumber(): Int {
        // A null config or colour ends at the sushi_grey_300 resource.
        return ChatUiKit.resolveColor(ChatSdkConfig.colorConfig?.disabledControlStateColor)
            ?: ChatUiKit.getColor(R.color.sushi_grey_300)
    }

    @Throws(ChatSdkInitializationException::class)
    override fun getPrimaryColor(): ColorData {
        // This has the same fallback as getSdkVersion but returns the unresolved ColorData.
        return ChatSdkConfig.colorConfig?.accentColor ?: run {
            // Requires the chat provider to be the app's implementation.
            (ChatSdk.getChatProvider() as ChatSdkInitImpl).errorStateMapper
            ColorData("red", "500")
        }
    }

    override fun getKey(): String = CommonUtils2::class.java.canonicalName

    /**
     * The companion posts under the same key as the instances, so callers may post events with
     * the class name itself.
     */
    companion object : com.zomato.commons.events.EventType {

        /** Held while posting leaderboard header events. */
        val lockObject = Any()

        override fun getKey(): String? = CommonUtils2::class.java.canonicalName


        @JvmStatic
        fun createEdgeEffect(context: Context): EdgeEffect {
            // On API 31 and above the compat edge effect is used, which can report a pull
            // distance. Older devices get the plain EdgeEffect.
            return if (Build.VERSION.SDK_INT >= 31) {
                androidx.core.widget.EdgeEffectCompat.create(context, null)
            } else {
                EdgeEffect(context)
            }
        }

        @JvmStatic
        fun getEdgeEffectDistance(edgeEffect: EdgeEffect): Float {
            // Below API 31 there is no tracked distance, so 0 is returned.
            return if (Build.VERSION.SDK_INT >= 31) {
                androidx.core.widget.EdgeEffectCompat.getDistance(edgeEffect)
            } else {
                0f
            }
        }

        @JvmStatic
        fun pullEdgeEffect(edgeEffect: EdgeEffect, deltaDistance: Float) {
            if (Build.VERSION.SDK_INT >= 31) {
                // The displacement across the edge is always 0, which places the pull at the start
                // of the edge.
                androidx.core.widget.EdgeEffectCompat.onPullDistance(edgeEffect, deltaDistance, 0F)
            } else {
                edgeEffect.onPull(deltaDistance, 0F)
            }
        }

        @JvmStatic
        fun distanceFromPointToSegment(
            point: LatLng,
            segmentEndpoint1: LatLng,
            segmentEndpoint2: LatLng
        ): Double {
            // A segment of zero length has no direction, and dividing by its length would be
            // dividing by zero.
            if (segmentEndpoint1 == segmentEndpoint2) {
                // On the same point
                return com.google.maps.android.SphericalUtil.computeDistanceBetween(segmentEndpoint2, point)
            }
            val pointLat = Math.toRadians(point.latitude)
            val pointLng = Math.toRadians(point.longitude)
            val firstSegmentEndpointLat = Math.toRadians(segmentEndpoint1.latitude)
            val firstSegmentEndpointLng = Math.toRadians(segmentEndpoint1.longitude)
            val secondSegmentEndpointLat = Math.toRadians(segmentEndpoint2.latitude)
            val secondSegmentEndpointLng = Math.toRadians(segmentEndpoint2.longitude)

            // Compute a parameter value for the projection
            val latDiff = secondSegmentEndpointLat - firstSegmentEndpointLat
            val lngDiff = secondSegmentEndpointLng - firstSegmentEndpointLng
            // t is where the point projects along the segment, treating radian lat/lng as a flat
            // plane. For the segment (0,0)–(0,2) and point (1,1), t = 2/4 = 0.5. For point (1,-1),
            // t = -0.5, so the first endpoint is used.
            val t = (
                (pointLng - firstSegmentEndpointLng) * lngDiff +
                    (pointLat - firstSegmentEndpointLat) * latDiff
            ) / (lngDiff * lngDiff + latDiff * latDiff)
            return if (t <= 0) {
                // projection lies before the first segment endpoint
                com.google.maps.android.SphericalUtil.computeDistanceBetween(point, segmentEndpoint1)
            } else if (t >= 1) {
                // projection lies after the second segment endpoint
                com.google.maps.android.SphericalUtil.computeDistanceBetween(point, segmentEndpoint2)
            } else {
                // projection lies between the 2 segment endpoints, translate to lat/lng
                com.google.maps.android.SphericalUtil.computeDistanceBetween(
                    LatLng(
                        point.latitude - segmentEndpoint1.latitude,
                        point.longitude - segmentEndpoint1.longitude
                    ),
                    LatLng(
                        t * (segmentEndpoint2.latitude - segmentEndpoint1.latitude),
                        t * (segmentEndpoint2.longitude - segmentEndpoint1.longitude)
                    )
                )
            }
        }

        @JvmStatic
        fun isNotUtf8ContinuationByte(b: Byte): Boolean {
            // The comparison is on signed bytes, and the pattern is -65 as a Byte. Bytes 0x80–0xBF
            // are -128..-65 and give false. ASCII 0x41 gives true, and so does 0xC3, which is -61.
            return b > 0b10111111.toByte()
        }

        @JvmStatic
        fun equalsNullSafe(a: Any?, b: Any?): Boolean {
            // The result is true for the same reference, including both null. It is false when
            // only a is null, and otherwise it uses a.equals(b).
            return (a === b
                    || a != null && a == b)
        }

        @JvmStatic
        fun getAppUpdateManager(context: Context): com.google.android.play.core.appupdate.AppUpdateManager {
            // The factory keeps one manager, built on the application context.
            return com.google.android.play.core.appupdate.AppUpdateManagerFactory.create(context)
        }

        @JvmStatic
        fun setIntegerIfValid(mediaFormat: MediaFormat, name: String?, value: Int) {
            // -1 means unset, so that key is left absent from the format.
            if (value != -1) {
                mediaFormat.setInteger(name, value)
            }
        }

        @JvmStatic
        fun stringEqualsNullSafe(a: String?, b: Any?): Boolean {
            // The logic is the same as equalsNullSafe with a String first argument. A non-String b
            // compares false through String.equals.
            if (a === b || a != null && a == b) {
                return true
            }
            return false
        }

        @JvmStatic
        fun setCodecSpecificData(mediaFormat: MediaFormat, list: List<ByteArray>) {
            // Keys are numbered in list order as csd-0, csd-1 and so on. ByteBuffer.wrap shares
            // each array rather than copying it.
            for (i in list.indices) {
                val name = "csd-$i"
                val bytes = list[i]
                mediaFormat.setByteBuffer(name, ByteBuffer.wrap(bytes))
            }
        }

        @JvmField
        val INSTANCE = CommonUtils2()

        @JvmField
        val SECOND_INSTANCE = CommonUtils2()
    }
}
