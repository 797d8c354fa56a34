/*
 * View model for an inline media snippet video that builds its own player with a custom bandwidth
 * meter and keeps looping, buffering, autoplay and fullscreen off. Pausing, resuming and the end
 * of playback swap the rewind icon's glyph and size in the bound controls. The optional listener
 * is told of the first rendered frame, the end of playback and control updates.
 */
package com.zomato.ui.lib.organisms.snippets.media

import android.net.Uri
import android.util.TypedValue
import com.application.zomato.R
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.databinding.VideoControlsBinding
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.NonContainerVideoAllControlsType1VM
import com.zomato.ui.lib.organisms.snippets.video.toro.exoplayer.BandwidthMeterProvider
import com.zomato.ui.lib.organisms.snippets.video.toro.exoplayer.ToroBandwidthMeter
import com.zomato.ui.lib.organisms.snippets.video.ztorohelper.PlayerHelperFactory
import com.zomato.ui.lib.organisms.snippets.video.ztorohelper.ToroAudioPlayable

class MediaSnippetType1VideoVM(
    private val playerView: PlayerView,
    videoData: MediaSnippetType1VideoData,
    private val binding: VideoControlsBinding,
    private val listener: MediaSnippetType1VideoListener? = null
) : NonContainerVideoAllControlsType1VM(playerView, videoData, PlaybackInfo(), null) {

    /**
     * Decoder errors the base class does not handle are recovered by installing a freshly created
     * player manager, so this returns true for every error.
     */
    override fun handleDecoderError(error: ExoPlaybackException): Boolean {
        if (super.handleDecoderError(error)) {
            return true
        }

        setZtoroCallback(createPlayerManager(playerView))
        return true
    }

    /**
     * The dimensions and glyph strings below load from the player view's resources on first use,
     * not at construction.
     */
    private val dimen12: Float by lazy {
        playerView.resources.getDimensionPixelOffset(R.dimen.dimen_12).toFloat()
    }

    private val dimen13: Float by lazy {
        playerView.resources.getDimensionPixelOffset(R.dimen.dimen_13).toFloat()
    }

    private val playText: String by lazy {
        playerView.resources.getString(R.string.icon_font_play)
    }

    private val pauseText: String by lazy {
        playerView.resources.getString(R.string.icon_font_mer_pause)
    }

    private var locked: Boolean = true
    private var autoplayEnabled: Boolean = true
    override fun isAutoPlayEnabled2(): Boolean { return false }
    override fun isLocked(): Boolean { return locked }
    fun setInitialState(isLocked: Boolean) { locked = isLocked }
    override fun canTogglePlayback(): Boolean { return autoplayEnabled }
    /**
     * Does not call super; it only stores the flag that canTogglePlayback returns. Toggling is
     * therefore allowed before any call, or after the most recent call passed true.
     */
    override fun setMuted(muted: Boolean) {
        autoplayEnabled = muted
    }

    /**
     * Both overrides ignore their argument and pass false to the base class.
     */
    override fun setLooping(looping: Boolean) { super.setLooping(false) }
    override fun setBuffering(buffering: Boolean) { super.setBuffering(false) }

    override fun isAutoPlayEnabled(): Boolean { return false }
    override fun isFullscreenLayout(): Boolean { return false }

    override fun createPlayerManager(view: PlayerView?): ToroAudioPlayable {
        val context = view?.context

        val exoConfigFactory = PlayerHelperFactory.getInstance(context).getDefaultConfig()

        val exoConfigBuilder = exoConfigFactory.newBuilder()
        // Swaps the default bandwidth meter for a ToroBandwidthMeter that wraps a
        // DefaultBandwidthMeter built on the factory's context.
        exoConfigBuilder.bandwidthMeterProvider = BandwidthMeterProvider(ToroBandwidthMeter(DefaultBandwidthMeter.Builder(PlayerHelperFactory.getInstance(context).context).build(), 1028000))
        val exoConfig = exoConfigBuilder.build()
        val provider = PlayerHelperFactory.getInstance(context)
            .getCreator(exoConfig)

        // The player is hosted by playerViewHolder. Audio focus and autoPlay default to true when
        // videoData is null.
        return ToroAudioPlayable.Builder().apply {
            host = playerViewHolder
            uri = Uri.parse(videoData?.url)
            audioFocusEnabled = videoData?.shouldTakeAudioFocus ?: true
            autoPlay = videoData?.shouldKeepScreenOn ?: true
            config = videoData?.snippetVideoConfig
        }.buildWithPlayer(provider)
    }

    /**
     * Resets the config's autoplay to 0 and shows the play glyph at dimen_12. Unlike
     * pausePlayback, it does not notify the listener.
     */
    override fun resumePlayback() {
        super.resumePlayback()
        getVideoConfig()?.autoplay = 0
        binding.rewindIcon.text = playText
        binding.rewindIcon.setTextSize(TypedValue.COMPLEX_UNIT_PX, dimen12)
    }

    /**
     * Shows the pause glyph at dimen_13, then tells the listener that the controls changed.
     */
    override fun pausePlayback() {
        super.pausePlayback()
        binding.rewindIcon.text = pauseText
        binding.rewindIcon.setTextSize(TypedValue.COMPLEX_UNIT_PX, dimen13)
        listener?.onControlsUpdated()
    }

    /**
     * After the base handling, it resumes and rewinds both the player manager and this model to 0.
     * Only then does it notify the listener.
     */
    override fun videoPlaybackEnded() {
        super.videoPlaybackEnded()
        resumePlayback()
        playerManager?.seekTo(0)
        seekTo(0)
        listener?.onPlaybackEnded()
    }

    override fun onRenderedFirstFrame() {
        super.onRenderedFirstFrame()
        listener?.onRenderedFirstFrame()
    }

    /**
     * Each hook runs after the base class has handled the matching event.
     */
    interface MediaSnippetType1VideoListener {
        fun onRenderedFirstFrame()
        fun onPlaybackEnded()
        fun onControlsUpdated()
    }

}
