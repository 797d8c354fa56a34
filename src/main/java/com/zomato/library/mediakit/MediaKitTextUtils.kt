/*
 * Turns an epoch-seconds timestamp into a localized relative-time label. It also reads or replaces
 * the text under StyleSpans that the caller has tagged with integer uids, copying the builder
 * first and acting only on spans found in the map.
 */
package com.zomato.library.mediakit

import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import java.util.HashMap

class MediaKitTextUtils {

    companion object {

        @JvmStatic
        fun formatTimeAgo(passedTime: Long): String {
            // All units are in seconds, so a month is fixed at 30 days and a year further down at
            // 360 days.
            val second: Long = 1
            val minute = 60 * second
            val hour = 60 * minute
            val day = 24 * hour
            val month = 30 * day

            // passedTime is treated as epoch seconds; a timestamp in the future gives a negative
            // ago and lands in the first branch.
            var ago: Long = (System.currentTimeMillis() / 1000 - passedTime)

            if (ago < 1 * minute) {
                return if (ago < 60) {
                    ResourceHelper.getString(R.string.now)
                } else {
                    ResourceHelper.getFormattedString(R.string.x_seconds, ago)
                }
            }

            // 60–119 seconds read as one minute; after that each branch floors ago by its unit,
            // e.g. 150 s gives 2 minutes.
            if (ago < 2 * minute) {
                return ResourceHelper.getString(R.string.one_minute)
            }
            if (ago < hour) {
                return ResourceHelper.getStringWithInt(R.string.x_minutes, (ago / minute).toInt())
            }
            if (ago < 120 * minute) {
                return ResourceHelper.getString(R.string.one_hour)
            }
            if (ago < day) {
                return ResourceHelper.getStringWithInt(R.string.x_hours, (ago / hour).toInt())
            }
            if (ago < 48 * hour) {
                return ResourceHelper.getString(R.string.one_day)
            }
            if (ago < 7 * day) {
                return ResourceHelper.getStringWithInt(R.string.x_days, (ago / day).toInt())
            }
            // 7–13 days read as one week; 14–29 days floor to whole weeks, e.g. 20 days gives 2.
            if (ago < month) {
                return if (ago < 14 * day) {
                    ResourceHelper.getString(R.string.one_week)
                } else {
                    ResourceHelper.getStringWithInt(R.string.x_weeks, (ago / day / 7).toInt())
                }
            }
            if (ago < 12 * month) {
                // Months floor the day count by 30, so anything from 30 to 59 days, e.g. 45, gives
                // one month.
                val months = (ago / day / 30).toInt()
                return if (months <= 1) {
                    ResourceHelper.getString(R.string.one_month)
                } else {
                    ResourceHelper.getStringWithInt(R.string.x_months, months)
                }
            }

            // From 360 days on, years floor the day count by 360: 400 days gives one year, 800
            // days gives 2.
            val years = (ago / day / 30 / 12).toInt()

            return if (years <= 1) {
                ResourceHelper.getString(R.string.one_year)
            } else {
                ResourceHelper.getStringWithInt(R.string.x_years, (ago / day / 30 / 12).toInt())
            }
        }

        /**
         * Maps each uid to the text its span covers, in the order getSpans returns the spans; a
         * uid shared by two spans keeps the later text, and a null or empty map gives an empty
         * result.
         */
        fun extractSpanTexts(ssb: SpannableStringBuilder, spanMap: HashMap<StyleSpan, Int>?): LinkedHashMap<Int?, String> {
            // Copy the entered text
            val editable: SpannableStringBuilder = SpannableStringBuilder(ssb)
            // Get the existing spans on the text
            val spans = editable.getSpans(0, editable.length, StyleSpan::class.java)
            val spanText = LinkedHashMap<Int?, String>()
            if(spanMap.isNullOrEmpty()) {
                return spanText
            }

            for (span in spans) {
                if (spanMap.containsKey(span)) {
                    // Map lookups work on the copy because copying a SpannableStringBuilder keeps
                    // the same span objects.
                    spanText[spanMap[span]] = editable.subSequence(editable.getSpanStart(span), editable.getSpanEnd(span)).toString()
                }
            }
            return spanText
        }

        /**
         * Returns plain text with each mapped span's text swapped for {uid:N}, e.g. 'Hi Bob' with
         * a span on 'Bob' mapped to 7 gives 'Hi {uid:7}'; unmapped spans keep their text.
         */
        @JvmStatic
        fun replaceSpansWithUids(ssb: SpannableStringBuilder, spanMap: HashMap<StyleSpan, Int>): String {
            // Copy the entered text as we will be manipulating it here
            val editable: SpannableStringBuilder = SpannableStringBuilder(ssb)
            // Get the existing spans on the text
            val spans = editable.getSpans(0, editable.length, StyleSpan::class.java)

            val spanText = LinkedHashMap<Int?, String>()
            if(spanMap.isNullOrEmpty()) {
                return editable.toString()
            }
            for (span in spans) {
                if (spanMap.containsKey(span)) {
                    val uid = spanMap[span]
                    spanText[uid] = editable.subSequence(editable.getSpanStart(span), editable.getSpanEnd(span)).toString()
                    // Span bounds are read afresh after each earlier replacement, so later spans
                    // still point at their shifted ranges.
                    editable.replace(editable.getSpanStart(span), editable.getSpanEnd(span), "{uid:${uid}}")
                }
            }
            return editable.toString()
        }

    }
}
