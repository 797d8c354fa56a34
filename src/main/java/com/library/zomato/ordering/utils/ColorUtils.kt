/*
 * Holds colour math and snippet tracking used as static helpers. lStarToArgb turns a CIE lightness
 * into a neutral grey ARGB by going through XYZ with the D65 white point. channelToLuminance
 * linearizes one sRGB channel onto a 0 to 100 scale. midToneLuminance gives the same scale's value
 * for L* = 50. trackSnippetItems walks nested snippet lists and reports each tracked item as
 * served.
 */
package com.library.zomato.ordering.utils

import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.zomato.commons.events.EventType
import com.zomato.ui.atomiclib.uitracking.AtomicTrackingInteraction
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import kotlin.math.pow

class ColorUtils : EventType {

    override fun getKey(): String = ColorUtils::class.java.canonicalName

    /**
     * The companion posts under the same key as the instances, so callers may post events with
     * the class name itself.
     */
    companion object : com.zomato.commons.events.EventType {

        override fun getKey(): String? = ColorUtils::class.java.canonicalName

        // D65 white point
        @JvmField
        val WHITE_POINT_D65 = floatArrayOf(95.047f, 100.0f, 108.883f)

        /**
         * Below EPSILON the cube form is replaced by a linear segment scaled by KAPPA.
         */
        private const val EPSILON: Float = 0.008856452f
        private const val KAPPA: Float = 903.2963f

        @JvmField
        val SRGB_TO_XYZ = arrayOf(
            floatArrayOf(0.412338940f, 0.357620630f, 0.180510420f),
            floatArrayOf(0.212600000f, 0.715200000f, 0.072200000f),
            floatArrayOf(0.019321410f, 0.119163820f, 0.950344800f),
        )

        @JvmField
        val XYZ_TO_LMS = arrayOf(
            floatArrayOf(0.4012880f, 0.6501730f, -0.0514610f),
            floatArrayOf(-0.2502680f, 1.2044140f, 0.0458540f),
            floatArrayOf(-0.0020790f, 0.0489520f, 0.9531270f),
        )

        @JvmField
        val LMS_TO_XYZ = arrayOf(
            floatArrayOf(1.8620678f, -1.0112547f, 0.14918678f),
            floatArrayOf(0.38752654f, 0.62144744f, -0.00897398f),
            floatArrayOf(-0.0158415f, -0.03412294f, 1.0499644f),
        )

        @JvmStatic
        fun lStarToArgb(lStar: Float): Int {
            // Out-of-range lightness is clamped to opaque black below 1 and to opaque white above
            // 99, skipping the conversion.
            if (lStar < 1.0f) return 0xFF000000.toInt()
            if (lStar > 99.0f) return 0xFFFFFFFF.toInt()
            // X, Y and Z use the same ratio, so the result is always a neutral grey. For L* = 50,
            // fy = 66/116 ≈ 0.569 and fy³ ≈ 0.184, so Y ≈ 18.4, X ≈ 17.5 and Z ≈ 20.0.
            val fy = (lStar + 16.0f) / 116.0f
            val yr = if (lStar > 8.0f) fy * fy * fy else lStar / KAPPA
            val xr = if (fy * fy * fy > EPSILON) fy * fy * fy else (116.0f * fy - 16.0f) / KAPPA
            val zr = if (fy * fy * fy > EPSILON) fy * fy * fy else (116.0f * fy - 16.0f) / KAPPA
            val whitePoint = WHITE_POINT_D65

            return androidx.core.graphics.ColorUtils.XYZToColor(
                (xr * whitePoint[0]).toDouble(),
                (yr * whitePoint[1]).toDouble(),
                (zr * whitePoint[2]).toDouble()
            )
        }

        @JvmStatic
        fun channelToLuminance(channel: Int): Float {
            // The channel is expected to be in 0..255. 255 maps to 100. 10 gives 0.039, which is
            // at most 0.04045, so it takes the linear branch and gives about 0.30.
            val gammaCorrected = channel / 255f
            return 100f * if (gammaCorrected <= 0.04045f) {
                // Linearize RGB
                gammaCorrected / 12.92f
            } else {
                ((gammaCorrected + 0.055f) / 1.055f).toDouble().pow(2.4000000953674316).toFloat()
            }
        }

        // Relative luminance of a mid grey (L* = 50)
        @JvmStatic
        val midToneLuminance: Float
            get() = ((50.0f + 16.0) / 116.0).pow(3.0).toFloat() * 100.0f

        @JvmField
        val INSTANCE = ColorUtils()

        @JvmField
        val SECOND_INSTANCE = ColorUtils()

        @JvmStatic
        fun trackSnippetItems(item: Any?) {
            // A `when` takes the first matching branch, so a list response is never handled by the
            // AtomicTrackingInteraction branch. Null and other types are ignored.
            when (item) {
                is SnippetItemListResponse<*> -> {
                    item.itemList?.let { itemList ->
                        for (item in itemList) {
                            trackSnippetItems(item)
                        }
                    }
                    UIKitDataTrackerProviderImpl.trackServed(item.trackingDataList)
                }
                is AtomicTrackingInteraction -> {
                    UIKitDataTrackerProviderImpl.trackServed(item.trackingDataList)
                }
            }
        }
    }
}
