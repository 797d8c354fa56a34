/*
 * Holds companion helpers that map a numeric font weight to a text appearance style and build a
 * single-line BoringLayout on both older and newer Android releases. The companion also keeps two
 * fixed string arrays of equal length. Like the instances, the companion reports the class's
 * canonical name as its event key.
 */
package com.library.zomato.ordering.utils

import android.text.BoringLayout
import android.text.Layout
import android.text.TextPaint
import android.text.TextUtils
import com.application.zomato.R
import com.zomato.commons.events.EventType

class FontUtils : EventType {

    /**
     * The companion posts under the same key as the instances, so callers may post events with
     * the class name itself.
     */
    companion object : com.zomato.commons.events.EventType {

        override fun getKey(): String? = FontUtils::class.java.canonicalName

        /**
         * Two separate instances, each reporting the same event key.
         */
        @JvmField
        val INSTANCE = FontUtils()

        @JvmField
        val ALT_INSTANCE = FontUtils()

        /**
         * Fifteen fixed parameter names in a set order; PLACEHOLDERS holds the same number of
         * entries.
         */
        @JvmField
        val RESERVED_PARAMS = arrayOf(
            "firebase_last_notification",
            "first_open_time",
            "first_visit_time",
            "last_deep_link_referrer",
            "user_id",
            "last_advertising_id_reset",
            "first_open_after_install",
            "lifetime_user_engagement",
            "session_user_engagement",
            "non_personalized_ads",
            "ga_session_number",
            "ga_session_id",
            "last_gclid",
            "session_number",
            "session_id"
        )

        @JvmField
        val PLACEHOLDERS = arrayOf(
            "", "", "", "", "",
            "", "", "", "", "",
            "", "", "", "", ""
        )

        @JvmStatic
        fun fontWeightToStyle(weight: Int): Int {
            // Only exact values match; 400, 900, 650 and negative weights all fall through to the
            // regular style.
            return when (weight) {
                100 -> R.style.TextAppearance_Sushi_Thin
                200 -> R.style.TextAppearance_Sushi_ExtraLight
                300 -> R.style.TextAppearance_Sushi_Light
                500 -> R.style.TextAppearance_Sushi_Medium
                600 -> R.style.TextAppearance_Sushi_SemiBold
                700 -> R.style.TextAppearance_Sushi_Bold
                800 -> R.style.TextAppearance_Sushi_ExtraBold
                else -> R.style.TextAppearance_Sushi_Regular
            }
        }

        @JvmStatic
        fun createTextLayout(
            text: CharSequence,
            paint: TextPaint,
            width: Int,
            metrics: BoringLayout.Metrics,
            alignment: Layout.Alignment,
            includePadding: Boolean,
            useFallbackLineSpacing: Boolean,
            ellipsize: TextUtils.TruncateAt?,
            ellipsizedWidth: Int
        ): BoringLayout {
            // Negative widths fail here with IllegalArgumentException before any layout is built.
            require(width >= 0)
            require(ellipsizedWidth >= 0)
            // The fallback line spacing flag is only taken from API 33 on.
            return if (android.os.Build.VERSION.SDK_INT >= 33) {
                // A spacing multiplier of 1.0 and an extra spacing of 0 keep the line height
                // exactly as the given metrics report it.
                BoringLayout(
                    text,
                    paint,
                    width,
                    alignment,
                    1.0f,
                    0.0f,
                    metrics,
                    includePadding,
                    ellipsize,
                    ellipsizedWidth,
                    useFallbackLineSpacing
                )
            } else {
                // This older constructor has no fallback-spacing parameter, so
                // useFallbackLineSpacing has no effect below API 33.
                BoringLayout(
                    text,
                    paint,
                    width,
                    alignment,
                    1.0f,
                    0.0f,
                    metrics,
                    includePadding,
                    ellipsize,
                    ellipsizedWidth
                )
            }
        }
    }

    /**
     * Returns the same key as the companion, so an event posted from either one matches.
     */
    override fun getKey(): String {
        return FontUtils::class.java.canonicalName
    }
}
