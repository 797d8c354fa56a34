/*
 * Runs a paged list of location video snippets. The repository fetches pages and calls back
 * showLocationVideos or onError, which fill the SnippetAdapter or show overlays. A scroll listener
 * asks for the next page near the end and appends a footer once totalCount videos are loaded.
 * isRefreshing and isPaginating gate pagination. Snippet events are forwarded to
 * LocationVideosListener and logged through SneakPeekTracker or AnalyticsEvent2.
 */
package com.application.zomato.newRestaurant.editorialReview.viewModel

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.newRestaurant.editorialReview.adapter.SnippetAdapter
import com.application.zomato.newRestaurant.editorialReview.model.data.EditorialReview
import com.application.zomato.newRestaurant.editorialReview.model.data.HeaderData
import com.application.zomato.newRestaurant.editorialReview.model.data.LocationVideoSnippetData
import com.application.zomato.newRestaurant.editorialReview.model.repository.LocationVideosRepository
import com.application.zomato.tabbed.data.TrackingData
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.AnalyticsEvent2
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.android.footer.data.FooterData
import com.zomato.ui.android.footer.viewmodel.FooterViewModel
import com.zomato.ui.android.simpleRvActivity.RecyclerOverlayViewModel
import com.zomato.ui.android.zvideo.SneakPeekTracker
import com.zomato.ui.atomiclib.utils.rv.adapter.BaseItemAdapter
import com.zomato.ui.atomiclib.utils.rv.mvvm.MvvmRecyclerAdapter
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.utils.PlayerSelector
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoFrameCache

class LocationVideosViewModel(
    internal val repository: LocationVideosRepository,
    private val listener: LocationVideosListener?,
    private val trackingData: TrackingData? = null,
    initialPosition: Int? = 0
) : RecyclerOverlayViewModel<SnippetAdapter>(),
    SnippetAdapter.SnippetInteraction,
    LocationVideosRepository.LocationVideosView {

    /**
     * Set by onError and cleared by onRefresh; while true, scrolling near the end requests no new
     * page.
     */
    private var isRefreshing: Boolean = false
    /**
     * Set when the scroll listener posts a page request; cleared by showLocationVideos or onError,
     * so only one request runs at a time.
     */
    private var isPaginating: Boolean = false
    /**
     * Ensures the end-of-list footer is appended once, even though the check runs on every scroll
     * event.
     */
    private var isFooterAdded: Boolean = false
    /**
     * Guards bind so repeated binds don't stack another LocationVideoSpacingDecoration.
     */
    private var isScrollListenerAdded: Boolean = false

    /**
     * The listener is set before the first fetch so the repository's callbacks reach this
     * instance.
     */
    init {
        repository.listener = this
        repository.fetchLocationVideos()
    }

    override fun createAdapter2(): SnippetAdapter {
        return SnippetAdapter(this)
    }

    override fun createLayoutManager(context: Context): RecyclerView.LayoutManager {
        return object : LinearLayoutManager(context) {
            override fun smoothScrollToPosition(recyclerView: RecyclerView?, state: RecyclerView.State?, position: Int) {
                val linearSmoothScroller = object : LinearSmoothScroller(recyclerView?.context) {
                    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                        // The scroll time per pixel shrinks as density grows; at 480 dpi it is 25
                        // / 480 * 1.25, about 0.065 ms per pixel.
                        return 25f / displayMetrics.densityDpi * 1.25f
                    }

                    override fun getVerticalSnapPreference(): Int {
                        // -1 is LinearSmoothScroller.SNAP_TO_START, so the target item settles
                        // with its top at the list's top.
                        return -1
                    }

                }
                linearSmoothScroller.targetPosition = position
                startSmoothScroll(linearSmoothScroller)
            }
        }
    }

    override fun createItemDecoration(): RecyclerView.OnScrollListener? {
        return object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
                // Load the next page when close to the end of the list
                if (!isRefreshing && !isPaginating && linearLayoutManager.itemCount <= linearLayoutManager.findLastVisibleItemPosition() + 3) {
                    // Only requests more while fewer than totalCount videos are held. The flag is
                    // set before posting so later scroll events skip this branch.
                    if (repository.videos.size < repository.totalCount) {
                        isPaginating = true
                        recyclerView.post(androidx.activity.g(this@LocationVideosViewModel, 8))
                        return
                    }
                }
                // Runs on any scroll once all videos are in. With totalCount 0 and no videos, the
                // first scroll already appends the footer.
                if (repository.videos.size >= repository.totalCount && !isFooterAdded) {
                    (createAdapter() as SnippetAdapter).addItem(
                        (createAdapter() as SnippetAdapter).itemCount,
                        FooterData(null, null, null, false)
                    )
                    isFooterAdded = true
                }
            }
        }
    }

    override fun bind(recyclerView: RecyclerView) {
        super.bind(recyclerView)
        if (!isScrollListenerAdded) {
            recyclerView.addItemDecoration(LocationVideoSpacingDecoration())
            isScrollListenerAdded = true
        }
        // A player selector can only be set when the list is a video Container.
        if (recyclerView !is Container) return
        recyclerView.setPlayerSelector(PlayerSelector.maxAreaSelector)
    }

    /**
     * Retry from an overlay. With no videos the full-screen empty overlay shows; otherwise an
     * inline overlay is shown at the end, replacing an overlay already in the last slot rather
     * than adding a second. Either way a new fetch starts.
     */
    override fun onOverlayClick(type: NitroOverlayData) {
        if (repository.videos.isEmpty()) {
            showEmptyOverlay()
        } else {
            ncvOverlay.overlayType = 2
            if (isLastItemOverlay) {
                createAdapter().setItem(createAdapter().itemCount - 1, ncvOverlay)
            } else {
                createAdapter().addItem(createAdapter().itemCount, ncvOverlay)
            }
        }
        repository.fetchLocationVideos()
    }

    fun showEmptyOverlay() {
        progressOverlay.overlayType = 3
        setProgressOverlay(progressOverlay)
    }

    /**
     * Clearing isPaginating here lets the scroll listener request the following page.
     */
    override fun showLocationVideos(videoSnippetItems: java.util.ArrayList<LocationVideoSnippetData>) {
        hideOverlay()
        removeOverlayItem()
        isPaginating = false
        // Cached frames for the incoming videos' URLs are evicted; snippets with no URL are
        // skipped.
        VideoFrameCache.instance.evictFrames(
            videoSnippetItems.mapNotNullTo(ArrayList()) { it.videoUrl }
        )
        // An empty adapter means this is the first page. The header goes in at position 0 and the
        // page-load event is logged only then; later pages are appended below it.
        if ((createAdapter() as SnippetAdapter).itemCount == 0) {
            (createAdapter() as SnippetAdapter).addItem(
                0,
                HeaderData(repository.imageUrl ?: "", repository.headingSubtext ?: "")
            )
            trackingData?.let {
                JumboLogger.trackEvent(
                    "videos_page_loaded",
                    it.triggerPage,
                    it.triggerIdentifier,
                    it.triggerCount.toString(),
                    "passive"
                )
            }
        }
        BaseItemAdapter.appendAll(
            (createAdapter() as SnippetAdapter),
            videoSnippetItems
        )
        listener?.onPageLoaded()
    }

    /**
     * A failed load clears isPaginating but sets isRefreshing, so scrolling won't retry until
     * onRefresh runs.
     */
    override fun onError(errorMessage: String?) {
        hideOverlay()
        removeOverlayItem()
        isRefreshing = true
        isPaginating = false
        // A null listener counts as playback unavailable and gives type 0.
        val ncvType = if (listener?.isPlaybackAvailable() == true) {
            1
        } else {
            0
        }
        // With nothing loaded, the failure takes over the whole screen and is logged; otherwise an
        // inline overlay appears below the loaded videos.
        if (repository.videos.isEmpty()) {
            progressOverlay.overlayType = 1
            progressOverlay.ncvType = ncvType
            setProgressOverlay(progressOverlay)
            trackingData?.let {
                JumboLogger.trackEvent(
                    "videos_page_load_failed",
                    it.triggerPage,
                    it.triggerIdentifier,
                    it.triggerCount.toString(),
                    "passive"
                )
            }
        } else {
            showNcvOverlay(ncvType)
        }
    }

    /**
     * Shows the same overlays as onOverlayClick but starts no fetch, and clears isRefreshing so
     * pagination can resume.
     */
    override fun onRefresh() {
        if (repository.videos.isEmpty()) {
            showEmptyOverlay()
        } else {
            ncvOverlay.overlayType = 2
            if (isLastItemOverlay) {
                createAdapter().setItem(createAdapter().itemCount - 1, ncvOverlay)
            } else {
                createAdapter().addItem(createAdapter().itemCount, ncvOverlay)
            }
        }
        isRefreshing = false
    }

    override fun onVideoPlayed(
        data: LocationVideoSnippetData,
        duration: Long,
        totalDuration: Long,
        isExitEvent: Boolean,
        isMuted: Boolean
    ) {
        val resId = data.restaurant?.id ?: 0
        val url = data.videoUrl
        // Negative durations are reported as 0, and a negative total becomes an empty string; for
        // example, -5 and -1 give 0 and "".
        val videoProgressDuration = if (duration < 0) 0L else duration
        val resourceDuration = if (totalDuration < 0) "" else totalDuration.toString()

        // Exit events are logged as auto play, others as manual play.
        if (isExitEvent) {
            SneakPeekTracker.trackAutoPlay(1, resId, url, videoProgressDuration, isMuted, resourceDuration)
        } else {
            SneakPeekTracker.trackManualPlay(1, resId, url, videoProgressDuration, isMuted, resourceDuration, false)
        }
    }

    override fun onVideoPaused(
        data: LocationVideoSnippetData,
        duration: Long,
        totalDuration: Long,
        isExitEvent: Boolean,
        isMuted: Boolean
    ) {
        val resId = data.restaurant?.id ?: 0
        val url = data.videoUrl
        val videoProgressDuration = if (duration < 0) 0L else duration
        val resourceDuration = if (totalDuration < 0) "" else totalDuration.toString()
        // Exit events are logged as auto pause, others as manual pause.
        if (isExitEvent) {
            SneakPeekTracker.trackAutoPause(1, resId, url, videoProgressDuration, isMuted, resourceDuration)
        } else {
            SneakPeekTracker.trackManualPause(1, resId, url, videoProgressDuration, isMuted, resourceDuration, false)
        }
    }

    override fun onPlaybackEnded(data: LocationVideoSnippetData?) {
         // Passes the adapter position after the finished item. If data isn't in the adapter,
         // indexOfFirst returns -1 and the listener gets 0.
         listener?.onVideoSelected((createAdapter() as SnippetAdapter).items.indexOfFirst { it == data } + 1)
    }

    override fun onFullScreenRequested(
        position: Int,
        info: PlaybackInfo,
        data: BaseVideoData?
    ) {
        listener?.onVideoStarted(position, info, data)
        // A null video or URL is logged with an empty URL.
        SneakPeekTracker.trackScreenMode(position, 1, data?.url ?: "")
    }
    override fun onFooterAction(actionData: String?) {
        listener?.onFooterAction(actionData)
    }
    /**
     * The position, not a restaurant id, is sent as the event's objectId.
     */
    override fun onPositionChanged(currentPosition: Int) {
        listener?.onRestaurantSelected(currentPosition)
        val builder = AnalyticsEvent2.Builder()
        builder.eventName = "visited_restaurant_page"
        builder.triggerPage = "sneak_peek_home"
        builder.action = "tapped_restaurant"
        builder.objectType = "restaurant"
        builder.objectId = currentPosition.toString()
        builder.interactionType = "button_tap"
        builder.send()
    }

    override fun onVideoTapped(data: LocationVideoSnippetData) {
        // Taps on snippets with no restaurant, or a restaurant id of 0, are ignored.
        val restaurantId = data.restaurant?.id ?: return
        if (restaurantId != 0) {
            SneakPeekTracker.trackViewClick(restaurantId, 1, data.videoUrl)
            listener?.onReviewVideoSelected(data.editorialReview, restaurantId)
        }
    }

    override fun onVisibilityChanged(resId: Int, isBookmarked: Boolean) {
        // isBookmarked false logs a bookmark event; true logs an unbookmark event.
        if (!isBookmarked) {
            val builder = AnalyticsEvent2.Builder()
            builder.eventName = "bookmarked_restaurant"
            builder.triggerPage = "sneak_peek_home_page"
            builder.action = "tapped_rest_bookmark"
            builder.objectType = "restaurant"
            builder.objectId = resId.toString()
            builder.interactionType = "button_tap"
            builder.send()
        } else {
            val builder = AnalyticsEvent2.Builder()
            builder.eventName = "unbookmark_restaurant"
            builder.triggerPage = "sneak_peek_home_page"
            builder.action = "restaurant_snippet_bookmark_button"
            builder.objectType = "restaurant"
            builder.objectId = resId.toString()
            builder.interactionType = "button_tap"
            builder.send()
        }
    }

    fun onLaunchChromeTab(position: Int, url: String?) {
        listener?.onItemClicked(url)

        SneakPeekTracker.trackShare(position, 1, url)
    }

    /**
     * This calls the listener's onRefresh, not this class's onRefresh, so no overlay state changes
     * here.
     */
    fun onUrlLoadFailed() {
        listener?.onRefresh()
    }

    override fun onMuteToggled(data: LocationVideoSnippetData, isMuted: Boolean, position: Long) {
        SneakPeekTracker.trackSound(data.restaurant?.id ?: 0, data.videoUrl, 1, false, isMuted, position)
    }

    override fun onVideoLagTimeReported(
        data: LocationVideoSnippetData,
        lagduration: Long,
        resolution: String
    ) {
        val resId = data.restaurant?.id ?: 0
        // A null video URL is logged as an empty string.
        SneakPeekTracker.trackLag(resId, 1,lagduration, data.videoUrl ?: "", resolution)
    }

    override fun onVideoErrorTracked(data: LocationVideoSnippetData) {
        val resId = data.restaurant?.id ?: 0
        SneakPeekTracker.trackError(resId, 1, data.videoUrl)
    }

    override fun onVideoResolved(position: Int, resolution: String) {
    }

    override fun onVideoRetry() {
    }

    /**
     * Host callbacks this view model forwards to. Because it extends
     * FooterViewModel.ActionListener, onFooterAction can be passed straight through.
     */
    interface LocationVideosListener : FooterViewModel.ActionListener {

        fun onVideoSelected(position: Int)

        fun onVideoStarted(initialPosition: Int, info: PlaybackInfo?, data: BaseVideoData?)

        fun onRefresh()

        fun onReviewVideoSelected(editorialReview: EditorialReview?, initialPosition: Int)

        fun isPlaybackAvailable(): Boolean

        fun onItemClicked(url: String?)

        fun onPageLoaded()

        fun onRestaurantSelected(currentPosition: Int)

    }

    override fun onDestroy() {
        // Detaching first stops repository callbacks from reaching this destroyed view model;
        // mInitialized is set before the base teardown.
        repository.listener = null
        repository.mInitialized = true
        super.onDestroy()
    }

    override fun onCancel() {
    }
}
