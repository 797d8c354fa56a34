/*
 * Callbacks for player readiness, release and pause, an autoplay setter, and a setter for the
 * ToroAudioPlayable callback.
 */
package com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers

import com.zomato.ui.lib.organisms.snippets.video.ztorohelper.ToroAudioPlayable

interface PlayerLifecycleListener {
    fun onPlayerReady()
    fun onPlayerReleased()
    fun setAutoPlay(autoPlay: Boolean)
    fun onPlayerPaused()
    fun setZtoroCallback(callback: ToroAudioPlayable)
}
