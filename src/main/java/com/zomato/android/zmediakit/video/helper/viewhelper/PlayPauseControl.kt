/*
 * Contract for a play/pause icon: its click handling, glyphs and style.
 */
package com.zomato.android.zmediakit.video.helper.viewhelper

interface PlayPauseControl {
    fun setupClickListener()
    fun showPauseIcon()
    fun showPlayIcon()
    fun applyIconStyle()
}
