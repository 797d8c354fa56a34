/*
 * Contract for showing current and total playback time, or clearing it.
 */
package com.zomato.android.zmediakit.video.helper.viewhelper

interface TimeDisplay {
    fun showTime(currentPosition: Long, totalDuration: Long)
    fun clearTime()
}
