/*
 * Shows a horizontally paged carousel of snippet items with a dots indicator, gradient overlays, a
 * bottom-right tag and image, and a close icon, and can advance pages on a timer. setData stores
 * the data and styles the pager. It then lets setItemLayout size the view and pick the indicator,
 * builds a LoopPagerAdapter, and hands off to setBackgroundAndAutoScroll, which either jumps to a
 * start page or starts auto-scroll. Auto-scroll ticks come from a java.util.Timer thread and are
 * posted to the main thread through the pager; stopAutoScroll cancels the timer and clears the
 * main-thread Handler. Page selection, lifecycle changes, attach and detach, and video-player
 * callbacks all reach updateCurrentItem or updateMediaVideos. Those paths share mutable state
 * (currentPageIndex, autoScrollPaused and carouselData.shouldAutoScroll), so the order of calls
 * changes behaviour.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type19

import android.content.Context
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.viewpager.widget.ViewPager
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.SimpleImageDimension
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.overflowindicator.IndicatorConfig
import com.zomato.ui.atomiclib.data.overflowindicator.OverflowPagerIndicatorV2
import com.zomato.ui.atomiclib.data.text.ZTagData
import com.zomato.ui.atomiclib.uitracking.AtomicTrackingInteraction as Trackable
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.getScreenWidth
import com.zomato.ui.atomiclib.utils.getScreenWidthPx
import com.zomato.ui.atomiclib.utils.setBottomRoundOutline
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.setGradientBackground
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.loadZImageAndToggleVisibility
import com.zomato.ui.atomiclib.utils.setMarginsFromData
import com.zomato.ui.atomiclib.utils.setPaddingFromData
import com.zomato.ui.atomiclib.utils.setRoundedBackground
import com.zomato.ui.atomiclib.utils.setLayoutSize
import com.zomato.ui.atomiclib.utils.setIconDataWithFallback
import com.zomato.ui.lib.data.GradientDataProvider
import com.zomato.ui.lib.data.ViewPagerItemsHolder
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.inforail.type8.InfoRailType8Data
import com.zomato.ui.lib.organisms.snippets.interactions.SnippetInteraction
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoData
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoVM
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoView
import com.zomato.ui.lib.utils.applyGradientBackground
import java.lang.ref.WeakReference
import java.util.Timer
import java.util.TimerTask

/**
 * Binds ZCarouselGalleryRvData as a DataSetter, receives playback events from the video view
 * models it creates, and reports user actions through CarouselInteraction.
 */
open class CarouselGalleryView : ConstraintLayout,
    DataSetter<ZCarouselGalleryRvData>,
    MediaSnippetType1VideoVM.MediaSnippetType1VideoListener, CarouselGalleryCallback {
    /**
     * Set by startAutoScroll and cleared by stopAutoScroll. The timer task reads it on every tick,
     * so clearing it turns any tick already in flight into a no-op. onControlsUpdated also posts
     * it once.
     */
    private var autoScrollRunnable: Runnable? = null
    /**
     * Created by startAutoScroll when absent and again by setData; stopAutoScroll cancels it and
     * sets it to null. onAttachedToWindow restarts auto-scroll only while it is null.
     */
    private var autoScrollTimer: Timer? = null
    /**
     * Index the auto-scroll tick advances from. It changes only in the tick, in
     * setCurrentPageValue, in setData's id lookup, and on detach (reset to 0); onPageSelected does
     * not update it.
     */
    private var currentPageIndex = 0
    /**
     * Image that last received the zoom animation; its animation is cleared before the next page's
     * image starts zooming.
     */
    private var scaledImageView: ImageView? = null
    var carouselData: ZCarouselGalleryRvData? = null
    /**
     * Reset in setData so the first settled scroll on page 0 after a bind triggers one
     * onPageSelected(0).
     */
    private var firstPageSelectionHandled: Boolean = false
    /**
     * While true, onVideoStopped schedules no follow-up tick; setData and the STARTED lifecycle
     * branch set it back to false.
     */
    var autoScrollPaused: Boolean = false
    /**
     * Every callback goes through get(), so once the listener is collected its events are dropped.
     */
    var interaction: WeakReference<CarouselInteraction>? = null

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * First timer delay when the data gives no initialAutoScrollDelay and the zoom animation is
     * off.
     */
    private val initialAutoScrollDelay = 2000L // in millisecond
    /**
     * First timer delay when shouldScaleAnimate is true, unless the data overrides it.
     */
    private val initialAnimatedAutoScrollDelay = 5000L
    /**
     * Default period between ticks; it is also the zoom animation's duration.
     */
    private val autoScrollTime = 5000L // in millisecond
    /**
     * The zoom scales each axis from 1x to 1.2x around the image centre. For example, a 300 px
     * wide image ends 360 px wide, overflowing 30 px on each side.
     */
    private val scaleStartX = 1f
    private val scaleEndX = 1.2f
    private val scalePivotY = 0.5f
    /**
     * Runs on the main thread; stopAutoScroll removes all of its pending callbacks and messages.
     */
    val scrollHandler = Handler(Looper.getMainLooper())
    private var topGradientView: View
    private var bottomGradientView: View
    private var insideIndicator: OverflowPagerIndicatorV2
    private var outsideIndicator: OverflowPagerIndicatorV2
    /**
     * Points at either the inside or the outside indicator. setItemLayout chooses which, and every
     * later indicator call goes through this field, so setItemLayout must run before the indicator
     * is configured.
     */
    var activeIndicator: OverflowPagerIndicatorV2
    private var bottomRightTag: ZTag
    private var bottomRightImage: ZRoundedImageView
    private val crossIcon: ZIconFontTextView

    /**
     * Uses the data's period when it is set, otherwise 5000 ms.
     */
    private val autoScrollTimeValue: Long
        get() = carouselData?.autoScrollTime ?: autoScrollTime

    private val initialAnimatedAutoScrollDelayValue: Long
        get() =
            carouselData?.initialAnimatedAutoScrollDelay ?: initialAnimatedAutoScrollDelay

    var viewPager: EnhancedViewPager? = null

    /**
     * Registered in the constructor. Replacing it through setOnPageChangeListener stops
     * updateCurrentItem from running on page changes.
     */
    val onPageChangeListener: ViewPager.OnPageChangeListener = object : ViewPager.OnPageChangeListener {

        override fun onPageSelected(position: Int) {
            updateCurrentItem(position)
        }

        // Selects the first page once its first scroll callback settles at offset 0
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            // Runs updateCurrentItem for page 0 from a scroll callback, and only when the
            // configured start page is the default 0. Otherwise the flag stays false and the check
            // repeats on every later scroll.
            if (!firstPageSelectionHandled && positionOffset == 0f && positionOffsetPixels == 0) {
                val selectedPage = carouselData?.currentSelectedPage ?: DEFAULT_INDEX
                if (selectedPage == DEFAULT_INDEX) {
                    onPageSelected(DEFAULT_INDEX)
                    firstPageSelectionHandled = true
                }
            }
        }

        override fun onPageScrollStateChanged(state: Int) {}
    }

    /**
     * Each access builds a new Runnable that tells the active indicator's listener that page 0 is
     * selected.
     */
    private val runPageChangeReset: Runnable
        get() = Runnable { activeIndicator.pageChangeListener?.onPageSelected(DEFAULT_INDEX) }

    // Moves to the next page, wrapping to the first one when the pager is not infinite
    internal val runAutoScrollTick: Runnable
        get() = Runnable {
            // The getter builds a fresh Runnable on every access, so each post or postDelayed
            // schedules its own instance.
            val currentItem = viewPager?.currentItem
            // For 4 items lastItem is 3. With no data it is -1, and a null currentItem never
            // equals it.
            val lastItem = carouselData?.data?.size?.minus(1) ?: -1
            // On the last page of a non-infinite pager the indicator is reset and re-attached, so
            // its progress restarts at the first dot, and the pager jumps back to 0. A null
            // infinite flag does not equal false, so that case takes the else branch.
            if (currentItem == lastItem && carouselData?.isInfinitePagerEnabled == false) {
                currentPageIndex = DEFAULT_INDEX
                if (carouselData?.indicatorPosition != IndicatorPosition.none && viewPager != null) {
                    activeIndicator.reset()
                    viewPager?.let { activeIndicator.attachViewPager(it) }
                }
                // Scrolls smoothly unless indicatorType is 2.
                viewPager?.setCurrentItem(
                    currentPageIndex,
                    carouselData?.indicatorType != 2
                )
            } else {
                // Advances the tracked index, not the pager's own item. For example, with 4 items
                // and index 1 the pager moves to 2. In a non-infinite pager an index that reaches
                // 4 becomes 0; in an infinite one it stays 4 and is passed to setCurrentItem as
                // is.
                currentPageIndex++
                if (currentPageIndex == (carouselData?.data?.size ?: 0)) {
                    if (carouselData?.isInfinitePagerEnabled == false) {
                        currentPageIndex = DEFAULT_INDEX
                    }
                }
                viewPager?.setCurrentItem(
                    currentPageIndex,
                    carouselData?.indicatorType != 2
                )
            }
        }

    /**
     * The shorter constructors chain down to the four-argument one with a null interaction.
     */
    constructor(ctx: Context) : this(ctx, null)
    constructor(ctx: Context, set: AttributeSet?) : this(ctx, set, 0)
    constructor(ctx: Context, attributeSet: AttributeSet?, defAttrs: Int) : this(ctx, attributeSet, defAttrs, null)
    constructor(
        context: Context,
        attributeSet: AttributeSet?,
        defAttrs: Int,
        carouselInteraction: WeakReference<CarouselInteraction>?
    ) : super(context, attributeSet, defAttrs) {
        interaction = carouselInteraction
        // Inflates into this view before the lookups below, which assign the non-null view fields.
        inflate(getContext(), R.layout.layout_carousel_gallery, this)
        crossIcon = findViewById(R.id.cross_icon)
        topGradientView = findViewById(R.id.dotsIndicatorTopBg)
        bottomGradientView = findViewById(R.id.dotsIndicatorBottomBg)
        insideIndicator = findViewById(R.id.dotsIndicator)
        outsideIndicator = findViewById(R.id.dotsIndicatorOutsideViewPager)
        // The inside indicator stays active until setItemLayout selects another one.
        activeIndicator = insideIndicator
        bottomRightTag = findViewById(R.id.bottomRightTag)
        // A tag click is forwarded only when the tag view's own tag holds an ActionItemData. The
        // carousel data is passed twice, once as data and once cast to the tracking type.
        bottomRightTag.setOnClickListener {
            if (bottomRightTag.tag is ActionItemData) {
                interaction?.get()
                    ?.onCarouselBottomRightTagClicked(
                        bottomRightTag.tag as? ActionItemData,
                        carouselData,
                        carouselData as? Trackable
                    )
            }
        }

        bottomRightImage = findViewById(R.id.bottomRightImage)

        viewPager = findViewById(R.id.viewPager)
        // With clipToPadding off, pages are drawn into the pager's padding, so neighbouring pages
        // can show at the edges.
        viewPager?.clipToPadding = false
        // Clears any existing pager listeners before adding this view's own listener.
        setOnPageChangeListener(onPageChangeListener)
    }

    /**
     * Clearing the runnable first makes any tick already in flight do nothing. The cancelled timer
     * is dropped because a cancelled Timer cannot schedule again, so the next start needs a new
     * one.
     */
    fun stopAutoScroll() {
        autoScrollRunnable = null

        autoScrollTimer?.cancel()
        autoScrollTimer?.purge()
        autoScrollTimer = null

        scrollHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Runs on every page selection. It restyles the background, logs the page's impression once,
     * reports type-37 ids, syncs video playback and, when shouldScaleAnimate is set, starts the
     * zoom on the page's image.
     */
    fun updateCurrentItem(position: Int) {
        val mData = carouselData?.data?.getOrNull(position)?.data
        val gradientColorData =
            if (carouselData?.shouldOverrideWithChildBackground == true) (mData as? GradientDataProvider)?.gradientColorData else null
        // Writes the corner radius into the child's own GradientColorData object, so the change
        // stays on that item.
        gradientColorData?.cornerRadius = resources.getDimension(R.dimen.sushi_spacing_base)

        // Uses the child gradient if overriding is enabled, otherwise the holder's default
        // gradient, otherwise a single white colour.
        val finalGradientData =
            gradientColorData ?: (mData as? ViewPagerItemsHolder)?.defaultGradientColorData ?: GradientColorData(
                listOf(
                    ColorData("white", "500")
                )
            )

        setGradientBackground(
            finalGradientData,
            R.color.sushi_white,
            GradientDrawable.Orientation.LEFT_RIGHT,
            R.dimen.sushi_spacing_base
        )

        // Tracking fires only while the item's isTracked flag is false, so each item's impression
        // is logged once.
        onBindTracking(mData)
        when (mData) {
            is ImageTextSnippetDataType37 -> {
                if (mData.id != null) {
                    // Reports the selected type-37 item's id together with the current auto-scroll
                    // flag.
                    interaction?.get()?.updateCarousalGalleryCurrentItemId(
                        mData.id,
                        carouselData?.shouldAutoScroll
                    )
                }
            }
        }
        // Passes false, so existing video view models are only played or paused and none are
        // created.
        updateMediaVideos(mData, false)

        // Finds the page view by a tag built from its position, for example "carousal2" for
        // position 2.
        val currentPageView = viewPager?.findViewWithTag<View>("carousal$position")
        if ((currentPageView != null) && (carouselData?.shouldScaleAnimate == true)) {
            val padding = resources.getDimensionPixelSize(R.dimen.dimen_0)
            currentPageView.setPadding(padding, padding, padding, padding)
            // Stops the previous image's zoom so only one image animates at a time.
            scaledImageView?.clearAnimation()
            val scaledImageView =
                currentPageView.findViewById<ImageView>(com.appsflyer.R.id.image)
            if (scaledImageView != null) {
                this@CarouselGalleryView.scaledImageView = scaledImageView
                val animation: Animation = ScaleAnimation(
                    scaleStartX,
                    scaleEndX,
                    scaleStartX,
                    scaleEndX,
                    Animation.RELATIVE_TO_SELF,
                    scalePivotY,
                    Animation.RELATIVE_TO_SELF,
                    scalePivotY
                )
                // Always uses the 5000 ms constant rather than the per-data period; fillAfter
                // keeps the image at 1.2x once the animation ends.
                animation.duration = autoScrollTime
                animation.fillAfter = true
                scaledImageView.startAnimation(animation)
            }
        }
    }

    /**
     * RESUMED resumes the current video and, when auto-scrolling, stops and restarts the timer and
     * resumes the indicator animation. The else branch is reached only at exactly STARTED, where
     * it pauses every video page, the indicator and the timer. Lower states do nothing.
     */
    fun onLifecycleStateChanged(activityLifeCycleState: Lifecycle.State) {
        if (activityLifeCycleState.isAtLeast(Lifecycle.State.RESUMED)) {
            val currentData = carouselData?.data?.get(viewPager?.currentItem ?: 0)?.data
            updateMediaVideos(currentData, false)
            if (carouselData?.shouldAutoScroll == true) {
                stopAutoScroll()
                startAutoScroll()
                activeIndicator.indicatorAnimator.resume()
            }
        } else if (activityLifeCycleState.isAtLeast(Lifecycle.State.STARTED)) {
            // Pauses every video child, not just the current page.
            for (i in 0..(viewPager?.childCount ?: 0)) {
                val currentPageView = viewPager?.getChildAt(i)
                (currentPageView as? MediaSnippetType1VideoView)?.videoVM?.pauseVideo()
            }
            if (carouselData?.shouldAutoScroll == true) {
                autoScrollPaused = false
                activeIndicator.indicatorAnimator.pause()
                stopAutoScroll()
            }
        }
    }

    open fun onBindTracking(data: Any?) {
        val trackingData = (data as? Trackable)
        // The flag is set before the tracking provider is looked up, so the item counts as tracked
        // even when no logger is available.
        if (trackingData?.isTracked == false) {
            trackingData.isTracked = true
            com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()?.trackImpression(trackingData)
        }
    }

    /**
     * Does nothing on the first rendered frame; final, so subclasses cannot add behaviour here.
     */
    final override fun onRenderedFirstFrame() {
    }

    /**
     * Unless the carousel autoplays video, a stop while auto-scroll is explicitly off and not
     * paused schedules one tick after a delay, moving the carousel past the video. A null
     * shouldAutoScroll does not equal false, so it falls through to re-syncing playback for the
     * current page.
     */
    final override fun onVideoStopped() {
        if (carouselData?.shouldAutoPlayVideo != 1) {
            if ((carouselData?.shouldAutoScroll == false) && !autoScrollPaused) {
                stopAutoScroll()
                postDelayed(
                    runAutoScrollTick,
                    if (carouselData?.shouldScaleAnimate == true) {
                        initialAnimatedAutoScrollDelayValue
                    } else {
                        autoScrollTimeValue
                    }
                )
                return
            }
        }
        val currentData = carouselData?.data?.get(viewPager?.currentItem ?: 0)?.data
        updateMediaVideos(currentData, false)
    }

    /**
     * Posting the runnable once queues one extra tick, which advances the carousel by one page.
     */
    final override fun onControlsUpdated() {
        if (carouselData?.shouldAutoScroll == true) {
            autoScrollRunnable?.let { scrollHandler.post(it) }
        }
    }

    /**
     * Writes to the shared data, so later attach, lifecycle and control callbacks no longer start
     * auto-scroll for this data.
     */
    final override fun onPlaybackEnded() {
        if (carouselData?.shouldAutoScroll == true) {
            carouselData?.shouldAutoScroll = false
        }
    }

    /**
     * Plays the video page whose URL matches the current item and pauses other playing video
     * pages. When the current item is not a video its URL is null, so every video page with a
     * non-null URL that is playing gets paused. The loop stops at the first matching page.
     */
    fun updateMediaVideos(currentData: Any?, isFirstTime: Boolean) {
        val mediaSnippetType1Data = (currentData as? MediaSnippetType1Data)
        val videoData = mediaSnippetType1Data?.mediaContent?.mediaData as? NetworkVideoData
        val url: String? = videoData?.url
        // Autoplay applies when the item's own config or the carousel's flag equals 1; null counts
        // as off.
        var shouldPlayVideo = videoData?.snippetVideoConfig?.autoplay == 1
        if (!shouldPlayVideo) {
            shouldPlayVideo = carouselData?.shouldAutoPlayVideo == 1
        }
        for (i in 0..(viewPager?.childCount ?: 0)) {
            val currentPageView = viewPager?.getChildAt(i)
            if (currentPageView is MediaSnippetType1VideoView) {
                val mediaSnippetType1VideoData =
                    (currentPageView.videoVM?.videoData as? MediaSnippetType1VideoData)
                if (mediaSnippetType1VideoData != null) {
                    val prevUrl = currentPageView.videoVM?.videoData?.url
                    if (url != prevUrl) {
                        if (currentPageView.videoVM?.playerHelper?.isPlaying() == true) {
                            currentPageView.videoVM?.pauseVideo()
                        }
                        continue
                    }
                    // Only on attach: builds a new view model bound to the page's player view and
                    // binding, and forwards video clicks as carousel touches.
                    if (isFirstTime) {
                        val videoVM = MediaSnippetType1VideoVM(
                            currentPageView.playerView,
                            mediaSnippetType1VideoData,
                            currentPageView.binding,
                            this@CarouselGalleryView
                        ).apply {
                            videoClickListener = {
                                interaction?.get()?.onCarouselTouch()
                            }
                        }
                        currentPageView.videoVM = videoVM
                        currentPageView.binding.viewModel = videoVM
                    }
                    if (shouldPlayVideo) {
                        // Starting playback turns off the data's auto-scroll flag. This makes
                        // onVideoStopped take its one-tick path and stops attach and resume from
                        // restarting the timer.
                        carouselData?.shouldAutoScroll = false
                        currentPageView.videoVM?.resumeVideo()
                    }
                    break
                }
            }
        }
    }

    /**
     * Each call adds another repeating task to the timer, so callers such as
     * onLifecycleStateChanged and setData stop first. With the zoom off and no data delay, the
     * first tick comes at 2000 ms and then one every 5000 ms.
     */
    fun startAutoScroll() {
        if (autoScrollTimer == null) {
            autoScrollTimer = Timer()
        }
        // Reports touches but returns false, so the pager still handles the swipe.
        viewPager?.setOnTouchListener { _, _ ->
            interaction?.get()?.onCarouselTouch()
            false
        }

        // Called on the timer thread; posting through the pager runs the tick on the main thread,
        // where views may be changed.
        autoScrollRunnable = Runnable { viewPager?.post(runAutoScrollTick) }

        autoScrollTimer?.schedule(
            AutoScrollTimerTask(
                WeakReference(
                    this
                )
            ),
            if (carouselData?.shouldScaleAnimate == true) {
                initialAnimatedAutoScrollDelayValue
            } else {
                carouselData?.initialAutoScrollDelay
                    ?: initialAutoScrollDelay
            },
            autoScrollTimeValue
        )
    }

    /**
     * Restarts auto-scroll only when detach or stop has dropped the timer. It then creates video
     * view models for the current item (isFirstTime true) and reports the carousel as viewed.
     */
    final override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (carouselData?.shouldAutoScroll == true) {
            if (autoScrollTimer == null) {
                startAutoScroll()
            }
        }

        val currentData = carouselData?.data?.getOrNull(viewPager?.currentItem ?: 0)?.data
        updateMediaVideos(currentData, true)
        interaction?.get()?.onCarouselGalleryViewed(carouselData)
    }

    /**
     * Resets the tick index, stops the timer, and pauses and releases each video page's player;
     * onAttachedToWindow creates new view models when the view is shown again.
     */
    final override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        currentPageIndex = 0
        stopAutoScroll()
        for (i in 0..(viewPager?.childCount ?: 0)) {
            val currentPageView = viewPager?.getChildAt(i)
            if (currentPageView is MediaSnippetType1VideoView) {
                currentPageView.videoVM?.pauseVideo()
                currentPageView.videoVM?.releasePlayer()
            }
        }
    }

    /**
     * Sets the index the next auto-scroll tick advances from.
     */
    fun setCurrentPageValue(pageIndex: Int) {
        currentPageIndex = pageIndex
    }

    fun setCustomScrollDuration(duration: Int) {
        viewPager?.setCustomScrollDuration(duration)
    }

    /**
     * Also shows or hides the top gradient together with the indicator.
     */
    fun setDotsIndicatorVisibility(visibility: Int) {
        activeIndicator.visibility = visibility
        topGradientView.visibility = visibility
    }

    fun setGradientVisibility(visibility: Int) {
        topGradientView.visibility = visibility
    }

    /**
     * A null listener is ignored; any other listener replaces all registered ones, including the
     * internal one.
     */
    fun setOnPageChangeListener(listener: ViewPager.OnPageChangeListener?) {
        if (listener == null) {
            return
        }
        viewPager?.clearOnPageChangeListeners()
        viewPager?.addOnPageChangeListener(listener)
    }

    /**
     * Null data or an empty item list leaves the previous binding untouched.
     */
    override fun setData(data: ZCarouselGalleryRvData?) {
        if (data == null || data.data.isNullOrEmpty()) {
            return
        }

        carouselData = data

        viewPager?.let { pager ->
            pager.pageMargin = pager.context?.let {
                getDimenPixels(
                    data.marginPageSideDimenRes,
                    it
                )
            } ?: 0
        }
        // Radius comes from resCardRadius, then radiusDimenRes, then the macro spacing dimen; it
        // is 0f without resources.
        val radius = (viewPager?.context?.resources?.run {
            (data.resCardRadius ?: carouselData?.radiusDimenRes ?: R.dimen.sushi_spacing_macro).let {
                getDimension(it)
            }
        }) ?: 0f

        viewPager?.apply {
            // Normally all eight corner values (four x/y pairs) get the radius; with
            // onlyTopEdgesRounded, both this view and the pager get a bottom-rounded outline
            // instead.
            if (!data.onlyTopEdgesRounded) {
                setRoundedBackground(
                    ContextCompat.getColor(context, R.color.sushi_white),
                    this@apply,
                    FloatArray(8) { radius }
                )
            } else {
                setBottomRoundOutline(this@CarouselGalleryView,
                    context.resources.getDimension(
                        data.resCardRadius ?: R.dimen.res_card_corner_radius
                    )
                )
                setBottomRoundOutline(this@apply,
                    context.resources.getDimension(
                        data.resCardRadius ?: R.dimen.res_card_corner_radius
                    )
                )
            }
        }


        // The zoom mode drops the page margin, clips the pager to its outline and moves the
        // indicator to the top. It also shows a top gradient whose first four corner values use
        // the radius and whose last four use the dimen_0 value.
        if (carouselData?.shouldScaleAnimate == true) {
            viewPager?.pageMargin = 0
            val padding = viewPager?.context?.resources?.getDimension(R.dimen.dimen_0) ?: 0f
            viewPager?.clipToOutline = true
            (activeIndicator.layoutParams as? ConstraintLayout.LayoutParams)?.verticalBias = 0.0f
            topGradientView.visibility = VISIBLE
            topGradientView.applyGradientBackground(
                GradientColorData(
                    listOf(
                        ColorData("black", "050", "", "", 0.75),
                        ColorData("black", "050", "", "", 1.0)
                    )
                ),
                floatArrayOf(
                    radius,
                    radius,
                    radius,
                    radius,
                    padding,
                    padding,
                    padding,
                    padding
                ),
                GradientDrawable.Orientation.TOP_BOTTOM
            )
        } else {
            (activeIndicator.layoutParams as? ConstraintLayout.LayoutParams)?.verticalBias = 1.0f
            topGradientView.visibility = GONE
        }

        if (data.shouldShowBottomDotsIndicatorBg) {
            bottomGradientView.visibility = VISIBLE
            val padding = viewPager?.context?.resources?.getDimension(R.dimen.dimen_0) ?: 0f
            // All eight corner values use the dimen_0 dimension.
            bottomGradientView.applyGradientBackground(
                GradientColorData(
                    listOf(
                        ColorData("black", "050", "", "", 0.75),
                        ColorData("black", "050", "", "", 1.0)
                    )
                ),
                floatArrayOf(
                    padding,
                    padding,
                    padding,
                    padding,
                    padding,
                    padding,
                    padding,
                    padding
                ),
                GradientDrawable.Orientation.BOTTOM_TOP
            )
        } else {
            bottomGradientView.visibility = GONE
        }

        bottomRightTag.setZTagDataWithVisibility(
            ZTagData.build(data.bottomRightTagData)
        )

        // Tints the tag background with the tag colour using SRC_ATOP; API 29 and later use
        // BlendModeColorFilter, and earlier versions the deprecated PorterDuff overload.
        data.bottomRightTagData?.let { tagData ->
            resolveColorData(context, tagData.tagColorData)?.toInt()?.let {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    bottomRightTag.background.colorFilter =
                        BlendModeColorFilter(it, BlendMode.SRC_ATOP)
                } else {
                    @Suppress("DEPRECATION") bottomRightTag.background.setColorFilter(
                        it,
                        PorterDuff.Mode.SRC_ATOP
                    )
                }
            }
        }

        loadZImageAndToggleVisibility(
            bottomRightImage,
            ZImageData.create(data.bottomRightImageData),
            null
        )
        // Width and height are dp values converted to pixels, for example 24 dp at density 3 gives
        // 72 px; a missing value becomes WRAP_CONTENT.
        data.bottomRightImageData?.let {
            setLayoutSize(
                bottomRightImage,
                it.width?.let { w -> dpToPx(context, w.toFloat()).toInt() } ?: WRAP_CONTENT,
                it.height?.let { h -> dpToPx(context, h.toFloat()).toInt() } ?: WRAP_CONTENT
            )
        }

        // Resets both flags so first-page handling and video-stop ticks work for the new data.
        autoScrollPaused = false
        firstPageSelectionHandled = false
        // Runs before the indicator is configured below, since it may switch activeIndicator.
        setItemLayout(data)
        crossIcon.setIconDataWithFallback(data.crossIconData)
        // Without a click action the listener is cleared, so a handler from earlier data is not
        // kept.
        data.crossIconData?.clickAction?.let { clickAction ->
            crossIcon.setOnClickListener { interaction?.get()?.onCarouselCloseIconClicked(clickAction, data) }
        } ?: crossIcon.run {
            setOnClickListener(null)
        }
        // Loop mode is set before the adapter is created.
        viewPager?.loopEnabled = data.isInfinitePagerEnabled

        viewPager?.adapter = LoopPagerAdapter(
            data.data,
            interaction?.get(),
            this@CarouselGalleryView,
            data.shouldScaleAnimate,
            data.isInfinitePagerEnabled,
            data.radiusDimenRes,
            data.marginPageSideDimenRes,
            data.shouldShowFullWidth,
            data.shouldShowVideoControls,
            data.shouldAutoPlayVideo
        )
        // Stops any old schedule and creates a fresh timer, which startAutoScroll reuses in
        // setBackgroundAndAutoScroll.
        stopAutoScroll()
        autoScrollTimer = Timer()
        // The indicator is configured only when it is enabled, there are at least two items, a
        // position other than none is set, and the pager exists; otherwise it is hidden. Its time
        // limit is the data's period, or 5000 ms.
        if (data.shouldShowIndicatorView && (data.data.size > 1) && (data.indicatorPosition != IndicatorPosition.none) && viewPager != null) {
            val timeLimit = data.autoScrollTime ?: autoScrollTime
            activeIndicator.setIndicatorConfig(
                IndicatorConfig(
                    data.indicatorType,
                    timeLimit
                )
            )
            viewPager?.let { activeIndicator.attachViewPager(it) }
            activeIndicator.setSelectedIndicatorColor(
                resolveColorData(
                    context,
                    data.pagingConfig?.selectedColor
                )
            )
            activeIndicator.setDefaultIndicatorColor(
                resolveColorData(
                    context,
                    data.pagingConfig?.unSelectedColor
                )
            )
            val bottomDotsMargin = data.bottomDotsIndicatorMargin
            val params = activeIndicator.layoutParams as? ViewGroup.MarginLayoutParams
            // Only changes the bottom margin on the existing params object.
            params?.bottomMargin = getDimenPixels(
                bottomDotsMargin,
                context
            )

        } else {
            activeIndicator.visibility = GONE
        }

        // Starts from the page whose id is currently being viewed
        data.takeIf { it.currentItemIdBeingViewed != null }?.data
            ?.takeIf { it.getOrNull(0)?.type == "type_37" }
            ?.map { it.data }
            ?.filterIsInstance<ImageTextSnippetDataType37>()
            ?.forEachIndexed { index, item ->
                if (item.id == data.currentItemIdBeingViewed) {
                    // filterIsInstance drops items of other classes, so the index counts only
                    // matching items. When every item matches, it equals the pager position; if
                    // several ids match, the last one wins.
                    currentPageIndex = index
                }
            }
        // Same start-page lookup, for lists whose first item is an info rail.
        data.takeIf { it.currentItemIdBeingViewed != null }?.data
            ?.takeIf { it.getOrNull(0)?.type == "type_8_info_rail" }
            ?.map { it.data }
            ?.filterIsInstance<InfoRailType8Data>()
            ?.forEachIndexed { index, item ->
                if (item.id == data.currentItemIdBeingViewed) {
                    currentPageIndex = index
                }
            }

        // Background and auto-scroll run before the padding and margins from layoutConfigData are
        // applied.
        setBackgroundAndAutoScroll(data)
        setPaddingFromData(this, this.carouselData?.layoutConfigData)
        setMarginsFromData(this, this.carouselData?.layoutConfigData)
    }

    /**
     * The first item's type alone sets the aspect ratio used for every page. Width is the screen
     * width minus twice the side margins. For example, a 1080 px screen with a 16 px extra margin
     * and a 32 px page margin gives 1080 - 96 = 984 px; at ratio 1.75 the height is 562 px after
     * truncation.
     */
    private fun setItemLayout(data: ZCarouselGalleryRvData) {
        val items = data.data
        if (items.isNullOrEmpty()) {
            return
        }
        val firstItem = items.first()
        val imageRatio = when (firstItem.type) {
            "media_video_1" -> ((firstItem.data as? MediaSnippetType1Data)?.mediaContent?.mediaData as? NetworkVideoData)?.aspectRatio
                ?: 1.85f
            "type_12" -> (items.getOrNull(0)?.data as? ImageTextSnippetDataType12)?.image?.aspectRatio
                ?: 1.75f
            "type_13" -> 1.202f
            "type_16" -> 3.5f
            "type_19" -> (items.getOrNull(0)?.data as? ImageTextSnippetDataType19)?.imageData?.aspectRatio
                ?: 1.75f
            "type_8_info_rail" -> 1.3f
            "media_image_1" -> ((firstItem.data as? MediaSnippetType1Data)?.mediaContent?.mediaData as? ImageData)?.aspectRatio
                ?: 1.85f
            else -> 1.75f
        }
        var widthPx = getScreenWidthPx(context) - getDimenPixels(
            data.extraSideMargin,
            context
        ) * 2
        var heightPx = (widthPx / imageRatio).toInt()

        if (getDimenPixels(
                data.marginPageSideDimenRes,
                context
            ) != 0
        ) {
            widthPx = getScreenWidthPx(context) - (getDimenPixels(
                data.marginPageSideDimenRes,
                context
            ) + getDimenPixels(
                data.extraSideMargin,
                context
            )) * 2
            heightPx = (widthPx / imageRatio).toInt()
        }

        // Stores the computed size on the first media image's data.
        if (firstItem.type == "media_image_1") {
            ((firstItem.data as? MediaSnippetType1Data)?.mediaContent?.mediaData as? ImageData)?.imageDimensionInterface =
                SimpleImageDimension(widthPx, heightPx)
        }

        var params: ViewGroup.LayoutParams = ConstraintLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        // A width of 0 in ConstraintLayout means the pager stretches to its constraints.
        var pagerParams: ViewGroup.MarginLayoutParams = ConstraintLayout.LayoutParams(0, WRAP_CONTENT)
        val firstType = firstItem.type
        // There are three cases. An outside position always uses the outside indicator. Other item
        // types use the inside indicator only when the position is inside, and keep the default
        // params otherwise. The listed types force the outside indicator, hide both gradients and
        // keep every page alive offscreen.
        if (data.indicatorPosition == IndicatorPosition.outside) {
            activeIndicator = outsideIndicator
            insideIndicator.visibility = GONE
            params = ConstraintLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
            pagerParams = if (data.shouldAdjustLayoutParams) {
                ConstraintLayout.LayoutParams(MATCH_PARENT, heightPx)
            } else {
                ConstraintLayout.LayoutParams(0, WRAP_CONTENT)
            }
        } else if (firstType != "type_37" && firstType != "type_31" && firstType != "type_32" &&
            firstType != "type_48" && firstType != "type_8_info_rail" && firstType != "type_12"
        ) {
            if (data.indicatorPosition == IndicatorPosition.inside) {
                activeIndicator = insideIndicator
                (activeIndicator.layoutParams as? ConstraintLayout.LayoutParams)?.verticalBias =
                    if (data.pagingConfig?.indicatorAlignment == "top") 0.0f else 1.0f
                outsideIndicator.visibility = GONE
                if (data.shouldAdjustLayoutParams) {
                    // Reuses this view's own params object with a new height. Because params is
                    // then the same object, the size check below sees equal values and does not
                    // reassign it.
                    params = layoutParams?.also { it.height = heightPx }
                        ?: ConstraintLayout.LayoutParams(MATCH_PARENT, heightPx)
                    pagerParams = ConstraintLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
                } else {
                    params = ConstraintLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
                    pagerParams = ConstraintLayout.LayoutParams(0, WRAP_CONTENT)
                }
            }
        } else {
            viewPager?.offscreenPageLimit = items.size - 1
            activeIndicator = outsideIndicator
            insideIndicator.visibility = GONE
            bottomGradientView.visibility = GONE
            topGradientView.visibility = GONE
            params = ConstraintLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        }

        // Assigns only when the size differs, avoiding a needless relayout; the pager gets the
        // same check.
        if (layoutParams?.width != params.width || layoutParams?.height != params.height) {
            layoutParams = params
        }
        if (viewPager?.layoutParams?.width == pagerParams.width &&
            viewPager?.layoutParams?.height == pagerParams.height
        ) {
            return
        }
        viewPager?.layoutParams = pagerParams
    }

    /**
     * The resolved bgColor is applied to this view, and to the pager only when the first item is
     * type_13; otherwise the pager is transparent. Without a colour the view is white.
     */
    private fun setBackgroundAndAutoScroll(data: ZCarouselGalleryRvData) {
        resolveColorData(context, data.bgColor)?.let { color ->
            setBackgroundColor(color)
            if (data.data?.getOrNull(0)?.type == "type_13") {
                viewPager?.setBackgroundColor(color)
            } else {
                viewPager?.setBackgroundColor(ContextCompat.getColor(context, R.color.color_transparent))
            }
        } ?: run {
            setBackgroundColor(ContextCompat.getColor(context, R.color.sushi_white))
            viewPager?.setBackgroundColor(ContextCompat.getColor(context, R.color.color_transparent))
        }

        // Only an explicit false jumps to currentPageIndex; true or null starts auto-scroll.
        if (data.shouldAutoScroll == false) {
            viewPager?.setCurrentItem(currentPageIndex, data.smoothScroll)
        } else {
            startAutoScroll()
            // Before any zoom has run, first-page styling and an indicator reset to page 0 are
            // posted for after the pager's next layout.
            if (scaledImageView == null) {
                viewPager?.post {
                    updateCurrentItem(DEFAULT_INDEX)
                    activeIndicator.post(runPageChangeReset)
                }
            }
        }
    }

    /**
     * The auto-scroll timer's task: runs the view's auto-scroll runnable (which posts the tick
     * through the pager to the main thread) while the view is still alive.
     */
    private class AutoScrollTimerTask(private val viewRef: WeakReference<CarouselGalleryView>) : TimerTask() {
        /**
         * Does nothing once the view is collected or stopAutoScroll has cleared the runnable.
         */
        override fun run() {
            viewRef.get()?.autoScrollRunnable?.run()
        }
    }

    /**
     * Host callbacks; every call in this class goes through the weak reference held in
     * interaction.
     */
    interface CarouselInteraction :
        SnippetInteraction {

        fun onCarouselGalleryItemClicked(carouselGalleryItem: CarouselGalleryItem?)

        fun toggleCarouselAutoScroll(currentItemActionData: ActionItemData?)

        fun onCarouselGalleryItemActionButtonClicked(
            actionItemData: ActionItemData?,
            currentItemData: UniversalRvData?
        )

        fun onCarouselCloseIconClicked(
            carouselCloseIconData: ActionItemData?,
            zCarouselGalleryRvData: ZCarouselGalleryRvData?
        )

        /**
         * Called from the bottom-right tag click with the tag's action and the carousel data.
         */
        fun onCarouselBottomRightTagClicked(actionItemData: ActionItemData?, carouselGalleryData: ZCarouselGalleryRvData?, trackingData: Trackable?)

        /**
         * Called from updateCurrentItem for type-37 pages that have a non-null id.
         */
        fun updateCarousalGalleryCurrentItemId(
            currentItemId: String?,
            shouldAutoScroll: Boolean?
        )

        /**
         * Called on each attach to the window.
         */
        fun onCarouselGalleryViewed(carouselGalleryData: ZCarouselGalleryRvData?)

        /**
         * Fired by pager touches and by video clicks.
         */
        fun onCarouselTouch()
    }

}
