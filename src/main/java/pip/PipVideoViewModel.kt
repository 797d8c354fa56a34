/*
 * Adapts a full-screen video view model to a view reached through a weak reference. Resume happens
 * only while that view reports an attached player, and mute also calls the view's onPlayerPause.
 * The player is built with a custom buffering load control. Swappable lambda fields, handed out by
 * the listener getters, track seek distance and watch time on the current videoData, and the outer
 * tracking hooks default to no-ops.
 */
package pip

import android.net.Uri
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.ui.PlayerView
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1VM
import com.zomato.ui.lib.organisms.snippets.video.customViews.ZExoSeekbar.SeekbarData
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.toro.exoplayer.MediaSourceBuilder
import com.zomato.ui.lib.organisms.snippets.video.ztorohelper.PlayerHelperFactory
import com.zomato.ui.lib.organisms.snippets.video.ztorohelper.ToroAudioPlayable
import java.lang.ref.WeakReference

/**
 * viewReference is read on each call, so a collected view makes resume a no-op;
 * interactionListener goes only to the base class.
 */
class PipVideoViewModel(
    val viewReference: WeakReference<PipGestureHelper.PipView>?,
    interactionListener: PipGestureHelper.PipView?
) : FullScreenVideoPlayer1VM(interactionListener) {

    /**
     * Java callers see the setter as setAutoPlayFlag. isAutoPlayEnabled reports this value,
     * independent of isConfigAutoplay, which is always false.
     */
    @set:JvmName("setAutoPlayFlag")
    var autoPlay = true

    override fun resumePlayer() {
        // Skips resume if the reference is null, its view was collected or no player is attached;
        // != true folds all three into one check.
        if (viewReference?.get()?.isPlayerAttached() != true) return
        super.resumePlayer()
    }

    override fun onVideoLoaded() {
        super.onVideoLoaded()
    }

    override fun onMuteClicked() {
        super.onMuteClicked()
        // Runs after the base class has handled the mute click.
        viewReference?.get()?.onPlayerPause()
    }

    override fun createPlayerManager(playerView: PlayerView?): ToroAudioPlayable {
        // Starts from the factory default config, so only the media source builder and load
        // control differ.
        val builder = PlayerHelperFactory.getInstance(playerView?.context)
            .getDefaultConfig()
            .newBuilder()
        // r8 b(2000, 2500): playback starts after 2000 ms of buffer, 2500 ms after a rebuffer (as in StoryVideoVM).
        val loadControl = DefaultLoadControl.Builder()
            .setBufferDurationsMs(DefaultLoadControl.DEFAULT_MIN_BUFFER_MS, DefaultLoadControl.DEFAULT_MAX_BUFFER_MS, 2_000, 2_500)
            .build()

        builder.setMediaSourceBuilder(MediaSourceBuilder.DEFAULT)
        builder.loadControl = loadControl
        val modifiedConfig = builder.build()
        // The provider comes from the modified config, so the players it creates use the buffer
        // settings above.
        val playerProvider =
            PlayerHelperFactory.getInstance(playerView?.context).getCreator(modifiedConfig)

        val toroPlayable = ToroAudioPlayable.Builder()

        return toroPlayable.apply {
            host = toroPlayer
            uri = Uri.parse(videoData?.url)
            config = videoData?.snippetVideoConfig
        }.buildWithPlayer(playerProvider)
    }

    override fun getAutoHideControls(): Boolean = false

    override val isConfigAutoplay: Boolean
        get() = false

    override fun isAutoPlayEnabled(): Boolean = autoPlay

    var lastSeekPosition: SeekbarData? = null

    /**
     * Each call returns the var's current lambda, so reassigning seekEndAction or seekStartAction
     * changes what later calls hand out.
     */
    override fun getOnLeftTapListener() = seekEndAction

    override fun getOnRightTapListener() = seekStartAction

    var seekStartAction: (SeekbarData?) -> Unit = {
        lastSeekPosition = it
    }

    /**
     * Adds the rounded seek distance since seekStartAction: from 1400 ms to 5600 ms gives (6100 /
     * 1000) - (1900 / 1000) = 6 - 1 = 5 seconds. A backward seek subtracts, and a null position
     * counts as 0.
     */
    var seekEndAction: (SeekbarData?) -> Unit = {
        videoData?.apply {
            // Positions are rounded to whole seconds before the difference is added
            totalSeekTime += (((it?.position ?: 0L) + 500) / 1000 -
                    ((lastSeekPosition?.position ?: 0L) + 500) / 1000)
        }
    }

    override fun getOnPlayListener2() = playAction

    /**
     * Stamps the startWatchTime that pauseAction later subtracts, and notifies the same property
     * id that pauseAction does.
     */
    var playAction: (BaseVideoData?) -> Unit = {
        notifyPropertyChanged(426)
        videoData?.apply {
            startWatchTime = System.currentTimeMillis()
        }
    }

    override fun getOnPlayListener() = outerTrackPlayAction

    /**
     * No-op by default; callers replace it to receive play tracking values.
     */
    var outerTrackPlayAction: (BaseVideoData, totalPlayTimeInSeconds: Long, seekCount: Long, isMuted: Boolean, isAutoPlay: Boolean) -> Unit =
        { _, _, _, _, _ -> }

    override fun getOnProgressListener() = pauseAction

    /**
     * Relies on an earlier playAction: play at 10000 ms and pause at 13500 ms adds 3500 to
     * totalWatchTime. Two pauses in a row each add from the same start.
     */
    var pauseAction: (BaseVideoData?) -> Unit = {
        videoData?.apply {
            this@PipVideoViewModel.notifyPropertyChanged(426)
            endWatchTime = System.currentTimeMillis()
            totalWatchTime += endWatchTime - startWatchTime
        }
    }

    override fun getOnPauseListener() = outerTrackPauseAction

    var outerTrackPauseAction: (BaseVideoData, totalPlayTimeInSeconds: Long, seekCount: Long, isMuted: Boolean, isAutoPlay: Boolean) -> Unit =
        { _, _, _, _, _ -> }

    /**
     * Forward and rewind default to no-ops until reassigned.
     */
    var forwardAction: (SeekbarData?) -> Unit = {}
    override fun getForwardListener() = forwardAction

    var rewindAction: (SeekbarData?) -> Unit = {}
    override fun getRewindListener() = rewindAction

    override fun getOnProgressUpdate() = outerLagTimeAction

    /**
     * No-op by default; callers replace it to receive lag tracking values.
     */
    var outerLagTimeAction: (video: BaseVideoData, totalLagTime: Long, title: String) -> Unit =
        { _, _, _ -> }
}
