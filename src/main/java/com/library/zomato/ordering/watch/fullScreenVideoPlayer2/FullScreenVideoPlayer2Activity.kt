/*
 * Shows a vertical, full-screen playlist of video snippets and plays one at a time. onCreate
 * styles the window, binds the views and sets up the list, then forces autoplay on. It then gets
 * the view model through VideoViewModelFactory, attaches the observers for overlay, title,
 * playlist, active index, video end, deeplink and share events, and last starts the playlist
 * fetch. updatePlayback plays the holder at one position and pauses the rest, while smooth scrolls
 * snap the target to the top. The autoplay flag captured at construction survives recreation and
 * restores the earlier preference on back.
 */
package com.library.zomato.ordering.watch.fullScreenVideoPlayer2

import android.animation.AnimatorInflater
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.gifting.TaggedObserver
import com.library.zomato.ordering.instructions.view.LiveDataObserver
import com.library.zomato.ordering.menucart.rv.viewholders.ClickDispatchListener
import com.library.zomato.ordering.menucart.rv.viewholders.ClickHandler
import com.library.zomato.ordering.menucart.views.ObserverDispatcher2
import com.library.zomato.ordering.menucart.views.UiEventDispatcher
import com.library.zomato.ordering.newpromos.view.SwitchingObserver
import com.library.zomato.ordering.watch.VideoV14EventsTracker
import com.library.zomato.ordering.watch.WatchUtils
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.network.Resource
import com.zomato.ui.android.baseClasses.BaseActivity
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.utils.StatusBarUtils
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.setFullScreenFlags
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import com.zomato.ui.lib.organisms.snippets.video.customViews.ZVideoTextSnippetType2
import com.zomato.ui.lib.organisms.snippets.video.utils.ToroPlayerHost
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences
import com.zomato.ui.lib.organisms.snippets.video.viewRenderer.VideoTextSnippetType2ViewRenderer
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoTextSnippetDataType2
import java.lang.ref.WeakReference

class FullScreenVideoPlayer2Activity : BaseActivity() {

    companion object {
        @JvmStatic
        fun shareVideo(activity: FullScreenVideoPlayer2Activity) {
            // After a platform is picked, the click is tracked with the first result's tracking
            // data, but only when the latest fetch result has SUCCESS status; otherwise nothing is
            // tracked.
            WatchUtils.share(activity, activity.viewModel?.getShareData()?.sharableText) { platform ->
                activity.viewModel?.repository?.resultLiveData?.value?.let { res ->
                    if (res.status == Resource.Status.SUCCESS) {
                        VideoV14EventsTracker.trackPlaylistShareClick(platform, (res.data?.results?.getOrNull(0)?.snippetData as? VideoTextSnippetDataType2)?.trackingDataList)
                    }
                }
            }
        }
    }

    /**
     * -1 matches no adapter position, so the first updatePlayback call runs even for position 0.
     */
    internal var currentIndex = -1

    /**
     * Lazy, so viewModel is read when the adapter is first used. The renderer keeps only a weak
     * reference to it and gets null if viewModel is not a VideoInteraction.
     */
    internal val adapter by lazy {
        UniversalAdapter(
            listOf(
                VideoTextSnippetType2ViewRenderer(
                    WeakReference(
                        viewModel as? ZVideoTextSnippetType2.VideoInteraction
                    )
                )
            )
        )
    }

    lateinit var backButton: ZIconFontTextView
    lateinit var overlay: NitroOverlay<NitroOverlayData>
    lateinit var pageTitle: ZTextView
    lateinit var videoContainer: Container
    lateinit var shareButton: ZIconFontTextView
    /**
     * Read at construction, before onCreate forces autoplay on, so it holds the user's earlier
     * setting. On recreation it is taken from the saved instance state.
     */
    var shouldRestoreAutoplay = !VideoPreferences.autoPlay
    var viewModel: FullScreenVideoViewModel? = null

    /**
     * Smooth scrolls go through SnapScroller, so the target item lands aligned with the top of the
     * list instead of only being scrolled into view.
     */
    internal val layoutManager = object : LinearLayoutManager(this@FullScreenVideoPlayer2Activity) {
        override fun smoothScrollToPosition(recyclerView: RecyclerView?, state: RecyclerView.State?, position: Int) {
            val smoothScroller: RecyclerView.SmoothScroller = SnapScroller(recyclerView?.context)
            smoothScroller.targetPosition = position
            startSmoothScroll(smoothScroller)
        }
    }

    /**
     * Returns at once when position is already current; otherwise walks every adapter position.
     * With five items and position 2, holder 2 plays and holders 0, 1, 3 and 4 pause. Positions
     * with no laid-out holder, or with a holder that is not a ToroPlayerHost, are skipped.
     */
    fun updatePlayback(position: Int) {
        if (currentIndex == position)
            return

        currentIndex = position

        for (i in 0 until adapter.itemCount) {
            if (i == position) {
                (videoContainer.findViewHolderForAdapterPosition(i) as? ToroPlayerHost)?.play()
            } else {
                (videoContainer.findViewHolderForAdapterPosition(i) as? ToroPlayerHost)?.pause()
            }
        }
    }

    override fun onBackPressed() {
        // Autoplay was switched on for this screen; switch it back off if it was off before
        if (VideoPreferences.autoPlay && shouldRestoreAutoplay) {
            VideoPreferences.autoPlay = false
        }
        // finish is called directly in place of the default back handling.
        finish()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved because after recreation the constructor would read VideoPreferences.autoPlay
        // after this screen set it to true, losing the earlier value.
        outState.putBoolean("shouldRestoreAutoplay", shouldRestoreAutoplay)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ViewUtils.setStatusBarColorSafe(this, R.color.sushi_black)
        StatusBarUtils.clearLightStatusBar(this)
        window?.apply {
            setFullScreenFlags(this)
            setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
        super.onCreate(savedInstanceState)
        // Restored after super.onCreate; the constructor value is the fallback when the key is
        // absent.
        savedInstanceState?.let { shouldRestoreAutoplay = it.getBoolean("shouldRestoreAutoplay", shouldRestoreAutoplay) }
        ViewUtils.setFullscreenLayout(window)
        setContentView(R.layout.activity_full_screen_video_player2)

        backButton = findViewById(R.id.backButton)
        overlay = findViewById(R.id.overlay)
        pageTitle = findViewById(R.id.pageTitle)
        videoContainer = findViewById(R.id.rv)
        shareButton = findViewById(R.id.shareButton)
        // Set only after shouldRestoreAutoplay was captured, so the flag still reflects the
        // preference from before this screen.
        VideoPreferences.autoPlay = true

        backButton.apply {
            stateListAnimator = AnimatorInflater.loadStateListAnimator(this@FullScreenVideoPlayer2Activity, R.animator.scale_animator)
            setOnClickListener(ClickHandler(this@FullScreenVideoPlayer2Activity, 24))
        }

        shareButton.apply {
            stateListAnimator = AnimatorInflater.loadStateListAnimator(this@FullScreenVideoPlayer2Activity, R.animator.scale_animator)
            setOnClickListener(ClickDispatchListener(this@FullScreenVideoPlayer2Activity, 13))
        }

        videoContainer.apply {
            layoutManager = this@FullScreenVideoPlayer2Activity.layoutManager
            cacheManager = com.zomato.ui.atomiclib.utils.video.toro.DefaultCacheManager
            playerSelector = com.zomato.ui.lib.organisms.snippets.video.utils.PlayerSelector.maxAreaSelector

            addItemDecoration(SpacingItemDecoration(object : SpacingItemDecoration.SpacingProvider {
                // Every item gets the same bottom gap, read from resources on each query.
                override fun getSpacingConfiguration(position: Int, view: View, parent: RecyclerView): SpacingConfiguration {
                    return object : SpacingConfiguration {
                        override val bottomSpacing: Int get() {
                            return ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
                        }

                        override val topSpacing: Int get() {
                            return Integer.MIN_VALUE
                        }

                        override val leftSpacing: Int get() {
                            return Integer.MIN_VALUE
                        }

                        override val rightSpacing: Int get() {
                            return Integer.MIN_VALUE
                        }
                    }
                }
            }))
        }

        // The factory reads the intent's query params, so the repository is built with them when
        // the view model is first created.
        viewModel = ViewModelProvider(this, VideoViewModelFactory(this)).get(FullScreenVideoViewModel::class.java)

        // Overlay updates and seekbar share events both go through ActivityLiveDataObserver, with
        // kinds 0 and 1.
        viewModel?.overlayLiveData?.observe(this, ActivityLiveDataObserver<Any?>(this, 0))
        viewModel?.titleLiveData?.observe(this, LiveDataObserver(this, 22))
        viewModel?.playlistLiveData?.observe(this, SwitchingObserver(this, 10))
        viewModel?.activeIndexLiveData?.observe(this, TaggedObserver(this, 10))
        viewModel?.videoEndedEvent?.observe(this, UiEventDispatcher(this, 16))
        viewModel?.deeplinkEvent?.observe(this, ObserverDispatcher2(this, 13))
        viewModel?.seekbarEvent?.observe(this, ActivityLiveDataObserver(this, 1))
        // The fetch starts only once every observer is attached.
        viewModel?.repository?.fetchPlaylist()
    }
}
