/*
 * Adapts a PlayerView and its BaseVideoVM to ToroPlayerHost, so play, pause, release and show
 * requests pass through to the view model. A PlaybackInfo stored through setPlaybackInfo is kept
 * until the next restorePlayback. That call prefers it, links the view model to this host and
 * container, starts playback, then drops the stored value, so setPlaybackInfo must come before
 * restorePlayback to matter.
 */
package com.zomato.ui.lib.organisms.snippets.video.utils

import android.view.View
import com.google.android.exoplayer2.ui.PlayerView
import com.zomato.ui.atomiclib.utils.video.toro.Preconditions
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.BaseVideoVM
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData

class DefaultToroPlayerImplementation(
    private val zPlayerView: PlayerView,
    val viewModel: BaseVideoVM,
    val autoPlayOverride: Boolean? = null,
    val loopOverride: Boolean? = null
) : ToroPlayerHost {

    override fun getPlayerView(): View
        = zPlayerView

    override val currentVideoData: BaseVideoData?
        get() = viewModel.videoData

    @JvmField var playbackInfo: PlaybackInfo? = null
    /**
     * Read on every getPlayerOrder call, so a replacement lambda takes effect at once; by default
     * every player reports order 0.
     */
    var playerOrderProvider: () -> Int = { 0 }

    override fun getPlayerOrder(): Int {
        return playerOrderProvider()
    }

    override fun isPlaying(): Boolean {
        return viewModel.playerHelper?.isPlaying() ?: false
    }

    override fun isReady(): Boolean
        = viewModel.isNotCachedVideoView()

    override fun setPlaybackInfo(playbackInfo: PlaybackInfo?) {
        this.playbackInfo = playbackInfo
    }

    /**
     * Falls back to a fresh PlaybackInfo when the view model has no player helper, so callers
     * never receive null.
     */
    override fun getCurrentPlaybackInfo(): PlaybackInfo {
        return viewModel.playerHelper?.getPlaybackInfo() ?: PlaybackInfo()
    }

    override fun restorePlayback(container: Container, preInitPlaybackInfo: PlaybackInfo?) {
        // A value stored by setPlaybackInfo wins over the one passed in; when both are null,
        // playback starts with null.
        val playbackInfo = this.playbackInfo ?: preInitPlaybackInfo
        // Without video data nothing starts and the view model is not linked, but the stored value
        // is still cleared below.
        if (viewModel.videoData != null) {
            viewModel.toroPlayer = this
            viewModel.container = container
            viewModel.playbackInfo = playbackInfo
            viewModel.pendingRunnable = Runnable { viewModel.setControlsVisible(false) }
            viewModel.startPlayback(
                this,
                container,
                playbackInfo,
                viewModel.isAutoPlayEnabled(),
                autoPlayOverride,
                loopOverride
            )
        }
        // Cleared so a stored PlaybackInfo is used by at most one restore.
        this.playbackInfo = null
    }

    override fun pause() {
        viewModel.trackPlayPause(false, true)
        viewModel.pausePlayer()
    }

    override fun play() {
        viewModel.trackAutoPlayIfNeeded()
        viewModel.resumePlayer()
    }

    override fun release() {
        viewModel.releasePlayer()
    }

    override fun onShow() {
        viewModel.showThumbnail()
    }

    override fun onHide() {
    }

    /**
     * Counts as attached only when at least 65% of the player view is visible inside its parent, a
     * lower bar than NestedContainer's 85%.
     */
    override fun isAttached(): Boolean
        = Preconditions.visibleAreaRatio(zPlayerView.getParent(), playerView) >= 0.65f

    override fun attachTo(container: Container?) {
    }
}
