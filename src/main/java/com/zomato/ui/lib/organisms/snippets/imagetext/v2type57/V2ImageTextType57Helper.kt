/*
 * Binds a list of media items into a swipeable gallery and keeps a top-right tag and a right
 * action container in step with the page being shown or swiped toward. bindMediaCarousel builds
 * the gallery data once and hands it to the pager together with PageChangeListener. The listener
 * writes currentSelectedPage, nextSelectedPage and pagerScrollState on snippetData, calls
 * refreshForPage for the page a drag is heading to, and fades the outer container through
 * applyOuterAlphaForOffset. Page indices can exceed the media count and are wrapped with modulo
 * before any item lookup. bindMediaCarousel does nothing until binding is set, and it reads its
 * page and gallery data from snippetData.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type57

import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.databinding.ViewStubProxy
import androidx.viewpager.widget.ViewPager
import com.application.zomato.R
import com.zomato.gamification.trivia.lobby.TriviaLobbyUtils
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.staticviews.ZStaticTextView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setCircleStrokeBackground
import com.zomato.ui.atomiclib.utils.setMarginsFromDimensWithDefaults
import com.zomato.ui.atomiclib.utils.setStrokedRoundedBackground
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.lib.atom.ClickDispatcher
import com.zomato.ui.lib.atom.ContainerClickListener
import com.zomato.ui.lib.databinding.CarouselSwipeBinding
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryItem
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.IndicatorPosition
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.interactions.BaseInteraction
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseHelper
import com.zomato.zimageloader.ZImageLoader
import java.lang.ref.WeakReference
import kotlin.math.abs

class V2ImageTextType57Helper(
    val rootView: View,
    val image: ZRoundedImageView,
    val mediaStub: ViewStubProxy,
    val outerRightActionContainer: View
) {
    val resCardHelper = ZResCardBaseHelper(rootView)
    val context = rootView.context
    /**
     * These four views are looked up inside outerRightActionContainer once, at construction, so
     * that view's layout must contain all four ids.
     */
    val rightActionContainer = outerRightActionContainer.findViewById<FrameLayout>(R.id.rightActionContainer)
    val topTagContainer = outerRightActionContainer.findViewById<LinearLayout>(R.id.top_tag_container)
    val topTagTitle = outerRightActionContainer.findViewById<ZStaticTextView>(R.id.top_tag_container_title)
    val topTagSubtitle = outerRightActionContainer.findViewById<ZStaticTextView>(R.id.top_tag_container_subtitle)
    /**
     * Besides content, this object holds the pager state that PageChangeListener reads and writes
     * and the gallery data built on first bind.
     */
    var snippetData: V2ImageTextSnippetDataType57? = null
    var interaction: BaseInteraction? = null
    /**
     * Each assignment re-runs setupSwipeButtons, so a new binding gets its button backgrounds and
     * click listeners immediately; assigning null leaves the old buttons untouched.
     */
    var binding: CarouselSwipeBinding? = null
        set(value) {
            field = value
            setupSwipeButtons()
        }
    /**
     * Set once a drag that started away from currentSelectedPage falls back below half. While set,
     * onPageScrolled takes its page limit from position + 1 instead of nextSelectedPage.
     * onPageSelected clears it.
     */
    var pendingSwipeBack = false
    private val carouselClickHandler = CarouselGalleryClickHandler(this)

    /**
     * Both buttons get the same translucent circular background but different listener types, each
     * built with this helper and its own fixed code.
     */
    private fun setupSwipeButtons() {
        binding?.leftSwipeButton?.let { button ->
            button.setCircleStrokeBackground(ContextCompat.getColor(context, R.color.color_transluecent_icon_background), null, null)
        }
        binding?.leftSwipeButton?.setOnClickListener(
            ContainerClickListener(this, 28)
        )

        binding?.rightSwipeButton?.let { button ->
            button.setCircleStrokeBackground(ContextCompat.getColor(context, R.color.color_transluecent_icon_background), null, null)
        }
        binding?.rightSwipeButton?.setOnClickListener(
            ClickDispatcher(this, 22)
        )
    }

    /**
     * One listener instance is reused on every bindMediaCarousel call, so its state lives on
     * snippetData, not in the listener.
     */
    val pageChangeListener = PageChangeListener()

    /**
     * The special case applies only when rightToggleButton exists and the index wraps to the first
     * media item: with 3 items, index 3 gives 0 and takes this path. That path shows a white
     * stroked circle, widens the tag's end padding to base spacing, and returns early.
     */
    fun updateRightActionVisibility(index: Int) {
        val rightAction = snippetData?.rightToggleButton
        if (rightAction != null) {
            val currentIndex = toCarouselIndex(index)
            if (currentIndex == 0) {
                rightActionContainer.visibility = View.VISIBLE
                rightActionContainer.setCircleStrokeBackground(ContextCompat.getColor(context, R.color.sushi_white), ContextCompat.getColor(context, R.color.sushi_white), context.resources.getDimensionPixelOffset(R.dimen.sushi_stoke_width_small))
                topTagTitle.setPadding(getDimenPixels(R.dimen.sushi_spacing_micro, context), 0, getDimenPixels(R.dimen.sushi_spacing_base, context), 0)
                topTagSubtitle.setPadding(getDimenPixels(R.dimen.sushi_spacing_micro, context), 0, getDimenPixels(R.dimen.sushi_spacing_base, context), 0)
                topTagContainer.setMarginsFromDimensWithDefaults(end = R.dimen.sushi_spacing_alone)

                return
            }
        }

        // Outside that case the container shows only when the top tag is not VISIBLE, so INVISIBLE
        // and GONE both let it show.
        rightActionContainer.visibility =  if (topTagContainer.visibility == View.VISIBLE) {
            View.GONE
        } else {
            View.VISIBLE
        }

        topTagTitle.setPadding(getDimenPixels(R.dimen.sushi_spacing_micro, context), 0, getDimenPixels(R.dimen.sushi_spacing_micro, context), 0)
        topTagSubtitle.setPadding(getDimenPixels(R.dimen.sushi_spacing_micro, context), 0, getDimenPixels(R.dimen.sushi_spacing_micro, context), 0)
        topTagContainer.setMarginsFromDimensWithDefaults(end = R.dimen.sushi_spacing_femto)
    }

    /**
     * An empty or null media list counts as size 1 to avoid dividing by zero, which makes the
     * result 0. With 4 items and page 6 the result is 2, and a null page gives 0.
     */
    fun getCurrentPageIndex(): Int {
        val size = snippetData?.mediaCarousel?.size?.takeIf { it > 0 } ?: 1
        return snippetData?.currentSelectedPage?.let { it % size } ?: 0
    }

    /**
     * A negative pageIndex stays negative, because Kotlin's % keeps the dividend's sign: -1 % 3 is
     * -1.
     */
    fun toCarouselIndex(pageIndex: Int): Int {
        val size = snippetData?.mediaCarousel?.size?.takeIf { it > 0 } ?: 1
        return pageIndex % size
    }

    /**
     * Gallery items are built only on the first bind; later binds reuse them and only copy
     * currentSelectedPage into the existing gallery data.
     */
    fun bindMediaCarousel(mediaData: List<MediaSnippetType1Data>) {
        if(binding == null) return
        mediaStub.root?.visibility = View.VISIBLE
        binding?.mediaCarousel?.interaction = WeakReference(carouselClickHandler)
        snippetData?.apply {
            if (carouselData == null) {
                val carouselItems = mutableListOf<CarouselGalleryItem>().apply {
                    mediaData.forEach {
                        // An item whose media type is neither "video" nor "image" is still added,
                        // but with a null view type.
                        val viewType = when (it.mediaContent?.type) {
                            "video" -> "media_video_1"
                            "image" -> "media_image_1"
                            else -> null
                        }
                        this.add(
                            CarouselGalleryItem(

                                viewType = viewType,
                                data = it
                            )
                        )

                    }
                }
                // Fixed gallery setup: no indicators or side margins, no infinite paging, and
                // auto-scroll every 1500 ms after a 2500 ms first delay.
                carouselData = ZCarouselGalleryRvData(
                    data = carouselItems,
                    indicatorPosition = IndicatorPosition.none,
                    shouldShowIndicatorView = false,
                    bottomDotsIndicatorMargin = R.dimen.dimen_0,
                    currentSelectedPage = currentSelectedPage ?: 0,
                    shouldAdjustLayoutParams = true,
                    marginPageSideDimenRes = R.dimen.dimen_0,
                    extraSideMargin = R.dimen.dimen_0,
                    isInfinitePagerEnabled = false,
                    shouldAutoScroll = true,
                    autoScrollTime = 1500L,
                    initialAutoScrollDelay = 2500L,
                    radiusDimenRes = R.dimen.sushi_corner_radius_large
                )
            } else {
                carouselData?.currentSelectedPage = currentSelectedPage
            }
        }
        // The page value is set before the listener and data are attached. The pager is then moved
        // to the same wrapped page without animation.
        binding?.mediaCarousel?.setCurrentPageValue(getCurrentPageIndex())
        binding?.mediaCarousel?.setOnPageChangeListener(pageChangeListener)
        binding?.mediaCarousel?.setData(snippetData?.carouselData)
        binding?.mediaCarousel?.setDotsIndicatorVisibility(View.GONE)
        binding?.mediaCarousel?.viewPager?.setCurrentItem(getCurrentPageIndex(), false)
        updateArrowVisibility()
    }

    /**
     * Both arrows show only for two or more media items; a null, empty or single-item list hides
     * both.
     */
    fun updateArrowVisibility() {
        if(!snippetData?.mediaCarousel.isNullOrEmpty() && snippetData?.mediaCarousel?.size != 1  ) {
            binding?.leftSwipeButton?.visibility = View.VISIBLE
            binding?.rightSwipeButton?.visibility = View.VISIBLE
        } else {
            binding?.leftSwipeButton?.visibility = View.GONE
            binding?.rightSwipeButton?.visibility = View.GONE
        }
    }

    /**
     * A null index is treated as page 0. The distance is measured from currentSelectedPage, not
     * from nextSelectedPage.
     */
    fun refreshForPage(isRefreshAll: Boolean,index:Int?) {
        val currentPosition = index ?: 0
        val currentIndex = snippetData?.currentSelectedPage ?: 0
        val diff = abs(currentPosition - currentIndex)
        // Only the current page and its direct neighbours are refreshed
        if (diff > 1) return
        // When no item is found, the outer container and tag keep their previous state, but the
        // right action is still updated below.
        val mediaSnippetType1Data = snippetData
            ?.mediaCarousel
            ?.let { getItemAt(toCarouselIndex(currentPosition), it) }
        if (mediaSnippetType1Data != null) {
            outerRightActionContainer.visibility = View.VISIBLE
            val _topRightContainer = mediaSnippetType1Data.topRightContainer
            _topRightContainer?.let { topRightContainer ->
                topTagContainer.visibility = View.VISIBLE
                // The title is held to one line ending in an ellipsis; no line limit is set on the
                // subtitle.
                val titleData = ZTextData.Companion.create(
                    type = 32,
                    textData = topRightContainer.titleData,
                    textColor = R.color.sushi_grey_900,
                    ellipsize = TextUtils.TruncateAt.END,
                    maxLines = 1
                )
                val subTitleData = ZTextData.Companion.create(
                    type = 21,
                    textData = topRightContainer.subtitleData,
                    textColor = R.color.sushi_grey_900,
                )
                // If bgColor does not resolve, the background falls back to translucent white. All
                // eight radii (x and y for four corners) use the same mini spacing, with a thin
                // grey stroke.
                val topRightColor = resolveColorData(context, topRightContainer.bgColor) ?: ContextCompat.getColor(context,R.color.color_white_with_alpha_eighty)
                val dimensionPixelOffset = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini).toFloat()
                val strokeWidth = context.resources.getDimensionPixelOffset(R.dimen.dimen_point_five)
                topTagContainer.setStrokedRoundedBackground(topRightColor, floatArrayOf(dimensionPixelOffset,dimensionPixelOffset,dimensionPixelOffset,dimensionPixelOffset,dimensionPixelOffset,dimensionPixelOffset,dimensionPixelOffset,dimensionPixelOffset), ContextCompat.getColor(context,R.color.sushi_grey_300),strokeWidth)
                ZStaticTextView.bindTextData(topTagTitle, titleData)
                ZStaticTextView.bindTextData(topTagSubtitle, subTitleData)

            } ?: run { topTagContainer.visibility = View.GONE }
        }
        // This runs after the tag's visibility is settled, because updateRightActionVisibility
        // reads topTagContainer.visibility.
        updateRightActionVisibility(currentPosition)
        // With no media, the tag is hidden and the right action is treated as the first page,
        // overriding the call just above.
        if (snippetData?.mediaCarousel.isNullOrEmpty()) {
            outerRightActionContainer.visibility = View.VISIBLE
            topTagContainer.visibility = View.GONE
            updateRightActionVisibility(0)
        }
        // Only full refreshes, as from onPageSelected, force a new layout of the tag.
        if (isRefreshAll) {
            topTagContainer.requestLayout()
        }

    }

    companion object {
        /**
         * Maps a page offset in 0..1 to the outer container's alpha. The alpha stays 1 up to 0.2,
         * follows the first fade between 0.2 and 0.45, and follows the second between 0.6 and
         * 0.85. An offset from 0.85 to 1 gives alpha 1 again. Offsets strictly between 0.45 and
         * 0.6 match no branch and leave alpha unchanged. Since `when` takes the first match, 0.2
         * falls into the fade branch, not the alpha-1 branch.
         */
        fun applyOuterAlphaForOffset(helper: V2ImageTextType57Helper, offset: Float) {
            val start = 0.2f
            val end = 0.45f
            val endOne = 0.85f
            val endOneStart = 0.6f

            val invertedAlpha = TriviaLobbyUtils.lerp(offset, start, end, 0.2f, 1f)
            val alpha7085Range = TriviaLobbyUtils.lerp(offset, endOneStart, endOne, 0f, 0.85f)
            when {
                offset in start..end -> {
                    helper.outerRightActionContainer.alpha = 1 - invertedAlpha
                }

                offset in endOneStart..endOne -> {
                    helper.outerRightActionContainer.alpha = alpha7085Range
                }

                offset in 0f..start -> {
                    helper.outerRightActionContainer.alpha = 1f
                }

                offset in endOne..1f -> {
                    helper.outerRightActionContainer.alpha = 1f
                }
            }
        }
    }

    inner class PageChangeListener : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            // 2 is ViewPager.SCROLL_STATE_SETTLING, so fading and target tracking run only while
            // the user drags or the pager is idle, not while it settles.
            if (snippetData?.pagerScrollState != 2) {
                applyOuterAlphaForOffset(
                    this@V2ImageTextType57Helper,
                    positionOffset
                )

                // A drag from the current page targets position + 1 once past half and position
                // otherwise. The refresh fires only when the target changes: with current 3 and
                // offset 0.7 the target becomes 4, and refreshForPage(4) runs once.
                if (position == (snippetData?.currentSelectedPage ?: 0)) {
                    if (positionOffset > 0.5) {
                        if (snippetData?.nextSelectedPage != position + 1) {
                            snippetData?.nextSelectedPage = position + 1
                            refreshForPage(false, snippetData?.nextSelectedPage)
                        }
                    } else if (snippetData?.nextSelectedPage != position) {
                        snippetData?.nextSelectedPage = position
                        refreshForPage(false, snippetData?.nextSelectedPage)
                    }
                } else {
                    // A drag back from page 3 reports position 2, so pageLimit is nextSelectedPage
                    // (3). Below half, the target becomes 2 and pendingSwipeBack is set, after
                    // which pageLimit comes from position + 1, still 3.
                    val pageLimit = if (pendingSwipeBack) position + 1 else (snippetData?.nextSelectedPage ?: 0)
                    if (positionOffset < 0.5) {
                        if (snippetData?.nextSelectedPage != pageLimit - 1) {
                            snippetData?.nextSelectedPage = pageLimit - 1
                            refreshForPage(false, snippetData?.nextSelectedPage)
                            pendingSwipeBack = true
                        }
                    } else if (snippetData?.nextSelectedPage != pageLimit) {
                        snippetData?.nextSelectedPage = pageLimit
                        refreshForPage(false, snippetData?.nextSelectedPage)
                    } else {
                        // When the target is unchanged, the current page is refreshed instead.
                        refreshForPage(false, snippetData?.currentSelectedPage)
                    }
                }
            }

            // 2 and 0 are SETTLING and IDLE; in those states every scroll callback refreshes the
            // current page.
            if (listOf(2,0).contains(
                    snippetData?.pagerScrollState
                )
            ) {
                refreshForPage(false,snippetData?.currentSelectedPage)
            }
        }

        /**
         * Committing the page also resets the target and clears pendingSwipeBack, so the next drag
         * starts from this page.
         */
        override fun onPageSelected(pageIndex: Int) {
            snippetData?.currentSelectedPage = pageIndex
            snippetData?.nextSelectedPage = pageIndex
            pendingSwipeBack = false
            // Only image neighbours are preloaded; video items and missing items are skipped.
            listOf(pageIndex - 1, pageIndex + 1).forEach { position ->
                snippetData?.mediaCarousel
                    ?.let { getItemAt(toCarouselIndex(position), it) }
                    ?.mediaContent
                    ?.mediaData
                    ?.let { it as? ImageData }
                    ?.let { imageData ->
                        ZImageLoader.loadWithScale(
                            imageData.url,
                            7,
                            ImageView.ScaleType.FIT_CENTER,
                            null
                        )
                    }
            }
            // An offset of 0 matches only the 0..start branch, so this restores full alpha after a
            // swipe.
            applyOuterAlphaForOffset(
                this@V2ImageTextType57Helper,
                0f
            )
            binding?.mediaCarousel?.setDotsIndicatorVisibility(View.GONE)
            refreshForPage(true, pageIndex)
            updateArrowVisibility()
        }

        /**
         * The state is kept so onPageScrolled can tell settling from dragging or idle.
         */
        override fun onPageScrollStateChanged(state: Int) {
            snippetData?.pagerScrollState = state
        }

    }
}
