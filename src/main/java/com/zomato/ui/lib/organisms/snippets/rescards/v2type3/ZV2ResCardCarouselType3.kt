/*
 * Binds a restaurant card whose top area shows either a swipeable media carousel or, when the
 * carousel list is empty, a single image. onViewInflated inflates the media stub and looks up its
 * views. setData relies on those lateinit views, so it has to come after; it stores the data and
 * builds the carousel through setMediaCarouselData. The page change listener keeps the current and
 * target page inside the shared ZV2ResCardCarouselData3, fades and swaps the top-left media while
 * dragging, and records one impression per item. onShow and onHide attach and detach that
 * listener, switch auto scroll and manage the delayed preload callbacks on the main-thread
 * handler.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type3

import android.animation.AnimatorInflater
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.view.ViewStub
import android.view.accessibility.AccessibilityManager
import android.widget.FrameLayout

import androidx.viewpager.widget.ViewPager

import com.application.zomato.R
import com.zomato.gamification.trivia.lobby.TriviaLobbyUtils
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.rv.data.ApiRequestPayload
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ActionListener
import com.zomato.ui.atomiclib.utils.setBottomRoundOutline
import com.zomato.ui.lib.molecules.AnimationEventListener
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryView
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselPageTransformer
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.EnhancedViewPager
import com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher.ResBottomContainerRenderer

import java.lang.ref.WeakReference

import org.json.JSONObject

/**
 * Card view that is also the DataSetter for its carousel data and an ActionListener; page indices
 * and scroll state are kept in the bound data, not in the view, so they move with the data across
 * rebinds.
 */
class ZV2ResCardCarouselType3 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ResCardV2Type3View(ctx, attrs, defStyleAttr), DataSetter<ZV2ResCardCarouselData3>,
    ActionListener {
    private val layoutId = R.layout.layout_v2_res_cart_type_3

    /**
     * Holds the bound data, including the page indices and scroll state that the pager listener
     * writes back; null until setData runs, and most reads here are null-safe.
     */
    var currentCarouselData: ZV2ResCardCarouselData3? = null
    /**
     * Main-looper handler for the delayed preload callbacks; clearing it removes every pending
     * message, including any other message posted to it.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * media only gets a WeakReference to this listener, so this field is what keeps it reachable
     * while the card lives.
     */
    private val carouselListener = ZV2ResCardCarouselListener(this)
    private lateinit var mediaContainerViewStub: ViewStub
    private lateinit var mediaContainerView: FrameLayout
    private lateinit var media: CarouselGalleryView
    private lateinit var viewPager: EnhancedViewPager
    private lateinit var leftSwipeButton: ZIconFontTextView
    private lateinit var rightSwipeButton: ZIconFontTextView
    /**
     * Set once a backward drag falls below the half-way point; reset when a page settles.
     */
    private var isReverseSwipe = false
    private lateinit var image: ZRoundedImageView
    private val pageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageSelected(position: Int) {
            // Called once the current page is settled
            currentCarouselData?.currentSelectedPage = position
            // Both indices point to the settled page, so the next drag is measured from it.
            currentCarouselData?.nextSelectedPage = position
            isReverseSwipe = false
            currentCarouselData?.let {
                if (!it.isPreloadProcessCompleted) {
                    // Runs after 700 ms until the preload is marked complete; callbacks still
                    // pending are dropped in onHide and onDetachedFromWindow.
                    handler.postDelayed(androidx.camera.view.a(position, this@ZV2ResCardCarouselType3), 700)
                }
            }
            // Full opacity (progress 0 gives alpha 1), then the media for the settled page is
            // shown.
            applyMediaAlpha(0f)
            updateTopLeftMedia(true, position)

            hideSwipeButtons()
            // The impression payload records whether the page change came from auto scroll or a
            // user swipe.
            val isAutoScroll = currentCarouselData?.carouselData?.shouldAutoScroll == true
            val swipeValue = if (isAutoScroll) "auto" else "swipe"
            getItemAt(getCarouselIndex(position), currentCarouselData?.mediaCarousel)?.let { data ->
                if (!data.isTracked) {
                    // Only the first tracker for that table gets the swipe value. Its payload must
                    // be JSON with a metadata object; otherwise the exception is logged and the
                    // impression still fires with the payload unchanged.
                    data.trackingDataList?.firstOrNull { it.tableName == "zsearch_events_log" }?.apply {
                        takeIf { !this.commonPayload.isNullOrEmpty() }?.let { filteredTracker ->
                            try {
                                val json = JSONObject(filteredTracker.commonPayload!!)
                                val metaDataJson = json.getJSONObject("metadata")
                                metaDataJson.put("swipe", swipeValue)
                                filteredTracker.commonPayload = json.toString()
                            } catch (e: Exception) {
                                com.zomato.crystal.data.ResourceHelper.logger?.logException(e)
                            }
                        }
                    }
                    com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()?.trackImpression(data)
                    data.isTracked = true
                }
            }
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            // Keeps track of the page the swipe is heading to and fades the top-left media with the scroll progress
            if (currentCarouselData?.pagerScrollState != ViewPager.SCROLL_STATE_SETTLING) {
                applyMediaAlpha(positionOffset)
                val currentSelectedPage = currentCarouselData?.currentSelectedPage ?: 0
                if (position == currentSelectedPage) {
                    // dragging in forward direction
                    if (positionOffset > 0.5f) {
                        if (currentCarouselData?.nextSelectedPage != position + 1) {
                            currentCarouselData?.nextSelectedPage = position + 1
                            updateTopLeftMedia(false, currentCarouselData?.nextSelectedPage)
                        }
                    } else {
                        if (currentCarouselData?.nextSelectedPage != position) {
                            currentCarouselData?.nextSelectedPage = position
                            updateTopLeftMedia(false, currentCarouselData?.nextSelectedPage)
                        }
                    }
                } else {
                    // Once a reverse swipe has been detected, the page after the reported position
                    // is used as the base instead of the stored target.
                    val reference = if (isReverseSwipe) (position + 1) else (currentCarouselData?.nextSelectedPage ?: 0)
                    // dragging in backward direction and less than threshold
                    if (positionOffset < 0.5f) {
                        // Backward drag from page 3: the pager reports position 2 with the offset
                        // falling from 1, reference is the stored target 3, and below 0.5 the
                        // target becomes 2. After that, reference is position + 1, so going back
                        // above 0.5 restores 3.
                        if (currentCarouselData?.nextSelectedPage != reference - 1) {
                            currentCarouselData?.nextSelectedPage = reference - 1
                            updateTopLeftMedia(false, currentCarouselData?.nextSelectedPage)
                            isReverseSwipe = true
                        }
                    } else {
                        if (currentCarouselData?.nextSelectedPage != reference) {
                            currentCarouselData?.nextSelectedPage = reference
                            updateTopLeftMedia(false, currentCarouselData?.nextSelectedPage)
                        } else {
                            // If the target already equals the reference, the settled page's media
                            // is shown again.
                            updateTopLeftMedia(false, currentCarouselData?.currentSelectedPage)
                        }
                    }
                }
            }
            // While settling or idle, the container is forced fully opaque and shows the current
            // page, undoing any fade left from the drag.
            if (currentCarouselData?.pagerScrollState in listOf(
                    ViewPager.SCROLL_STATE_SETTLING,
                    ViewPager.SCROLL_STATE_IDLE
                )
            ) {
                topLeftMediaContainer.alpha = 1.0f
                updateTopLeftMedia(false, currentCarouselData?.currentSelectedPage)
            }
        }

        override fun onPageScrollStateChanged(state: Int) {
            // Stored on the data so the scroll callback above can tell a drag from a settle.
            currentCarouselData?.pagerScrollState = state
        }
    }

    companion object {}

    /**
     * Maps drag progress to the top-left media's opacity. It is full below 0.2 and above 0.85,
     * fades out using the lerp result over 0.2 to 0.45, and fades back in over 0.6 to 0.85.
     * Between 0.45 and 0.6 no branch matches, so the alpha keeps its last value.
     */
    private fun applyMediaAlpha(progress: Float) {
        val fadeOutStartValue = TriviaLobbyUtils.lerp(progress, 0.2f, 0.45f,0.2f,1.0f)
        val fadeInStartValue = TriviaLobbyUtils.lerp(progress, 0.6f, 0.85f,0.0f,0.85f)
        when {
            progress in 0.2f..0.45f -> {
                topLeftMediaContainer.alpha = 1 - (fadeOutStartValue)
            }

            progress in 0.6f..0.85f -> {
                topLeftMediaContainer.alpha = (fadeInStartValue)
            }

            progress in 0f..0.2f -> {
                topLeftMediaContainer.alpha = 1f
            }

            progress in 0.85f..1f -> {
                topLeftMediaContainer.alpha = 1f
            }
        }
    }

    /**
     * Keeps the selected page within the item count: page 7 with 3 items gives 1. With no list or
     * an empty one, the count is taken as 1. With no data, the result is 0.
     */
    fun getNormalisedCurrentIndex() : Int {
        val itemCount = currentCarouselData?.mediaCarousel?.size?.takeIf { it > 0 } ?: 1
        val currentIndex = currentCarouselData?.currentSelectedPage ?: return 0
        return currentIndex % itemCount
    }

    /**
     * Shows the carousel when the list has items. Otherwise it hides the stub and loads imageData
     * into image with a fallback ratio of 1.65.
     */
    private fun setMediaCarouselData(mediaCarouselData: ZV2ResCardCarouselData3?) {
        if (mediaCarouselData?.mediaCarousel?.isNotEmpty() == true) {
            image.visibility = GONE

            mediaContainerViewStub.visibility = VISIBLE
            media.visibility = VISIBLE

            media.interaction = WeakReference(carouselListener)
            media.setDotsIndicatorVisibility(GONE)


            media.contentDescription = currentCarouselData?.contentDescription?.accessibilityTextToRead

            // Copies the page index into the gallery's own data before setData, while the pager
            // gets the index reduced to the item count.
            currentCarouselData?.carouselData?.currentSelectedPage = currentCarouselData?.currentSelectedPage
            media.setCurrentPageValue(getNormalisedCurrentIndex())

            // With accessibility on, auto scroll and scrolling are turned off and the page
            // listener is not attached here, though onShow still attaches it.
            if ((context.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager)?.isEnabled == true) {
                currentCarouselData?.carouselData?.shouldAutoScroll = false
                currentCarouselData?.enableScrolling = false
                viewPager.contentDescription = currentCarouselData?.contentDescription?.accessibilityTextToRead
            } else {
                media.setOnPageChangeListener(pageChangeListener)
            }
            // Runs last, so the gallery gets the auto-scroll flag and page values set above.
            media.setData(currentCarouselData?.carouselData)
        } else {
            mediaContainerViewStub.visibility = GONE
            currentCarouselData?.imageData?.let { imageData ->
                loadImageAndToggleVisibilityDefault(image,imageData,1.65f)
            }
        }
    }

    /**
     * Resumes auto scroll and reattaches the page listener. If preload is not complete, any
     * pending callback is replaced by one for the current page after 700 ms, so repeated shows do
     * not stack callbacks.
     */
    override fun onShow() {
        if (this::media.isInitialized) {
            setAutoScroll(true)
            media.setOnPageChangeListener(pageChangeListener)
        }
        currentCarouselData?.let {
            if (!it.isPreloadProcessCompleted) {
                handler.removeCallbacksAndMessages(null)
                handler.postDelayed(androidx.camera.view.a(it.currentSelectedPage ?: 0, this), 700)
            }
        }
    }

    /**
     * Drops pending preload callbacks and stops auto scroll and page tracking while the card is
     * hidden.
     */
    override fun onHide() {
        handler.removeCallbacksAndMessages(null)
        if (this::media.isInitialized) {
            setAutoScroll(false)
            media.viewPager?.removeOnPageChangeListener(pageChangeListener)
        }
    }

    /**
     * Runs action once the card's layout (and so its image view) is in place: now if it is, else
     * ahead of the actions already queued for that moment.
     */
    fun setImageAspectAction(action: () -> Unit) {
        if (isInflated) action() else pendingActions.add(0) { action() }
    }

    /**
     * Fills the lateinit views that setData and the listeners use. The stub is inflated only here,
     * so later visibility changes on the stub are applied to the inflated container.
     */
    override fun onViewInflated(view: View) {
        super.onViewInflated(view)
        image = findViewById(com.appsflyer.R.id.image)
        mediaContainerViewStub = findViewById(R.id.media_container_view_stub)
        (mediaContainerViewStub.inflate() as? FrameLayout)?.let { layout ->
            mediaContainerView = layout
            // Every later use of media, viewPager and the swipe buttons depends on this cast
            // succeeding.
            media = mediaContainerView.findViewById(R.id.media)
            setBottomRoundOutline(
                mediaContainerView,
                context.resources.getDimension(R.dimen.dimen_20)
            )
            media.setCustomScrollDuration(300)
            leftSwipeButton = mediaContainerView.findViewById(R.id.left_swipe_button)
            rightSwipeButton = mediaContainerView.findViewById(R.id.right_swipe_button)
            viewPager = media.findViewById(R.id.viewPager)

            setBottomRoundOutline(mediaContainerViewStub, getDimenPixels(R.dimen.dimen_20, context))
        }
        setBottomRoundOutline(image, getDimenPixels(R.dimen.dimen_20, context))
        setBottomRoundOutline(media, getDimenPixels(R.dimen.dimen_20, context))

        media.setDotsIndicatorVisibility(GONE)
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
    }

    override val animationPauserListener: AnimationEventListener? get() = super.animationPauserListener
    override fun getLayoutId(): Int = layoutId
    /**
     * Exposes the renderer held by the base helper's view switcher.
     */
    fun getWindowAwareVHImpl(): ActionListener = helper.viewSwitcherVH.viewRenderer

    /**
     * Pauses auto scroll while a request is in flight and resumes it once it ends, through the
     * change check in setAutoScroll.
     */
    override fun applyPayload(payload: ApiRequestPayload) {
        super.applyPayload(payload)
        setAutoScroll(!payload.isRequestOngoing)
    }

    /**
     * Acts only when scrolling is enabled and the flag actually changes; then the gallery's auto
     * scroll is stopped and started again. With accessibility on, enableScrolling is false, so
     * this does nothing.
     */
    fun setAutoScroll(value: Boolean) {
        if (currentCarouselData?.enableScrolling == true) {
            if (currentCarouselData?.carouselData?.shouldAutoScroll != value) {
                currentCarouselData?.carouselData?.shouldAutoScroll = value
                media.stopAutoScroll()
                media.startAutoScroll()
            }
        }
    }

    /**
     * Removes pending preload callbacks so none run after the card leaves the window.
     */
    override fun onDetachedFromWindow() {
        handler.removeCallbacksAndMessages(null)
        super.onDetachedFromWindow()
    }

    /**
     * Both buttons are hidden on every bind and every settled page.
     */
    fun hideSwipeButtons() {
        leftSwipeButton.visibility = GONE
        rightSwipeButton.visibility = GONE
    }

    /**
     * A null clears the stored data and returns before any view is touched. enableScrolling
     * becomes true only when unset, so a false set under accessibility stays false across rebinds.
     */
    override fun setData(data: ZV2ResCardCarouselData3?) {
        currentCarouselData = data
        if (data == null) return
        setBaseData(data)
        if (currentCarouselData?.enableScrolling == null) {
            currentCarouselData?.enableScrolling = true
        }
        setMediaCarouselData(data)
        // Jumps without animation so a recycled card opens on its saved page; for example, saved
        // page 5 with 3 items shows page 2.
        viewPager.setCurrentItem(getNormalisedCurrentIndex(), false)
        hideSwipeButtons()
        // Falls back to 1.65, the same ratio used when loading the fallback image.
        image.aspectRatio = currentCarouselData?.imageData?.aspectRatio ?: 1.65f
        // Inactive cards get a transformer built with 0 and active ones with 1; false keeps the
        // pager's normal drawing order.
        if (currentCarouselData?.isInActive == true) {
            media.viewPager?.setPageTransformer(false, CarouselPageTransformer(0f))
        } else {
            media.viewPager?.setPageTransformer(false, CarouselPageTransformer(1f))
        }
    }
}
