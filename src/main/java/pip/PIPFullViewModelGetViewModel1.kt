/*
 * A full-screen video player view model for a picture-in-picture view. It won't resume unless the
 * view reports an attached player, keeps controls from auto-hiding and turns autoplay off. Its
 * player is built from the factory's default config plus the video data's URL and snippet config.
 * The getters hand the parent lambdas that record seek and watch-time totals on the video data, or
 * do nothing. seekStart is the state shared by the two tap callbacks, so the right-tap one must
 * run before the left-tap one for a span to make sense.
 */
package pip

import android.net.Uri
import com.google.android.exoplayer2.ui.PlayerView
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1VM
import com.zomato.ui.lib.organisms.snippets.video.customViews.ZExoSeekbar
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.ztorohelper.PlayerHelperFactory
import com.zomato.ui.lib.organisms.snippets.video.ztorohelper.ToroAudioPlayable
import java.lang.ref.WeakReference

class PIPFullViewModelGetViewModel1(
    view: WeakReference<PipGestureHelper.PipView>?,
    pipView: PipGestureHelper.PipView
) : FullScreenVideoPlayer1VM(
    pipView
) {
    /**
     * Held weakly, so once the view is collected or was null, resumePlayer returns early.
     */
    private val viewRef: WeakReference<PipGestureHelper.PipView>? = view

    override fun resumePlayer() {
        // The != true check treats a missing reference, a collected view and a false answer alike.
        if (viewRef?.get()?.isPlayerAttached() != true) {
            // play only when attached
            return
        }
        super.resumePlayer()
    }

    override fun getAutoHideControls(): Boolean {
        return false
    }

    override fun createPlayerManager(playerView: PlayerView?): ToroAudioPlayable {
        // The default player type: the default config, rebuilt unchanged.
        val config = PlayerHelperFactory
            .getInstance(playerView?.context).getDefaultConfig()
            .newBuilder()
            .build()
        val playerHelper =
            PlayerHelperFactory.getInstance(playerView?.context).getCreator(config)
        return ToroAudioPlayable.Builder()
            .apply {
                host = toroPlayer
                uri = Uri.parse(videoData?.url)
                this.config = videoData?.snippetVideoConfig
            }
            .buildWithPlayer(playerHelper)
    }

    override val isConfigAutoplay: Boolean
        get() = false


    override fun onMuteClicked() {
        super.onMuteClicked()
        // Runs after the parent's mute handling, then tells the pip view the player is paused.
        viewRef?.get()?.onPlayerPause()
    }


    private var seekStartAction: (ZExoSeekbar.SeekbarData?) -> Unit = { seekbarData ->
        seekStart = seekbarData
    }
    /**
     * Example: a seek start at 1,400 ms rounds to 1 s and an end at 5,600 ms rounds to 6 s, so 5 s
     * is added. A null start counts as 0, and a backward seek adds a negative amount.
     */
    private var seekEndAction: (ZExoSeekbar.SeekbarData?) -> Unit = { seekbarData ->
        // positions rounded to whole seconds
        val start = ((seekStart?.position ?: 0L) + 500) / 1000
        val end = ((seekbarData?.position ?: 0L) + 500) / 1000
        videoData?.totalSeekTime = (videoData?.totalSeekTime ?: 0L) + end - start
    }
    /**
     * Stamps the wall-clock start that the pause action later subtracts.
     */
    private var actionPlayAction: (BaseVideoData) -> Unit = {
        notifyPropertyChanged(426)
        videoData?.startWatchTime = System.currentTimeMillis()
    }
    private var actionPauseAction: (BaseVideoData) -> Unit = {
        videoData?.let { data ->
            notifyPropertyChanged(426)
            data.endWatchTime = System.currentTimeMillis()
            // Adds the milliseconds since the latest play stamp, so each play and pause pair
            // counts once toward the total.
            data.totalWatchTime =
                data.endWatchTime - data.startWatchTime + data.totalWatchTime
        }
    }
    private var outerTrackPlayAction: (
        BaseVideoData, currentPosInMilli: Long, totalDurationInMilli: Long, isFullScreen: Boolean, isBuffering: Boolean
    ) -> Unit = { _,_,_,_,_ ->

    }
    private var outerTrackPauseAction: (
        BaseVideoData, currentPosInMilli: Long, totalDurationInMilli: Long, isFullScreen: Boolean, isBuffering: Boolean
    ) -> Unit = { _,_,_,_,_ ->

    }
    private var forwardAction: (ZExoSeekbar.SeekbarData?) -> Unit = {
    }
    /**
     * Set only by seekStartAction and never cleared here, so repeated end callbacks reuse the same
     * start.
     */
    private var seekStart: ZExoSeekbar.SeekbarData? = null
    private var rewindAction: (ZExoSeekbar.SeekbarData?) -> Unit = {
    }
    private var outerLagTimeAction: (
        videoData: BaseVideoData, durationInMilli: Long, bufferId: String
    ) -> Unit = { _,_,_ ->
        // no-op
    }

    /**
     * Returns a no-op lambda rather than null.
     */
    override fun getOnProgressUpdate(): ((
        videoData: BaseVideoData, durationInMilli: Long, bufferId: String
    ) -> Unit)? {
        return outerLagTimeAction
    }

    override fun getOnPlayListener(): ((
        BaseVideoData,
        currentPosInMilli: Long,
        totalDurationInMilli: Long,
        isFullScreen: Boolean,
        isBuffering: Boolean
    ) -> Unit)? {
        return outerTrackPlayAction
    }

    override fun getOnPauseListener(): ((
        BaseVideoData,
        currentPosInMilli: Long,
        totalDurationInMilli: Long,
        isFullScreen: Boolean,
        isBuffering: Boolean
    ) -> Unit)? {
        return outerTrackPauseAction
    }

    override fun getRewindListener(): ((ZExoSeekbar.SeekbarData?) -> Unit)? {
        return rewindAction
    }

    override fun getForwardListener(): ((ZExoSeekbar.SeekbarData?) -> Unit)? {
        return forwardAction
    }

    /**
     * Hands out the pause bookkeeping, so each call of this listener closes a watch span.
     */
    override fun getOnProgressListener(): ((BaseVideoData) -> Unit )? {
        return actionPauseAction
    }

    override fun getOnPlayListener2(): ((BaseVideoData) -> Unit )? {
        return actionPlayAction
    }

    /**
     * The right tap stores the seek start.
     */
    override fun getOnRightTapListener(): ((ZExoSeekbar.SeekbarData?) -> Unit)? {
        return seekStartAction
    }

    /**
     * The left tap closes the seek span opened by the right tap.
     */
    override fun getOnLeftTapListener(): ((ZExoSeekbar.SeekbarData?) -> Unit)? {
        return seekEndAction
    }
}
