/*
 * Extends the ExoPlayer event listener with callbacks for loading, end of playback, buffering,
 * looping and controls visibility, a getter for a progress-update listener, and a player-error
 * handler that returns a Boolean.
 */
package com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers

import com.google.android.exoplayer2.ExoPlaybackException
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.toro.exoplayer.ExoPlayerEventListener

interface VideoPlayerEventListener : ExoPlayerEventListener {
    fun onVideoLoaded()
    fun videoPlaybackEnded()
    fun setBuffering(buffering: Boolean)
    fun getOnProgressUpdate(): ((BaseVideoData, Long, String) -> Unit)?
    fun setLooping(looping: Boolean)
    fun setControlsVisible(visible: Boolean)
    fun handlePlayerError(error: ExoPlaybackException): Boolean
}
