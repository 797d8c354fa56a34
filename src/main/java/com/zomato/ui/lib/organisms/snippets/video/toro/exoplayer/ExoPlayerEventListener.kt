package com.zomato.ui.lib.organisms.snippets.video.toro.exoplayer

import com.google.android.exoplayer2.Player

/**
 * Player events a video view model listens to: ExoPlayer's own callbacks plus the stop and
 * seek-done events the player helper reports. Every callback is optional.
 */
interface ExoPlayerEventListener : Player.Listener {

    fun onPlayerStopped() {}

    fun onSeekProcessed() {}
}
