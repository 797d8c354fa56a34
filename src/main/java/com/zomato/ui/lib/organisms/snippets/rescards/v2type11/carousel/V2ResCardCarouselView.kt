/*
 * Renders a restaurant card whose header is a swipeable media carousel, and shows a single static
 * image instead when the data has no carousel items. setData fills the base card, sets up the
 * gallery and binds a small tag overlay for the current page. The page-change listener then keeps
 * that overlay, the page indexes and per-item impression tracking in step with swipes. Paging
 * state (selected page, previewed page, scroll state and preload flag) is stored on the bound
 * ZV2ResCardCarouselData11 rather than on the view, so each rebind reads it back. Views are looked
 * up in onViewInflated, which must run before setData, onShow or any page callback uses them.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type11.carousel

import android.animation.AnimatorInflater
import android.content.Context
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.marginEnd
import androidx.viewpager.widget.ViewPager
import com.application.zomato.R
import com.zomato.gamification.trivia.lobby.TriviaLobbyUtils
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.staticviews.ZStaticTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getColorWithTransparency
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.uitracking.AtomicTrackingInteraction
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ActionListener
import com.zomato.ui.atomiclib.utils.setAlphaExcept
import com.zomato.ui.atomiclib.utils.setBottomRoundOutline
import com.zomato.ui.atomiclib.utils.setMarginsIfChangedWithDefaults
import com.zomato.ui.atomiclib.utils.setSolidBackgroundWithRadius
import com.zomato.ui.atomiclib.utils.setStrokedRoundedBackground
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryItem
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryView
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.EnhancedViewPager
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.rescards.v2type11.ZV2ResCardType11
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibility
import java.lang.ref.WeakReference
import kotlin.math.abs
import org.json.JSONObject

/**
 * Acts as a DataSetter for carousel card data and as an ActionListener. The Interaction passed to
 * the constructor goes to the parent and also becomes the first value of the overridden
 * interaction property.
 */
class V2ResCardCarouselView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    interaction: ZV2ResCardType11.Interaction? = null
) : ZV2ResCardType11(ctx, attrs, defStyle, interaction), DataSetter<ZV2ResCardCarouselData11>, ActionListener {

    /**
     * Holds the currently bound data. After setData(null) it is null, and the index updates in the
     * listener below then do nothing because every access is null-safe.
     */
    var cardData: ZV2ResCardCarouselData11? = null
    private var currentInteraction: ZV2ResCardType11.Interaction? = interaction
    /**
     * Main-thread handler that runs the delayed preload-completion check. Its pending callbacks
     * are cleared in onDetachedFromWindow.
     */
    val mainHandler = Handler(Looper.getMainLooper())
    lateinit var imageView: ZRoundedImageView
    lateinit var mediaContainerViewStub: ViewStub
    lateinit var mediaContainerView: FrameLayout
    lateinit var media: CarouselGalleryView
    lateinit var viewPager: EnhancedViewPager
    lateinit var topLeftMediaContainer: View
    lateinit var topTagContainer: LinearLayout
    lateinit var topLeftContainerTitle: ZStaticTextView
    lateinit var topLeftContainerRightTitle: ZStaticTextView
    lateinit var topLeftContainerSubtitle: ZStaticTextView
    lateinit var topLeftImage: ZRoundedImageView

    /**
     * Set to true once a backward drag has rebound the overlay to the previous page, and reset on
     * each page selection. It changes which page onPageScrolled uses as its reference in the
     * backward case.
     */
    private var isReverseScrolling = false

    /**
     * Wraps the stored selected page into the carousel's range: with 4 items, a stored page of 6
     * gives 2. An empty or missing carousel divides by 1, so the result is 0. A missing page gives
     * DEFAULT_PAGE_INDEX.
     */
    private fun getNormalisedCurrentIndex() = cardData?.currentSelectedPage?.let { it % (cardData?.mediaCarousel?.size?.takeIf { size -> size > 0 } ?: 1) } ?: DEFAULT_PAGE_INDEX

    /**
     * Applies the same wrap-around to any pager position, for pager indexes that can run past the
     * item count. For example, with 5 items, position 7 gives 2.
     */
    private fun normalisedPosition(position: Int) = position % (cardData?.mediaCarousel?.size?.takeIf { it > 0 } ?: 1)

    /**
     * Kept in a field because the gallery receives it only through a WeakReference in setData.
     * This strong reference keeps the listener reachable for as long as the card exists.
     */
    private val carouselClickListener = CarouselClickListener(this)

    /**
     * Updates the top-left overlay and the paging state from pager events. It is attached in
     * setData and onShow, and detached in onHide.
     */
    private val pageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageSelected(index: Int) {
            // A settled selection ends any preview, so the previewed page is reset to match the
            // selected page.
            cardData?.currentSelectedPage = index
            cardData?.nextSelectedPage = index
            isReverseScrolling = false
            // The preload flag becomes true only if the user is still on this page 700 ms later. A
            // swipe to another page in that time leaves the flag false until that page's own check
            // passes.
            if (cardData?.isPreloadProcessCompleted == false) {
                mainHandler.postDelayed({
                    if (index == cardData?.currentSelectedPage) {
                        cardData?.isPreloadProcessCompleted = true
                    }
                }, 700)
            }

            // An offset of 0 falls in the full-opacity band, so the overlay becomes opaque. It is
            // then rebound for the new page, with a layout request because its text may change
            // size.
            updateTopLeftAlpha(this@V2ResCardCarouselView, 0f)
            bindTopLeftContainer(true, index)

            // The label depends on the carousel's auto-scroll setting at the moment of selection,
            // so it is "auto" whenever auto-scroll is on.
            val isAutoScroll = cardData?.carouselData?.shouldAutoScroll == true
            val swipeType = if (isAutoScroll) "auto" else "swipe"

            val item = cardData?.mediaCarousel?.let { getItemAt(normalisedPosition(index), it) }
            // Each item's impression is sent once: isTracked is set after tracking, so returning
            // to a page does not report it again.
            if (item?.isTracked == false) {

                // Only the first tracking entry for this table is tagged, and only if its payload
                // is non-empty. The other entries are tracked unchanged.
                item.trackingDataList?.firstOrNull { it.tableName == "zsearch_events_log" }
                    ?.takeIf { it.commonPayload?.isNotEmpty() == true }
                    ?.let { trackingData ->
                        try {
                            // The payload must parse as JSON and already contain a "metadata"
                            // object. Otherwise the parser or getJSONObject throws, the exception
                            // is logged and the payload stays as it was. The impression below is
                            // still sent.
                            val payload = JSONObject(trackingData.commonPayload!!)
                            payload.getJSONObject("metadata").put("swipe", swipeType)
                            trackingData.commonPayload = payload.toString()
                        } catch (e: Exception) {
                            com.zomato.crystal.data.ResourceHelper.logger?.logException(e)
                        }
                    }

                com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()?.trackImpression(item)
                item.isTracked = true
            }
        }

        override fun onPageScrolled(index: Int, ratio: Float, width: Int) {
            // Overlay updates during a drag are skipped while the pager is settling (state 2 is
            // ViewPager.SCROLL_STATE_SETTLING). The block at the end of this method handles the
            // settle.
            if (cardData?.pagerScrollState != 2) {
                updateTopLeftAlpha(this@V2ResCardCarouselView, ratio)
                // An index equal to the selected page means the user is dragging toward the
                // following page. ratio is how far that page has moved into view.
                if (index == (cardData?.currentSelectedPage ?: 0)) {

                    // Past the halfway point the overlay previews the next page; below it, the
                    // overlay goes back to the current page. The takeIf checks rebind only when
                    // nextSelectedPage actually changes, so a drag from 0.3 to 0.7 rebinds once,
                    // at the crossing.
                    if (ratio > 0.5) {
                        if (!((cardData?.nextSelectedPage?.takeIf { index + 1 == it }) != null)) {
                            cardData?.nextSelectedPage = index + 1
                            bindTopLeftContainer(false, cardData?.nextSelectedPage)
                        }
                    } else {
                        if (!((cardData?.nextSelectedPage?.takeIf { index == it }) != null)) {
                            cardData?.nextSelectedPage = index
                            bindTopLeftContainer(false, cardData?.nextSelectedPage)
                        }
                    }

                } else {
                    // On a backward drag, index is the page before the selected one. After the
                    // first backward rebind, isReverseScrolling makes the page after index the
                    // reference instead of nextSelectedPage.
                    val tempIndex = if (!isReverseScrolling) (cardData?.nextSelectedPage ?: 0) else index + 1

                    // Worked case: page 3 is selected and a backward drag gives index 2. On the
                    // first call, tempIndex is nextSelectedPage, which is 3. At ratio 0.3 the
                    // overlay rebinds to page 2 and the reverse flag is set. If the drag returns
                    // to ratio 0.7, tempIndex is now index + 1 = 3, so nextSelectedPage goes back
                    // to 3 and page 3 is rebound.
                    if (ratio < 0.5) {
                        if (!((cardData?.nextSelectedPage?.takeIf { tempIndex - 1 == it }) != null)) {
                            cardData?.nextSelectedPage = tempIndex - 1

                            bindTopLeftContainer(false, cardData?.nextSelectedPage)
                            isReverseScrolling = true
                        }
                    } else {
                        if (!((cardData?.nextSelectedPage?.takeIf { tempIndex == it }) != null)) {
                            cardData?.nextSelectedPage = tempIndex
                            bindTopLeftContainer(false, cardData?.nextSelectedPage)

                        } else {
                            // When the preview already matches tempIndex, the overlay is rebound
                            // to the selected page on every such callback, not only when a value
                            // changes.
                            bindTopLeftContainer(false, cardData?.currentSelectedPage)
                        }
                    }
                }
            }

            // Once the pager is settling or idle, any partial fade is undone and the overlay shows
            // the selected page. A released drag therefore does not leave a half-faded or
            // previewed tag.
            if (listOf<Int?>(ViewPager.SCROLL_STATE_SETTLING, ViewPager.SCROLL_STATE_IDLE).contains(cardData?.pagerScrollState)) {
                topLeftMediaContainer.alpha = 1f
                bindTopLeftContainer(false, cardData?.currentSelectedPage)
            }
        }

        override fun onPageScrollStateChanged(state: Int) {
            // The state is stored on the data so that onPageScrolled can read it. This is the only
            // place in the class that writes pagerScrollState.
            cardData?.pagerScrollState = state
        }

    }

    private val layoutResId = R.layout.v2_res_carousel_layout_type_11

    /**
     * A click on the whole card passes no item action. A tap on a carousel item passes the action
     * of the item at the wrapped selected page. The secondary action is sent in both cases.
     */
    fun dispatchRestaurantClick(isMediaCarouselClicked: Boolean) {

        val item = cardData?.mediaCarousel?.let { getItemAt(getNormalisedCurrentIndex(), it) }

        interaction?.onRestaurantClick(
            cardData,
            if (isMediaCarouselClicked) item?.clickAction else null, cardData?.secondaryClickAction)

    }

    override fun getLayoutId() = layoutResId

    /**
     * Resumes auto-scroll and reattaches the page listener that onHide removed. The isInitialized
     * check covers a call made before the media view was found.
     */
    override fun onShow() {
        updateAutoScroll(true)
        if (this::media.isInitialized) {
            media.setOnPageChangeListener(pageChangeListener)
        }
    }

    override fun onHide() {
        updateAutoScroll(false)
        if (this::media.isInitialized) {
            media.viewPager?.removeOnPageChangeListener(pageChangeListener)
        }
    }

    /**
     * Does nothing when scrolling is disabled or the flag already has the requested value, so
     * repeated onShow and onHide calls do not restart the gallery.
     */
    fun updateAutoScroll(shouldAutoScroll: Boolean) {
        if (cardData?.enableScrolling == true && cardData?.carouselData?.shouldAutoScroll != shouldAutoScroll) {
            cardData?.carouselData?.shouldAutoScroll = shouldAutoScroll
            media.stopAutoScroll()
            media.startAutoScroll()
        }
    }

    /**
     * Binds the overlay tag for the page at integer, where null means 0. Pages more than one away
     * from the selected page are ignored. For example, with page 3 selected, requests for 2, 3 or
     * 4 are bound and a request for 5 returns at once. When clearLayout is true, a new layout of
     * the tag is requested after binding.
     */
    private fun bindTopLeftContainer(clearLayout: Boolean, integer: Int?) {

        val index = integer ?: 0
        if (abs(index - (cardData?.currentSelectedPage
                ?: DEFAULT_PAGE_INDEX)) > 1
        ) return
        // The lookup uses the wrapped position, so a pager index beyond the item count still finds
        // an item.
        val item = cardData?.mediaCarousel?.let { getItemAt(normalisedPosition(index), it) }

        if (item != null) {
            topLeftMediaContainer.visibility = View.VISIBLE
            val topRightContainer = item.topRightContainer
            // With a tag, the top-left image gets a larger bottom margin (mini spacing) than
            // without one (femto spacing). Its end margin is kept as it is.
            if (topRightContainer != null) {
                topLeftImage.setMarginsIfChangedWithDefaults(end = topLeftImage.marginEnd, bottom = topLeftImage.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini))
                topTagContainer.visibility = View.VISIBLE

                val title1 = ZTextData.create(
                    11,
                    topRightContainer.titleData,
                    maxLines = topRightContainer.titleData?.maxLines ?: 1,
                    ellipsize = TextUtils.TruncateAt.END,
                    colorResId = R.color.sushi_grey_050)

                val title2 = ZTextData.create(
                    11,
                    topRightContainer.rightTitleData,
                    maxLines = topRightContainer.rightTitleData?.maxLines ?: 1,
                    colorResId = R.color.sushi_grey_050
                )

                val title3 = ZTextData.create(
                    1,
                    topRightContainer.subtitleData,
                    maxLines = topRightContainer.subtitleData?.maxLines ?: 1,
                    colorResId = R.color.sushi_grey_050
                )

                val radius = getDimenPixels(R.dimen.sushi_spacing_mini, context).toFloat()

                // The background and border colours fall back in order: first the item's colour,
                // then a translucent black or white ColorData, then a fixed resource colour. Each
                // fallback is used when the one before it resolves to null.
                topTagContainer.setStrokedRoundedBackground(
                    bgColor = resolveColorData(context, topRightContainer.bgColor)
                        ?: getColorWithTransparency(context, ColorData("black", "500", null, null, 0.3))
                        ?: ContextCompat.getColor(context, R.color.color_transluecent_icon_background),
                    cornerRadii = floatArrayOf(
                        radius, radius, radius, radius,
                        radius, radius, radius, radius
                    ),
                    strokeWidth = getDimenPixels(R.dimen.sushi_spacing_pico, context),
                    strokeColor = resolveColorData(context, topRightContainer.borderColor)
                        ?: getColorWithTransparency(context, ColorData("white", "500", null, null, 0.8))
                        ?: ContextCompat.getColor(context, R.color.sushi_grey_500)
                )
                topTagContainer.setPadding(
                    getDimenPixels(R.dimen.sushi_spacing_mini, context),
                    getDimenPixels(R.dimen.sushi_spacing_micro, context),
                    getDimenPixels(R.dimen.sushi_spacing_mini, context),
                    getDimenPixels(R.dimen.sushi_spacing_micro, context))
                topLeftContainerTitle.bindTextData(title1)

                topLeftContainerRightTitle.bindTextData(title2)

                topLeftContainerSubtitle.bindTextData(title3)
            } else {
                topLeftImage.setMarginsIfChangedWithDefaults(end = topLeftImage.marginEnd, bottom = topLeftImage.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto))
                topTagContainer.visibility = View.GONE
            }
        }

        // This runs after the item branch, so an empty or missing carousel always ends with the
        // overlay and the tag hidden.
        if (cardData?.mediaCarousel.isNullOrEmpty()) {
            topLeftMediaContainer.visibility = View.GONE
            topTagContainer.visibility = View.GONE
        }

        if (clearLayout) {
            topTagContainer.requestLayout()
        }

    }

    companion object {
        const val DEFAULT_PAGE_INDEX = 0
        /**
         * Fades the overlay by drag offset in bands. Offsets from 0 to 0.20 and from 0.85 to 1
         * give full opacity; 0.20 to 0.45 uses one minus the first lerp; 0.60 to 0.85 uses the
         * second lerp. Offsets between 0.45 and 0.60, or outside 0 to 1, match no band and leave
         * alpha unchanged. A boundary value takes the first band that matches, so 0.20 uses the
         * 0.20 to 0.45 branch.
         */
        private fun updateTopLeftAlpha(view: V2ResCardCarouselView, positionOffset: Float) {
            val alpha1 = TriviaLobbyUtils.lerp(
                positionOffset,
                0.20f,
                0.45f,
                0.2f, 1.0f
            )
            val alpha2 = TriviaLobbyUtils.lerp(
                positionOffset,
                0.60f,
                0.85f,
                0.0f, 0.85f
            )

            if (positionOffset in 0.20f..0.45f) {
                view.topLeftMediaContainer.alpha = 1 - alpha1
            } else if (positionOffset in 0.60f..0.85f) {
                view.topLeftMediaContainer.alpha = alpha2
            } else if (positionOffset in 0.00f..0.20f) {
                view.topLeftMediaContainer.alpha = 1.0f
            } else if (positionOffset in 0.85f..1.0f) {
                view.topLeftMediaContainer.alpha = 1.0f
            }
        }
    }

    /**
     * Overrides the parent's property with a local backing field, so the listener can be replaced
     * after construction. The constructor argument is its initial value.
     */
    override var interaction: ZV2ResCardType11.Interaction?
        get() {
            return currentInteraction
        }
        set(interaction) {
            currentInteraction = interaction
        }

    /**
     * The stub is inflated here, once. media is set only if the stub gives a FrameLayout, and
     * viewPager only if the gallery also exposes a pager.
     */
    override fun onViewInflated(inflated: View) {
        super.onViewInflated(inflated)
        imageView = findViewById(R.id.image)
        mediaContainerViewStub = findViewById(R.id.media_container_view_stub)
        topLeftImage = findViewById(R.id.top_left_image)
        topLeftMediaContainer = findViewById(R.id.top_left_media_container)
        topTagContainer = topLeftMediaContainer.findViewById(R.id.top_tag_container)
        topLeftContainerTitle = topLeftMediaContainer.findViewById(R.id.top_tag_container_title)
        topLeftContainerRightTitle = topLeftMediaContainer.findViewById(R.id.top_tag_container_right_title)
        topLeftContainerSubtitle = topLeftMediaContainer.findViewById(R.id.top_tag_container_subtitle)

        val inflatedView = mediaContainerViewStub.inflate()
        (inflatedView as? FrameLayout)?.let { mediaCarouselContainer ->
            mediaContainerView = mediaCarouselContainer
            media = mediaCarouselContainer.findViewById(R.id.media)
            setBottomRoundOutline(mediaContainerView, context.resources.getDimension(R.dimen.dimen_20))

            // Sets a fixed 300 ms page scroll duration and hides the swipe arrow buttons, leaving
            // paging to gestures and auto-scroll.
            media.setCustomScrollDuration(300)

            val leftSwipeCarouselImageButton = mediaContainerView.findViewById<ZIconFontTextView>(R.id.left_swipe_button)
            val rightSwipeCarouselImageButton = mediaContainerView.findViewById<ZIconFontTextView>(R.id.right_swipe_button)
            leftSwipeCarouselImageButton?.visibility = View.GONE
            rightSwipeCarouselImageButton?.visibility = View.GONE
            val viewPager = media.viewPager
            if (viewPager != null) {
                this.viewPager = viewPager
            }
        }
        setBackgroundColor(ContextCompat.getColor(context, R.color.sushi_white))
        val radiusColor = ContextCompat.getColor(context, R.color.sushi_white)
        setSolidBackgroundWithRadius(cornerRadius, radiusColor, this)
        setBottomRoundOutline(imageView, context.resources.getDimension(R.dimen.sushi_action_item_drawable_size))

        // A tap outside the carousel counts as a plain restaurant click with no item action.
        setOnClickListener { dispatchRestaurantClick(false) }

        media.setGradientVisibility(View.GONE)
        media.setDotsIndicatorVisibility(View.GONE)
        // Press feedback comes from a state-list animator loaded from resources.
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
    }

    override fun onDetachedFromWindow() {
        // Drops the pending preload check so it cannot run against this card's data after
        // detachment. Removing with a null token clears every message on this handler.
        mainHandler.removeCallbacksAndMessages(null)
        super.onDetachedFromWindow()
    }

    /**
     * A null value clears cardData and leaves the views unchanged.
     */
    override fun setData(data: ZV2ResCardCarouselData11?) {
        cardData = data
        if (data == null) return
        setBaseData(data)

        if (cardData?.mediaCarousel.isNullOrEmpty().not()) {
            imageView.visibility = View.GONE
            mediaContainerViewStub.visibility = View.VISIBLE
            media.visibility = View.VISIBLE
            media.interaction = WeakReference(carouselClickListener)
            // The card's selected page is copied into the carousel data, and the listener is
            // attached before media.setData, so the gallery starts on the stored page.
            cardData?.carouselData?.currentSelectedPage = cardData?.currentSelectedPage
            media.setCurrentPageValue(getNormalisedCurrentIndex())
            media.setOnPageChangeListener(pageChangeListener)
            media.setData(cardData?.carouselData)
        } else {
            // Without carousel items, the overlay and the stub are hidden and the static image is
            // loaded instead.
            topLeftMediaContainer.visibility = View.GONE
            mediaContainerViewStub.visibility = View.GONE
            cardData?.imageData?.let { imageData -> imageView.loadImageAndToggleVisibilityDefault(imageData, 2f) }
        }
        // This runs in both branches, so viewPager must already have been found in onViewInflated
        // even when there is no carousel.
        viewPager.setCurrentItem(getNormalisedCurrentIndex(), true)
        topLeftImage.loadImageAndToggleVisibility(currentData?.topLeftImageData)
        bindTopLeftContainer(false, cardData?.currentSelectedPage)
        // Both branches set the filter and the alpha, so a card rebound from inactive to active
        // gets its full colour and opacity back. The rating, title, subtitle and tag1 keep their
        // alpha in either case.
        if (cardData?.isInActive == true) {
            val matrix = ColorMatrix()
            matrix.setSaturation(0.0f) //0 means grayscale
            val imageColorFilter = ColorMatrixColorFilter(matrix)
            imageView.colorFilter = imageColorFilter
            setAlphaExcept(this@V2ResCardCarouselView, 0.7f, ratingSnippet, title, subtitle, tag1)
        } else {
            val matrix = ColorMatrix()
            matrix.setSaturation(1.0f)
            val imageColorFilter = ColorMatrixColorFilter(matrix)
            imageView.colorFilter = imageColorFilter
            setAlphaExcept(this@V2ResCardCarouselView, 1.0f, ratingSnippet, title, subtitle, tag1)
        }
    }

    /**
     * Marker type that adds no members to the parent Interaction.
     */
    interface CarouselInteraction : ZV2ResCardType11.Interaction

    /** A tap on a carousel item is a restaurant click with the item's action; other callbacks do nothing. */
    private class CarouselClickListener(private val view: V2ResCardCarouselView) : CarouselGalleryView.CarouselInteraction {
        override fun onCarouselGalleryItemClicked(carouselGalleryItem: CarouselGalleryItem?) {
            view.dispatchRestaurantClick(true)
        }

        override fun toggleCarouselAutoScroll(currentItemActionData: ActionItemData?) {
        }

        override fun onCarouselGalleryItemActionButtonClicked(actionItemData: ActionItemData?, currentItemData: UniversalRvData?) {
        }

        override fun onCarouselCloseIconClicked(carouselCloseIconData: ActionItemData?, zCarouselGalleryRvData: ZCarouselGalleryRvData?) {
        }

        override fun onCarouselBottomRightTagClicked(actionItemData: ActionItemData?, carouselGalleryData: ZCarouselGalleryRvData?, trackingData: AtomicTrackingInteraction?) {
        }

        override fun updateCarousalGalleryCurrentItemId(currentItemId: String?, shouldAutoScroll: Boolean?) {
        }

        override fun onCarouselGalleryViewed(carouselGalleryData: ZCarouselGalleryRvData?) {
        }

        override fun onCarouselTouch() {
        }
    }
}
