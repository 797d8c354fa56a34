/*
 * A Playable and ActionListener that exposes its video data, which PlayerSelector reads for
 * autoplay and playing checks, and accepts a PlaybackInfo to restore.
 */
package com.zomato.ui.lib.organisms.snippets.video.utils

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ActionListener
import com.zomato.ui.atomiclib.utils.video.toro.Playable
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData

interface ToroPlayerHost : Playable, ActionListener {
    val currentVideoData: BaseVideoData?
    fun setPlaybackInfo(playbackInfo: PlaybackInfo?)
}
