/*
 * Runs inline video for the type-5 image-text snippet on top of the alternate-controls base model.
 * It forces autoplay, looping and buffering off, and sets videoData.isPaused on every pause and
 * resume. startPlayback builds a new ToroAudioPlayable with a cached player only when no helper
 * exists or the video id has changed. It then binds the container, prepares playback and mutes the
 * helper. Playback errors recreate the helper up to a limit set by errorCount.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type5

import android.net.Uri
import com.google.android.exoplayer2.ExoPlaybackException
import com.zomato.ui.atomiclib.utils.video.toro.Playable
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import com.zomato.ui.atomiclib.utils.video.toro.widget.VisibilityUtils
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.AlternateVideoControlsVM
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoPlaybackControls
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences
import com.zomato.ui.lib.organisms.snippets.video.ztorohelper.PlayerHelperFactory
import com.zomato.ui.lib.organisms.snippets.video.ztorohelper.ToroAudioPlayable
import com.zomato.ui.lib.utils.ExoPlayerVideoCaching

open class ImageTextType5VideoViewModel : AlternateVideoControlsVM(null) {

    /**
     * Counts playback errors for the life of this model, and handlePlayerError compares it against
     * its limit.
     */
    var errorCount = 0

    /**
     * Always passes false to the base, whatever argument is given.
     */
    final override fun setBuffering(isBuffering: Boolean) {
        super.setBuffering(false)
    }

    final override fun isAutoPlayEnabled() = false

    final override fun setLooping(isLooping: Boolean) = super.setLooping(false)

    /**
     * Ignores the flag and mutes the helper if there is one, so the call at the end of
     * startPlayback leaves playback muted.
     */
    override fun setAutoPlay(isAutoPlay: Boolean) {
        playerHelper?.mute()
    }

    final override fun pausePlayer() {
        videoData?.isPaused = true
        super.pausePlayer()
    }

    final override fun resumePlayer() {
        videoData?.isPaused = false
        super.resumePlayer()
    }

    // Recreates the player on error while it is visible, giving up after 3 attempts
    final override fun handlePlayerError(error: ExoPlaybackException) : Boolean {
        // The first three errors return true; on the fourth, errorCount becomes 4, which is more
        // than 3, so false is returned.
        errorCount++
        if (errorCount > 3)
            return false
        // If there is no player or it is not visible, the error is reported as handled without
        // recreating the helper.
        val player = toroPlayer?.takeIf { VisibilityUtils.isVisible(it) } ?: return true
        createPlayerHelper(player)
        return true
    }

    final override fun resumePlayback() {
        videoData?.isPaused = false
        VideoPlaybackControls.PlaybackControlsDefaults.applyPlaybackState(this, true)
    }

    final override fun pausePlayback() {
        videoData?.isPaused = true
        VideoPlaybackControls.PlaybackControlsDefaults.applyPlaybackState(this, false)
    }

    final override fun startPlayback(
        toroPlayer: Playable,
        container: Container,
        info: PlaybackInfo?,
        autoPlay: Boolean,
        startPaused: Boolean?,
        startMuted: Boolean?,
    ) {
        // Reuses the current helper when its videoId matches, so a rebind for the same video only
        // prepares it again.
        if (playerHelper == null || videoId != videoData?.id) {
            // The old helper is released before a different video replaces it.
            if (playerHelper != null) releasePlayer()
            val playerConfig = PlayerHelperFactory.getInstance(container.context).getDefaultConfig().newBuilder().apply {
                cache = ExoPlayerVideoCaching.simpleCache
            }.build()
            val playerProvider = PlayerHelperFactory.getInstance(container.context).getCreator(playerConfig)
            playerHelper = ToroAudioPlayable.Builder().apply {
                host = toroPlayer
                // A null url becomes an empty string before parsing.
                uri = Uri.parse(videoData?.url.orEmpty())
                config = videoData?.snippetVideoConfig
            }.buildWithPlayer(playerProvider)

            resetPlayer()
            onPlayerPaused()
        }

        // Stored after the check, so the next call compares against this video.
        videoId = videoData?.id

        playerHelper?.run {
            this.container = container
            prepare(info, autoPlay)
        }

        setAutoPlay(VideoPreferences.muted)
    }

    companion object
}
