/*
 * View-side callbacks that a video snippet fires on start, pause, retry, control visibility and
 * fullscreen changes; refreshState and the two listener getters default to doing nothing or
 * returning null.
 */
package com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers

import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData

interface VideoViewActions {
    fun refreshState() {}
    fun onVideoStarted()
    fun onControlsShown()
    fun onControlsHidden()
    fun onVideoRetry()
    fun onPlayerPaused()
    fun getOnVideoPlayListener(): ((BaseVideoData) -> Unit)? = null
    fun getOnProgressListener(): ((BaseVideoData) -> Unit)? = null
    fun resetPlayer(): Unit?
    fun onFullScreenToggled()
    fun setAutoPlay(autoPlay: Boolean)
}
