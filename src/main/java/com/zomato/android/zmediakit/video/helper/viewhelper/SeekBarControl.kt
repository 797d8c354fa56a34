/*
 * Contract for a seek bar bound to playback: user seeking, progress updates, range, enablement and
 * tint.
 */
package com.zomato.android.zmediakit.video.helper.viewhelper

interface SeekBarControl {
    fun setupSeekListener()
    fun disableSeekBar()
    fun setProgressPosition(position: Long)
    fun setEnabledState(isEnabled: Boolean)
    fun setMaxProgress(duration: Long?)
    fun setTintColor(color: Int)
    fun onPause()
}
