package com.zomato.android.zmediakit.video.helper.viewhelper

/**
 * Contract for a mute toggle icon that shows sound on or off.
 */
interface SoundControl {
    fun setupClickListener()
    fun showSoundOn()
    fun applyIconStyle()
    fun showSoundOff()
}
