/*
 * Formats chat timestamps and durations into display strings and parses ISO-style dates into epoch
 * millis. The day labels come from string resources, and everything else uses fixed English
 * patterns in the device's default time zone. formatDate relies on startOfDayMillis to find the
 * local-midnight boundaries it compares against.
 */
package com.zomato.chatsdk.chatuikit.helpers

import com.application.zomato.R
import com.zomato.chatsdk.chatuikit.init.ChatUiKit
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object ChatDateUtils {

    /**
     * Read through ChatUiKit.context when the object is first touched, so the kit's context must
     * be set before any member of this object is used.
     */
    val today = ChatUiKit.context.getString(R.string.chat_sdk_today)
    val yesterday = ChatUiKit.context.getString(R.string.chat_sdk_yesterday)

    fun formatTime(timestampMillis: Long): String {
        val format = SimpleDateFormat("h:mm a", Locale.ENGLISH)
        return format.format(Date(timestampMillis))
    }

    /**
     * Returns: "Today", "Yesterday", or a full date like "5 October 2025"
     */
    fun formatDate(timestampMillis: Long): String {
        val startOfToday = startOfDayMillis(Date())
        // Yesterday's midnight is taken as a fixed 24 hours before today's midnight, not by
        // calendar arithmetic.
        val startOfYesterday = startOfDayMillis(Date()) - 1000 * 60 * 60 * 24
        // Both ranges are half-open: a timestamp at exactly the next midnight falls through to the
        // full-date branch.
        return when (timestampMillis) {
            in startOfToday until (startOfToday + 1000 * 60 * 60 * 24) -> today
            in startOfYesterday until (startOfYesterday + 1000 * 60 * 60 * 24) -> yesterday
            else -> {
                val format = SimpleDateFormat("d MMMM yyyy", Locale.ENGLISH)
                format.format(Date(timestampMillis))
            }
        }
    }

    fun startOfDayMillis(date: Date): Long {
        // Uses the default time zone, so "start of day" means local midnight.
        val cal = Calendar.getInstance()
        cal.time = date
        cal.set(Calendar.HOUR_OF_DAY, 0)
        cal.set(Calendar.MINUTE, 0)
        cal.set(Calendar.SECOND, 0)
        cal.set(Calendar.MILLISECOND, 0)
        return cal.timeInMillis
    }

    fun formatTimer(millis: Long?): String {
        if (millis != null && millis > 0) {
            // Fractional seconds are truncated; for example, 3,725,999 ms gives 3725 s, which is 1
            // h, 2 min and 5 s, formatted as "01:02:05".
            val totalSeconds = (millis / 1000.0).toLong()
            val hours = totalSeconds / 3600
            val minutes = totalSeconds / 60 % 60
            val seconds = totalSeconds % 60
            return if (hours > 0) {
                "%02d:%02d:%02d".format(hours.toInt(), minutes.toInt(), seconds.toInt()) // hh:mm:ss
            } else {
                "%02d:%02d".format(minutes.toInt(), seconds.toInt()) // mm:ss
            }
        } else {
            // Null, zero and negative inputs all land here.
            return "00:00"
        }
    }

    fun formatDuration(millis: Long): String {
        if (millis > 0) {
            val hours = (millis / 1000.0 / 3600).toInt()
            val minute = (millis / 1000.0 / 60 % 60).toInt()
            val sec = (millis / 1000.0 % 60).toInt()
            val milli = (millis % 1000.0).toInt()
            // For example, 3,725,042 ms gives "01:02:05:042". Non-positive input instead returns
            // the shorter two-field string below.
            return "%02d:%02d:%02d:%03d".format(hours, minute, sec, milli)
        } else {
            return "00:00"
        }
    }

    fun parseDateToMillis(date: String): Long? {
        val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        // The result is local midnight of that day. Text that SimpleDateFormat cannot parse throws
        // ParseException rather than returning null.
        return formatter.parse(date)?.time
    }
}
