/*
 * Shows a menu item's pictures as a paged image carousel inside the menu item row, with a page
 * indicator, expanded or collapsed sizing and optional timed auto-scroll. bindMenuItem stores the
 * carousel data and its image list before the base class binds. updateImageSize then rebuilds the
 * pager adapter at the new size, restores the saved page and decides swiping, indicator and
 * auto-scroll. The page listener writes each selected page back into the carousel data, so the
 * position survives a rebind, and preloads the next image. Auto-scroll runs on a main-thread
 * handler and is started or stopped on show, hide, resize and pause.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.ViewPager
import com.application.zomato.R
import com.library.zomato.jumbo2.SwitchActionRunnable
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.social.SocialButtonData
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.rv.data.MenuItemDataWithCarousel
import com.library.zomato.ordering.menucart.viewmodels.MenuItemHolder
import com.library.zomato.ordering.utils.OrderUtils
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.zViewPager.NoSwipeViewPager
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ScaleType
import com.zomato.ui.atomiclib.data.overflowindicator.OverflowPagerIndicatorV2
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.setOutlineWithRadius
import com.zomato.ui.lib.utils.ViewStyleUtils
import com.zomato.zimageloader.ZImageLoader

class MenuCarouselViewHolder(
    itemView: View,
    viewModel: MenuItemHolder,
    listener2: MenuItemImageViewHolder2.CarouselItemCallbacks
) : MenuItemImageViewHolder2(
    itemView,
    viewModel,
    // Item clicks report the carousel's current page and removals always use the "menu" source
    object : MenuItemImageViewHolder2.CarouselItemCallbacks {
        override fun onMenuItemClicked(menuItemData: MenuItemData?, position: Int) {
            listener2.onMenuItemClicked(
                menuItemData,
                (menuItemData as? MenuItemDataWithCarousel)?.carouselCurrentPosition ?: position
            )
        }

        override fun addItem(menuItemData: MenuItemData?, orderItem: OrderItem?, position: Int, source: String) {
            listener2.addItem(menuItemData, orderItem, position, source)
        }

        override fun onBottomButtonClicked(menuItemData: MenuItemData?, actionItemData: ActionItemData?) {
            listener2.onBottomButtonClicked(menuItemData, actionItemData)
        }

        override fun onFavoriteButtonClicked(
            menuItemData: MenuItemData?,
            position: Int,
            socialButtonData: SocialButtonData?
        ) {
            listener2.onFavoriteButtonClicked(menuItemData, position, socialButtonData)
        }

        override fun onMaxQuantityReached(id: String?) {
            listener2.onMaxQuantityReached(id)
        }

        override fun onItemViewed(menuItemData: MenuItemData?) {
            listener2.onItemViewed(menuItemData)
        }

        override fun onMenuCarouselItemImpression(
            carousel: MenuItemDataWithCarousel?,
            position: Int,
            isExpanded: Boolean
        ) {
            listener2.onMenuCarouselItemImpression(carousel, position, isExpanded)
        }

        override fun onMenuCarouselItemSwiped(carousel: MenuItemDataWithCarousel?, position: Int) {
            listener2.onMenuCarouselItemSwiped(carousel, position)
        }

        override fun onMenuCarouselItemTap(carousel: MenuItemDataWithCarousel?, position: Int, isTap: Boolean) {
            listener2.onMenuCarouselItemTap(carousel, position, isTap)
        }

        override fun onMenuItemDescClicked(menuItemData: MenuItemData?) {
            listener2.onMenuItemDescClicked(menuItemData)
        }

        override fun onMenuItemDescriptionExpanded(menuItemData: MenuItemData?) {
            listener2.onMenuItemDescriptionExpanded(menuItemData)
        }

        override fun onMenuItemEnteredToViewPort(menuItemData: MenuItemData?) {
            listener2.onMenuItemEnteredToViewPort(menuItemData)
        }

        override fun onMenuItemExitedFromViewPort(menuItemData: MenuItemData?) {
            listener2.onMenuItemExitedFromViewPort(menuItemData)
        }

        override fun onMenuItemImageClicked(menuItemData: MenuItemData?, position: Int, isTap: Boolean) {
            listener2.onMenuItemImageClicked(menuItemData, position, isTap)
        }

        override fun onShareButtonClicked(itemId: String, position: Int, socialButtonData: SocialButtonData?) {
            listener2.onShareButtonClicked(itemId, position, socialButtonData)
        }

        override fun removeItem(menuItemData: MenuItemData?, position: Int, source: String?) {
            // Whatever source the caller passes, including null, is dropped here.
            listener2.removeItem(menuItemData, position, "menu")
        }

        override fun shouldShowItemDetails(item: MenuItemData): Boolean {
            return listener2.shouldShowItemDetails(item)
        }

        override fun shouldShowMoreCountView(): Boolean {
            return listener2.shouldShowMoreCountView()
        }

        override fun showLikeShareAnimation(menuItemData: MenuItemData?) {
            listener2.showLikeShareAnimation(menuItemData)
        }
    }
) {

    // Delay in milliseconds before a posted auto-scroll task runs; startAutoScroll posts it once
    // for each call.
    val autoScrollDelay = 2000L
    // Set on every bind. It is null when the bound item is not a carousel item, and then
    // isAutoScrollActive returns false and the page listener does nothing with the position.
    var carousel: MenuItemDataWithCarousel? = null
    // Keeps only media entries whose data is ImageData, so an index here can differ from the same
    // entry's index in media when other media types are mixed in.
    var imageList: List<ImageData> = emptyList()
    val viewPager: NoSwipeViewPager = itemView.findViewById(R.id.image_view)
    val pagerIndicator: OverflowPagerIndicatorV2 =
        itemView.findViewById(R.id.overflowCarouselPagerIndicator)
    // Bound to the main looper so that auto-scroll runs on the UI thread. stopAutoScroll clears
    // everything queued on it, not only the auto-scroll task.
    val handler = Handler(Looper.getMainLooper())
    val autoScrollTask = SwitchActionRunnable(this, 4)

    init {
        viewPager.apply {
            // GUESS: the 0.5dp second value is not an outline type; all corners are rounded.
            setOutlineWithRadius(
                getDimenPixels(R.dimen.sushi_corner_radius, context).toFloat(),
                0
            )
        }
        viewPager.apply {
            // Gives the pager the base class's imageLayoutParams at the collapsed size.
            // updateImageSize later changes imageLayoutParams rather than setting new params on
            // the pager.
            layoutParams = imageLayoutParams.apply {
                height = collapsedHeight
                width = collapsedWidth
            }
        }
        ViewStyleUtils.setPagerScroller(700, viewPager)
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                // Storing the page in the data, not in the holder, lets updateImageSize restore it
                // after a rebind or a resize.
                carousel?.carouselCurrentPosition = position
                // Preloads the next page, always at the expanded size whatever the current layout.
                // For example, selecting page 1 loads image 2 at expandedWidth by expandedHeight.
                loadImageAt(position + 1, true)
                // A swipe is reported only after a touch has cancelled auto-scroll, so page
                // changes made by auto-scroll are not counted as swipes.
                if (carousel?.isAutoScrollCancelledByTouch == true) {
                    carousel?.let {
                        listener?.onMenuCarouselItemSwiped(it, it.carouselCurrentPosition)
                    }
                }
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })

    }

    fun stopAutoScroll() {
        // Passing null removes every pending callback and message on this handler.
        handler.removeCallbacksAndMessages(null)
    }

    fun startAutoScroll() {
        // Clearing first leaves at most one pending auto-scroll post from this holder, however
        // often start is called.
        stopAutoScroll()
        handler.postDelayed(autoScrollTask, autoScrollDelay)
    }

    override fun onShow() {
        super.onShow()
        if (isAutoScrollActive()) {
            startAutoScroll()
        }

    }

    // When auto-scroll is not active nothing is removed, so a post already queued stays queued.
    override fun onHide() {
        super.onHide()
        if (isAutoScrollActive()) {
            stopAutoScroll()
        }

    }

    override fun bindMenuItem(menuItem: MenuItemData?) {
        // Set before the base bind, so any updateImageSize call it makes sees this item's carousel
        // and images rather than the previous item's.
        carousel = menuItem as? MenuItemDataWithCarousel
        imageList = carousel?.media?.mapNotNull { it.mediaData as? ImageData }.orEmpty()
        super.bindMenuItem(menuItem)
    }

    override fun updateImageSize(isExpanded: Boolean, fromPreviousState: Boolean) {
        val updatedHeight = if (isExpanded) {
            expandedHeight
        } else {
            collapsedHeight
        }

        val updatedWidth = if (isExpanded) {
            expandedWidth
        } else {
            collapsedWidth
        }

        if (isExpanded) {
            dishStepperContainer?.apply {
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                gravity = Gravity.END
            }
        } else {
            dishStepperContainer?.apply {
                layoutParams.width =
                    ResourceHelper.getDimensionPixelOffset(R.dimen.v17_menu_grid_item_image_width)
                gravity = Gravity.CENTER
            }

        }
        imageLayoutParams.apply {
            height = updatedHeight
            width = updatedWidth
        }
        imageView.apply {
            // GUESS: the 0.5dp second value is not an outline type; all corners are rounded.
            setOutlineWithRadius(
                getDimenPixels(R.dimen.sushi_corner_radius, context).toFloat(),
                0
            )
        }
        applyLayoutMode(isExpanded)
        // Falls back to page 0 when there is no carousel data.
        val currentPosition = carousel?.carouselCurrentPosition ?: DEFAULT_INDEX
        // A new adapter is built on every size change so its pages use the new dimensions;
        // setCurrentItem without animation then returns to the saved page.
        viewPager.adapter =
            ImagePagerAdapter(this, updatedHeight, updatedWidth, isExpanded)
        viewPager.setCurrentItem(currentPosition, false)
        // Swiping, the indicator and the impression event depend only on isCarouselFeatureEnabled.
        // When it is off, the pager stays on the restored page and the indicator is hidden and
        // detached.
        if (carousel?.isCarouselFeatureEnabled == true) {
            viewPager.setSwipeable(true)
            pagerIndicator.apply {
                attachViewPager(viewPager)
                requestLayout()
                onShift(currentPosition, false)
                visibility = View.VISIBLE
            }
            carousel?.let {
                // An impression is reported on each size update, so switching between collapsed
                // and expanded reports again.
                listener?.onMenuCarouselItemImpression(it, it.carouselCurrentPosition, isExpanded)
            }
        } else {
            viewPager.setSwipeable(false)
            pagerIndicator.detachListeners()
            pagerIndicator.visibility = View.GONE
        }
        // Restarted after the adapter is replaced; startAutoScroll also clears any earlier pending
        // post.
        if (isAutoScrollActive()) {
            startAutoScroll()
        }
        // For example, with saved page 2, image 3 is preloaded at the size just applied.
        loadImageAt(currentPosition + 1, isExpanded)
    }

    fun isAutoScrollActive(): Boolean {
        // All five flags must line up. A touch cancel or a pause turns auto-scroll off even when
        // the feature and auto-scroll are both enabled.
        val carouselData = carousel ?: return false
        return carouselData.isCarouselFeatureEnabled &&
                carouselData.carouselAutoScrollState &&
                carouselData.isCarouselAutoScrollEnabled &&
                carouselData.isAutoScrollCancelledByTouch.not() &&
                carouselData.isCarouselAutoScrollPaused.not()
    }

    fun setAutoScrollPaused(isPaused: Boolean) {
        // Pausing and resuming are ignored unless both the auto-scroll state and the carousel
        // feature flag are on. Only those two flags are checked before starting.
        if (carousel?.carouselAutoScrollState == true && carousel?.isCarouselFeatureEnabled == true) {
            carousel?.isCarouselAutoScrollPaused = isPaused
            if (isPaused) {
                stopAutoScroll()
            } else {
                startAutoScroll()
            }
        }
    }

    // Preloads the image at the given page so it is ready before the pager shows it
    fun loadImageAt(position: Int, isExpanded: Boolean) {
        // Nothing loads when getItemAt gives null for this position.
        getItemAt(position, imageList)?.let {
            val bgHeight = if (isExpanded) {
                expandedHeight
            } else {
                collapsedHeight
            }

            val bgWidth = if (isExpanded) {
                expandedWidth
            } else {
                collapsedWidth
            }

            // The URL carries the target size. "center_fit" (CENTER_INSIDE) gives FIT_CENTER and every other scale type
            // becomes CENTER_CROP.
            ZImageLoader.loadWithScale(
                OrderUtils.appendImageParams(bgHeight, bgWidth, it.url),
                8,
                when (it.scaleType) {
                    ScaleType.CENTER_INSIDE -> ImageView.ScaleType.FIT_CENTER
                    else -> ImageView.ScaleType.CENTER_CROP
                },
                ZImageLoader.ImageSize(bgWidth, bgHeight)
            )
        }
    }


    companion object {
        /**
         * Page restored when the carousel has no saved position.
         */
        const val DEFAULT_INDEX = 0
    }
}
