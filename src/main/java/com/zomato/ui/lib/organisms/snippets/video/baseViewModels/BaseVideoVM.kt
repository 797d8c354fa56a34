/*
 * Binds BaseVideoData to a ToroAudioPlayable player helper and turns ExoPlayer callbacks into
 * bindable visibility values for the thumbnail, loading indicator and controls. startPlayback
 * builds or reuses the helper and prepares it in a container, resumePlayer and pausePlayer drive
 * playback, and releasePlayer detaches the controller and returns its ExoPlayer to a pool kept per
 * creator. onPlayerStateChanged adds up buffering time, re-arms a stall runnable and sends one
 * "start" tracking event per bound item. Errors go to a decoder retry, to a network callback for
 * unknown-host failures, or to the error callback, and VideoPreferences events switch mute and
 * autoplay.
 */
package com.zomato.ui.lib.organisms.snippets.video.baseViewModels

import android.content.Context
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.core.util.Pools
import com.google.android.exoplayer2.DeviceInfo
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.mediacodec.MediaCodecRenderer
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters
import com.google.android.exoplayer2.video.VideoSize
import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.atomiclib.utils.recyclerview.RecyclerItemViewModel
import com.zomato.ui.atomiclib.utils.video.toro.Playable
import com.zomato.ui.atomiclib.utils.video.toro.Preconditions
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import com.zomato.ui.atomiclib.utils.video.toro.widget.VisibilityUtils
import com.zomato.ui.lib.data.video.VideoConfig
import com.zomato.ui.lib.organisms.snippets.rescards.v2type11.video.V2ResCardVideoCacherType11
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.PlayerLifecycleListener
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoAnalyticsCallbacks
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoPlayerEventListener
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoViewActions
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.data.setPlaying
import com.zomato.ui.lib.organisms.snippets.video.data.VideoViewFullscreenData
import com.zomato.ui.lib.organisms.snippets.video.toro.exoplayer.PlayerProvider
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences
import com.zomato.ui.lib.organisms.snippets.video.ztorohelper.PlayerHelperFactory
import com.zomato.ui.lib.organisms.snippets.video.ztorohelper.ToroAudioPlayable
import com.zomato.ui.lib.organisms.snippets.video.ztorohelper.ZToroRenderersFactory
import java.util.Observable
import java.net.UnknownHostException

/**
 * Subclasses change behaviour through the open hooks (onVideoLoaded, onPlayerStopped,
 * onFullScreenToggled and others), while most raw Player.Listener callbacks below are final
 * no-ops.
 */
abstract class BaseVideoVM : RecyclerItemViewModel<BaseVideoData>(),
    VideoViewActions,
    VideoPlayerEventListener,
    PlayerLifecycleListener,
    VideoAnalyticsCallbacks,
    VideoPreferences.PreferencesObserver {
    /**
     * Set by setItem and read for the url, id, configs and tracking data used everywhere else.
     */
    @JvmField var videoData: BaseVideoData? = null

    /**
     * Id of the item the current playerHelper was built for; startPlayback compares it with
     * videoData.id to decide whether the helper must be rebuilt.
     */
    var videoId: String? = null

    /**
     * Null until startPlayback or setZtoroCallback assigns it, and set back to null by
     * releasePlayer.
     */
    var playerHelper: ToroAudioPlayable? = null

    /**
     * Host view holder used by isLandscape, connectivityManager and the decoder retry;
     * onPlayerReleased clears it.
     */
    var toroPlayer: Playable? = null
    var playbackInfo: PlaybackInfo? = null
    /**
     * setZtoroCallback prepares a replacement helper only when this is non-null.
     */
    var container: Container? = null
    /**
     * Re-posted with stallTimeoutMs delay on every buffering state and removed on any other state,
     * so it runs only if buffering lasts that long with no state change.
     */
    var pendingRunnable: Runnable? = null
    /**
     * Wall-clock time of the latest entry into buffering, used to add up totalBufferTime.
     */
    var bufferStartTime: Long? = null
    /**
     * Returned by getOnVideoChangedListener; when set, onPlayerError invokes it instead of logging
     * the error.
     */
    var errorCallback: ((BaseVideoData?) -> Unit)? = null
    /**
     * The two five-argument callbacks are exposed through getOnPlayListener and
     * getOnPauseListener.
     */
    var playbackStartCallback: ((BaseVideoData, Long, Long, Boolean, Boolean) -> Unit)? = null
    var playbackEndCallback: ((BaseVideoData, Long, Long, Boolean, Boolean) -> Unit)? = null
    /**
     * Exposed through getOnProgressUpdate and invoked once per item with the load time and
     * videoSizeKey.
     */
    var videoStartedCallback: ((BaseVideoData, Long, String) -> Unit)? = null
    /**
     * Guards the one-time "start" event; setItem resets it so each newly bound item is tracked
     * again.
     */
    var startTracked = false
    /**
     * Time of the first buffering after playback was requested; null means no such buffering has
     * been seen for this item.
     */
    var readyTime: Long? = null
    /**
     * "width_height" of the last reported video size, e.g. 1080x1920 gives "1080_1920"; an empty
     * string is sent if no size was reported.
     */
    var videoSizeKey: String? = null
    /**
     * Registered only after an unknown-host error; unregisterNetworkCallback removes it and sets
     * it back to null.
     */
    var networkCallback: ConnectivityManager.NetworkCallback? = null
    /**
     * Stall timeout in milliseconds (30 seconds).
     */
    var stallTimeoutMs: Long = 30000


    /**
     * Bound to the main looper, so pendingRunnable runs on the UI thread.
     */
    var handler: Handler? = Handler(Looper.getMainLooper())
    // 2. Class Level State
    var lastPlaybackState = Player.STATE_IDLE

    protected var autoPlayEnabled = true

    /**
     * Both default to no-ops; resumePlayer calls actionPlay through getOnPlayListener2 and
     * pausePlayer calls actionPause.
     */
    var actionPlay: (BaseVideoData?) -> Unit = {}
    var actionPause: (BaseVideoData?) -> Unit = {}

    var loadingVisibility: Int = View.GONE
        /**
         * The setter has no equality check, so every assignment raises a binding notification,
         * even when the value is unchanged.
         */
        protected set(value) {
            field = value
            notifyPropertyChanged(443)
        }

    var thumbnailVisibility: Int = View.GONE
        set(value) {
            field = value
            // One change to thumbnail visibility notifies two bound property ids.
            notifyPropertyChanged(699)
            notifyPropertyChanged(695)
        }

    open var controlsVisibility: Int = View.GONE
        /**
         * setLooping is the only writer here: true shows the controls and false hides them.
         */
        protected set(value) {
            field = value
            notifyPropertyChanged(174)
        }

    val isLandscape: Boolean
        get() = toroPlayer?.playerView?.resources?.configuration?.orientation == Configuration.ORIENTATION_LANDSCAPE

    val connectivityManager: ConnectivityManager?
        get() {
            // Null without an attached player view, in which case network callback registration is
            // skipped.
            return toroPlayer?.playerView?.context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        }

    open val aspectRatioString: String?
        get() {
            // Landscape returns null; portrait returns "ratio:1", e.g. aspectRatio 0.75 gives
            // "0.75:1", or "0.5625" when no data is bound.
            if (isLandscape) {
                return null
            } else {
                return videoData?.let { "${it.aspectRatio}:1" } ?: "0.5625"
            }
        }

    open fun isAutoPlayEnabled(): Boolean = autoPlayEnabled


    open val fitScaleType: ImageView.ScaleType
        get() = if (isLandscape) ImageView.ScaleType.FIT_CENTER else ImageView.ScaleType.FIT_XY

    open val cropScaleType: ImageView.ScaleType
        get() = (if (isLandscape) ImageView.ScaleType.FIT_XY else ImageView.ScaleType.CENTER_CROP)

    /**
     * Width over height of the bound video; 9:16 (0.5625) until video data is set.
     */
    open fun getVideoAspectRatio(): Float = videoData?.aspectRatio ?: 0.5625f

    open fun isLandscapeMode(): Boolean = isLandscape

    /**
     * True for every subclass except CachedVideoView.
     */
    open fun isNotCachedVideoView(): Boolean = this !is V2ResCardVideoCacherType11.CachedVideoView

    // 1. Video Lifecycle
    override fun setItem(item: BaseVideoData?) {
        videoData = item
        // The session is cleared and the start tracking fields are reset, so the next READY with
        // playWhenReady sends "start" for this item.
        videoData?.clearVideoSession()
        startTracked = false
        readyTime = null
        // The thumbnail stays visible until onRenderedFirstFrame hides it.
        thumbnailVisibility = View.VISIBLE
        setLooping(false)
        notifyChange()
    }


    open fun showThumbnail() {
        thumbnailVisibility = View.VISIBLE
    }

    fun setThumbnailHidden(hidden: Boolean) {
        thumbnailVisibility = if (hidden) View.GONE else View.VISIBLE
    }

    // 2. Player State
    override fun setBuffering(buffering: Boolean) {
        // Driven from onPlayerStateChanged: visible only while buffering with playWhenReady set.
        loadingVisibility = if (buffering) View.VISIBLE else View.GONE
    }

    override fun onVideoStarted() {

    }

    override fun videoPlaybackEnded() {
        // Reached on STATE_ENDED and also on an auto-transition discontinuity, so "completed" can
        // be tracked from either path.
        ResourceHelper.logger?.getTrackingProvider()?.trackEvent(videoData?.baseTrackingData, "completed", null)
    }

    override fun onControlsHidden() {

    }

    override fun onControlsShown() {

    }

    override fun setControlsVisible(visible: Boolean) {

    }

    override fun setLooping(looping: Boolean) {
        // Error paths call this with true, showing controls; buffering, ready and first-frame
        // events call it with false.
        controlsVisibility = if (looping) View.VISIBLE else View.GONE
    }

    open fun pausePlayer() {
        // The data is marked not playing before the helper pauses, then the hooks run and the
        // pause action receives the current data, which may be null.
        videoData?.setPlaying(false)
        playerHelper?.pausePlayback()
        onFullScreenToggled()
        onControlsHidden()
        onPlayerStopped()
        getOnPauseAction().invoke(videoData)

    }

    override fun onAutoPlayChanged(autoPlay: Boolean) {
        setAutoPlay(autoPlay)
    }

    override fun onPlayerError(error: PlaybackException) {
        // A true result means the decoder retry took over and nothing else is done.
        if (handlePlayerError(error as ExoPlaybackException)) return // handled (decoder error fallback)
        val cause = error.cause
        // The unknown-host exception is looked for as the cause of the cause, not as the direct
        // cause.
        if (cause != null && cause.cause is UnknownHostException) {
            ResourceHelper.logger?.logMessage("Into Network Error")
            onPlayerStopped()
            // The previous callback is unregistered first, so at most one network callback stays
            // registered.
            unregisterNetworkCallback()
            // NetworkChangeCallback receives this view model and is registered for networks with
            // internet capability.
            networkCallback = NetworkChangeCallback(this).also {
                connectivityManager?.registerNetworkCallback(
                    NetworkRequest.Builder()
                        .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                        .build(),
                    it
                )
            }
            setLooping(true)
        } else {
            setLooping(true)
            // With an error callback set, the data is passed to it; otherwise the error is logged
            // and tagged with the url and message.
            if (getOnVideoChangedListener() != null) {
                videoData?.let { getOnVideoChangedListener()?.invoke(it) }
            } else {
                videoData?.let { videoData ->
                    ResourceHelper.logThrowable(error)
                    ResourceHelper.logger?.setTags("VideoPlayerError", arrayListOf(videoData.url, error.message, "fullscreen"))
                }
            }
        }
    }

    open fun retryOnDecoderError(error: ExoPlaybackException): Boolean {
        val loadErrorInfo = error
        // Only a decoder initialization failure on an autoplaying helper qualifies for a retry.
        val mediaLoadException = loadErrorInfo.cause as? MediaCodecRenderer.DecoderInitializationException
        if (playerHelper?.autoPlay == true && mediaLoadException != null) {
            // The helper is rebuilt only if the host is currently visible, but true is returned
            // either way, so onPlayerError does nothing more for an invisible host.
            val host = toroPlayer?.takeIf { VisibilityUtils.isVisible(it) }
            host?.let { createPlayerHelper(it) }
            return true
        }
        return false
    }

    override fun handlePlayerError(error: ExoPlaybackException): Boolean {
        return retryOnDecoderError(error)
    }

    override fun onPlayerReady() {
        // setZtoroCallback calls this first to pause the old helper before replacing it.
        pausePlayer()
    }

    override fun onPlayerReleased() {
        // releasePlayer also clears playerHelper and unregisters the preferences observer.
        releasePlayer()
        toroPlayer = null
    }

    override fun onPlayerPaused() {
        // java.util.Observable ignores an observer that is already registered, so repeated calls
        // add this only once.
        VideoPreferences.getInstance().addObserver(this)
    }

    override fun onPlayerStopped() {

    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        // Entering buffering from any other state records its start time.
        if(lastPlaybackState != Player.STATE_BUFFERING && playbackState == Player.STATE_BUFFERING){
            bufferStartTime = System.currentTimeMillis()
        }else if(lastPlaybackState == Player.STATE_BUFFERING && playbackState != Player.STATE_BUFFERING) {
            // add the time spent in this buffering phase to the total
            videoData?.let { data ->
                val previousBufferTime = data.totalBufferTime
                val currentTime = System.currentTimeMillis()
                // The buffering span is added to the running total, e.g. start 1000, now 1400 and
                // previous total 200 give 600; a missing start counts from 0.
                data.totalBufferTime = currentTime - (bufferStartTime ?: 0L) + previousBufferTime
            }
        }
        if (playbackState == Player.STATE_READY) {
            onVideoLoaded()
        }

        pendingRunnable?.let {
            // A new buffering state pushes the stall deadline stallTimeoutMs forward; any other
            // state cancels it.
            if (playbackState == Player.STATE_BUFFERING) {
                handler?.removeCallbacks(it)
                handler?.postDelayed(it, stallTimeoutMs)
            } else {
                handler?.removeCallbacks(it)
            }
        }
        if (playbackState == Player.STATE_ENDED) {
            videoPlaybackEnded()
        }
        setBuffering(playbackState == Player.STATE_BUFFERING && playWhenReady)
        // Controls are requested only when playback is not requested and the data is explicitly
        // paused.
        setControlsVisible(!playWhenReady && videoData != null && (videoData!!.isPaused == true))
        // Buffering or ready clears the looping state that an earlier error set.
        if ((playbackState == Player.STATE_BUFFERING) || (playbackState == Player.STATE_READY)) {
            setLooping(false)
        }
        // readyTime: first buffering moment after playback was requested
        if (playWhenReady && playbackState == Player.STATE_BUFFERING && readyTime == null) {
            readyTime = System.currentTimeMillis()
        }

        // The first READY with playWhenReady after setItem sends the "start" event and reports
        // load time.
        if (!startTracked && playWhenReady && playbackState == Player.STATE_READY) {
            startTracked = true
            val now = System.currentTimeMillis()
            // Load time is now minus readyTime, or 0 when no buffering came first.
            val timeLoading = now - (readyTime ?: now)
            ResourceHelper.logger?.getTrackingProvider()?.trackEvent(
                videoData?.baseTrackingData,
                "start", mapOf("var3" to !VideoPreferences.autoPlay)
            )
            videoData?.let { data ->
                getOnProgressUpdate()?.invoke(data , timeLoading, videoSizeKey ?: "")
            }
        }
        // Stored last, so the edge checks above compare with the previous callback's state.
        lastPlaybackState = playbackState
    }

    final override fun onPositionDiscontinuity(reason: Int) {
        when (reason) {
            // Only automatic transitions to the next item count as playback end; other reasons are
            // ignored.
            Player.DISCONTINUITY_REASON_AUTO_TRANSITION -> {
                videoPlaybackEnded()
            }
        }
    }



    /**
     * These listener callbacks are final no-ops, so subclasses cannot react to them.
     */
    final override fun onAudioAttributesChanged(audioAttributes: AudioAttributes) {}

    final override fun onAudioSessionIdChanged(audioSessionId: Int) {}

    final override fun onAvailableCommandsChanged(availableCommands: Player.Commands) {}

    final override fun onCues(cues: MutableList<Cue>) {}

    final override fun onDeviceInfoChanged(deviceInfo: DeviceInfo) {}

    final override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {}

    final override fun onEvents(player: Player, events: Player.Events) {}

    final override fun onIsLoadingChanged(isLoading: Boolean) {}

    final override fun onIsPlayingChanged(isPlaying: Boolean) {}

    final override fun onLoadingChanged(isLoading: Boolean) {}

    final override fun onMediaItemTransition(mediaItem: MediaItem?, mediaItemTransitionReason: Int) {}

    final override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {}

    final override fun onMetadata(metadata: Metadata) {}

    final override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {}

    final override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {}

    /**
     * Unlike its neighbours this one stays open, so subclasses may observe raw state changes.
     */
    override fun onPlaybackStateChanged(playbackState: Int) {}

    final override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {}

    final override fun onPlayerErrorChanged(error: PlaybackException?) {}

    final override fun onPlaylistMetadataChanged(mediaMetadata: MediaMetadata) {}

    final override fun onPositionDiscontinuity(oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) {}

    override fun onRenderedFirstFrame() {
        // The first frame hides the thumbnail and any error controls.
        thumbnailVisibility = View.GONE
        setLooping(false)
    }

    final override fun onRepeatModeChanged(repeatMode: Int) {}

    final override fun onSeekProcessed() {}

    final override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {}

    final override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {}

    final override fun onSurfaceSizeChanged(width: Int, height: Int) {}

    /**
     * Open so subclasses may react to timeline changes.
     */
    override fun onTimelineChanged(timeline: Timeline, reason: Int) {}

    final override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters) {}

    final fun onTracksChanged(trackGroups: TrackGroupArray, trackSelections: TrackSelectionArray) {}

    final override fun onTracksChanged(tracks: Tracks) {}

    final override fun onVideoSizeChanged(videoSize: VideoSize) {
        // Overwritten on every size change; only the latest size is reported with the "start"
        // event.
        videoSizeKey = "${videoSize.width}_${videoSize.height}"
    }

    override fun onVideoLoaded() {
    }

    final override fun onVolumeChanged(volume: Float) {
    }

    override fun resetPlayer(): Unit? {
        // Adds this view model to the helper's playback listeners once; returns null without a
        // helper and Unit otherwise.
        return playerHelper?.let {
            val listeners = it.playbackListener.listeners
            if (!listeners.contains(this)) {
                listeners.add(this)
            }
            Unit
        }
    }


    fun deleteObserverCallback() {
        // Undoes the registration made by onPlayerPaused; releasePlayer calls it.
        VideoPreferences.getInstance().deleteObserver(this)
    }

    override fun setZtoroCallback(player: ToroAudioPlayable) {
        // Captured before the old helper is paused and released, so the new helper can resume
        // playback.
        val wasPlaying = toroPlayer?.isPlaying() == true
        onPlayerReady()
        // Read before onPlayerReleased, because releasePlayer sets playerHelper to null; a missing
        // value falls back to a fresh PlaybackInfo.
        var playbackInfo = playerHelper?.playbackInfo
        onPlayerReleased()
        if (playbackInfo == null) playbackInfo = PlaybackInfo()
        playerHelper = player
        resetPlayer()
        val container = this.container
        // Without a container the new helper is assigned and listened to but not prepared.
        if (container != null) {
            onPlayerPaused()
            player.container = container
            player.prepare(playbackInfo, true)
            // Mute state follows the global autoplay preference: false mutes, true unmutes.
            setAutoPlay(VideoPreferences.autoPlay)
            if (wasPlaying) {
                ResourceHelper.logger?.logMessage("Recovered and starts playing")
                player.startPlayback()
            }
        }

    }

    fun createPlayerHelper(player: Playable) {
        // Does nothing when no helper exists, so a decoder retry only replaces a live helper.
        if (playerHelper != null) {
            val builder = ToroAudioPlayable.Builder()
            builder.host = player
            builder.uri = Uri.parse(videoData?.url ?: "")
            builder.config = videoData?.snippetVideoConfig
            var helper: ToroAudioPlayable? = null
            val target = builder.host
            if (target != null) {
                // reuse the creator cached for the default config
                val factory = PlayerHelperFactory.getInstance(target.playerView.context)
                val config = factory.getDefaultConfig()
                var creator = factory.creators[config]
                if (creator == null) {
                    creator = ZToroRenderersFactory(factory, config)
                    factory.creators[config] = creator
                }
                helper = ToroAudioPlayable(target, builder.uri, creator, true, true)
                helper.config = builder.config
                // The new helper starts with autoPlay off; setZtoroCallback starts playback if the
                // old one was playing.
                helper.autoPlay = false
            }
            helper?.let { setZtoroCallback(it) }
        }
    }

    open fun startPlayback(toroPlayer: Playable, container: Container, playbackInfo: PlaybackInfo?, shouldPlayerWhenReady: Boolean, autoPlay: Boolean?, ztoroAutoPlay: Boolean?) {
        // The helper is rebuilt when none exists or the bound id changed since the last build,
        // e.g. after setItem with a different item.
        if (playerHelper == null || videoId != (videoData?.id ?: null)) {
            if (playerHelper != null) releasePlayer()
            val builder = ToroAudioPlayable.Builder()
            builder.host = toroPlayer
            builder.uri = Uri.parse(videoData?.url ?: "")
            builder.config = videoData?.snippetVideoConfig
            // A null ztoroAutoPlay defaults to autoplaying.
            builder.autoPlay = ztoroAutoPlay ?: true
            playerHelper = builder.build()
            resetPlayer()
            onPlayerPaused()
        }
        // Recorded after any rebuild so the next call with the same item reuses the helper.
        videoId = videoData?.id ?: null
        playerHelper?.apply {
            this.container = container
            // Prepared on every call, even when the helper was reused.
            this.prepare(playbackInfo, shouldPlayerWhenReady)
        }
        // An explicit autoPlay wins; otherwise the global preference decides mute state.
        setAutoPlay(autoPlay ?: VideoPreferences.autoPlay)
    }

    open fun resumePlayer() {
        // All VideoPreferences observers get a ChangeEvent before this one starts, which calls
        // onVideoChanged on each.
        VideoPreferences.getInstance().notifyChange(VideoPreferences.ChangeEvent())
        videoData?.setPlaying(true)
        playerHelper?.startPlayback()
        onFullScreenToggled()
        onVideoStarted()
        onControlsShown()
        videoData?.let { getOnPlayListener2()?.invoke(it) }

    }

    fun releasePlayer() {
        unregisterNetworkCallback()
        onPlayerStopped()
        playerHelper?.let {
            // Pending messages are dropped so no delayed callback reaches a released controller.
            it.messageHandler.removeCallbacksAndMessages(null) // avoid any delayed callback
            it.container = null // forget the container
            it.playbackController.setPlayerView(null)
            val listenerGroup = it.playbackController.eventListener
            // Both the helper's playback listener and the controller's inner listener are removed
            // from the event group before the player is handed back.
            if (listenerGroup.listeners.contains(it.playbackListener)) {
                listenerGroup.listeners.remove(it.playbackListener)
            }
            val controller = it.playbackController
            val innerListener = controller.innerListener
            if (innerListener != null) {
                val group = controller.eventListener
                if (group.listeners.contains(innerListener)) {
                    group.listeners.remove(innerListener)
                }
                controller.innerListener = null
            }
            controller.setPlayerView(null)
            val player = controller.player
            if (player != null) {
                // The player is stopped and emptied before it goes back to the pool, so the next
                // borrower starts with no media.
                player.stop()
                player.clearMediaItems()
                if (controller.listenerAdded) {
                    player.removeListener(controller.eventListener)
                    controller.listenerAdded = false
                }
                // hand the player back to the pool of its creator
                val context = controller.playerProvider.context
                // Fails if the creator has no Context, since the pool is kept by the factory for
                // that context.
                Preconditions.checkNotNull(context, "ExoCreator has no Context")
                val provider = PlayerHelperFactory.getInstance(context)
                val creator = controller.playerProvider
                // Pools are kept per creator and created lazily with PlayerProvider.POOL_SIZE
                // capacity.
                var pool = provider.playerPools[creator]
                if (pool == null) {
                    pool = Pools.SimplePool(PlayerProvider.POOL_SIZE)
                    provider.playerPools[creator] = pool
                }
                pool.release(player)
            }
            // Controller fields are cleared so a later prepare builds a new player and media
            // source.
            controller.player = null
            controller.playerListener = null
            controller.mediaSource = null
            controller.sourcePrepared = false
        }
        playerHelper = null
        deleteObserverCallback()
    }

    override fun setAutoPlay(autoPlay: Boolean) {
        // autoPlay here means sound: true unmutes and false mutes the helper.
        if (autoPlay) {
            playerHelper?.unmute()
        } else {
            playerHelper?.mute()
        }
    }

    fun reattachPlayer() {
        // Reattach player (same instance)
        playerHelper?.let {
            // Clearing playerListener before prepare lets the same helper set up its player again
            // before playback resumes.
            it.playbackController.playerListener = null
            it.prepare(it.playbackInfo, it.playWhenReady)
        }
        resumePlayer()
    }

    fun trackAutoPlayIfNeeded() {
        // The flag on the data makes the autoplay tracking run once per data object, not once per
        // bind.
        if (videoData?.isAutoPlayTracked == false) {
            videoData?.isAutoPlayTracked = true
            trackPlayPause(true, true)
        }
    }

    open fun getOnPlayListener2(): ((BaseVideoData) -> Unit)? {
        // The returned lambda is never null here, but subclasses may override this to return null.
        return actionPlay
    }

    fun getOnPauseAction(): (BaseVideoData?) -> Unit {
        return actionPause
    }

    override fun getOnPauseListener(): ((BaseVideoData, Long, Long, Boolean, Boolean) -> Unit)? {
        return playbackEndCallback
    }

    override fun getOnPlayListener(): ((BaseVideoData, Long, Long, Boolean, Boolean) -> Unit)? {
        return playbackStartCallback
    }

    override fun getOnVideoChangedListener(): ((BaseVideoData?) -> Unit)? {
        return errorCallback
    }

    override fun onFullScreenToggled() {

    }

    override fun onVideoChanged() {

    }

    // Network unregister
    fun unregisterNetworkCallback() {
        networkCallback?.let {
            // Failures while unregistering are logged, and the field is cleared in every case.
            try {
                connectivityManager?.unregisterNetworkCallback(it)
            } catch (e: Exception) {
                ResourceHelper.logThrowable(e)
            }
            networkCallback = null
        }
    }

    fun getVideoConfig(): VideoConfig? {
        // Fullscreen data in fullscreen mode uses the fullscreen config; all other cases use the
        // snippet config.
        return if (videoData is VideoViewFullscreenData && (videoData as VideoViewFullscreenData).isFullscreen) {
            videoData?.fullScreenVideoConfig
        } else {
            videoData?.snippetVideoConfig
        }
    }

    open val isConfigAutoplay: Boolean
        get() {
            val videoConfig = getVideoConfig()
            // Autoplay holds only when the selected config's autoplay equals 1.
            return videoConfig?.autoplay != null && videoConfig.autoplay == 1
        }

    final override fun update(o: Observable?, arg: Any?) {
        // Only events from the VideoPreferences singleton are handled; AutoPlayEvent and MuteEvent
        // both go to onAutoPlayChanged and so to setAutoPlay.
        if (o == VideoPreferences.getInstance()) {
            if (arg is VideoPreferences.AutoPlayEvent) {
                onAutoPlayChanged(arg.value)
            } else if (arg is VideoPreferences.MuteEvent) {
                onAutoPlayChanged(arg.value)
            } else if (arg is VideoPreferences.ChangeEvent) {
                onVideoChanged()
            }
        }
    }

    override fun getOnProgressUpdate(): ((BaseVideoData, Long, String) -> Unit)? {
        return videoStartedCallback
    }

}
