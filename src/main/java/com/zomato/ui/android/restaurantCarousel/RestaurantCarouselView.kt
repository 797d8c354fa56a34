package com.zomato.ui.android.restaurantCarousel

import android.view.View
import androidx.databinding.Observable
import androidx.viewpager.widget.ViewPager
import com.zomato.restaurantkit.newRestaurant.adapters.CarouselPagerAdapter
import com.zomato.ui.android.viewInterface.ItemInfo
import com.zomato.ui.atomiclib.utils.recyclerview.ItemBindable

/**
 * Implementations must provide ItemInfo, binding of CarouselData2 and Observable as well as the members
 * below.
 */
interface RestaurantCarouselView : ItemInfo, ItemBindable<CarouselData2>, Observable {

    /**
     * This id and the header, subtitle, action and footer strings are non-null String, so
     * implementations cannot return null.
     */
    fun getCarouselId(): String
    fun getCurrentPosition(): Int
    fun getPageCount(): Int

    // Navigation
    fun scrollToPosition(position: Int)
    fun onSeeAllClicked()

    // Adapter
    fun getPageChangeListener(): ViewPager.OnPageChangeListener
    fun getPhotosAdapter(): CarouselPagerAdapter
    fun getSpanCount(): Int
    fun notifyDataChanged()

    fun setLoadingState(isLoading: Boolean)
    fun startAutoScroll()

    // Layout
    fun getCarouselHeight(): Int
    /** Sets the carousel's height in pixels. */
    fun setCarouselHeight(height: Int)
    fun getItemWidth(): Int
    fun getMarginStart(): Int
    fun getOffset(): Int
    fun getColumnWidth(): Int
    fun getMaxItems(): Int

    // Feature flags
    fun isLoopEnabled(): Boolean
    fun isHeaderVisible(): Boolean
    fun isTrackingEnabled(): Boolean
    fun isEligibleForVideo(): Boolean

    // Header/footer data
    fun getHeaderTitle(): String
    fun getSubtitle(): String
    fun getActionUrl(): String
    fun getFooterText(): String

    // Indicator
    fun getIndicatorMargin(): Int

    fun clearCache()

    fun getAspectRatio(): Float

    fun getItemCount(): Int
    fun getCategoryId(): String

    // Values read by the carousel's data binding. Each default is read from the name.
    /** Read from the name: the pager can be swiped when it has more than one page. */
    fun isSwipeable(): Boolean = getPageCount() > 1
    /** Read from the name. */
    fun isBadgeArrowVisible(): Boolean = false
    /** Read from the name; 0 keeps the layout's height. */
    fun getHeaderHeight(): Int = 0
    /** Read from the name. */
    fun getBadgeBackgroundColor(): Int = 0
    /** Read from the name. */
    fun isBadgeVisible(): Boolean = false
    /** Read from the name. */
    fun getBadgeText(): String? = null
    /** Read from the name. */
    fun getHeaderImageUrl(): String? = null
    /** Read from the name. */
    fun getHeaderImageRadius(): Int = 0
    /** Read from the name: scrolling stays on while the pager can be swiped. */
    fun isScrollDisabled(): Boolean = !isSwipeable()
    /** Read from the name. */
    fun getImageSpacing(): Int = 0
    /** Read from the name: fully opaque. */
    fun getContentAlpha(): Float = 1f
    /** Read from the name. */
    fun isSquareFakeReviews(): Boolean = false
    /** Read from the name. */
    fun getInfoContainerPadding(): Int = 0
    /** Read from the name: the pager shows while there are items. */
    fun isPagerVisible(): Boolean = getItemCount() > 0
    /** The title shows with the header. */
    fun getTitleVisibility(): Int = if (isHeaderVisible()) View.VISIBLE else View.GONE
    /** The span count of the carousel, the same as [getSpanCount]. */
    fun getCarouselSpanCount(): Int = getSpanCount()
    /** The pager's adapter, the same as [getPhotosAdapter]. */
    fun getAdapter(): CarouselPagerAdapter = getPhotosAdapter()
    /** Read from the name. */
    fun getImageUrl(): String? = null
    /** The title text, the same as [getHeaderTitle]. */
    fun getTitleText(): String = getHeaderTitle()
    /** Read from the name. */
    fun getContainerVisibility(): Int = View.VISIBLE
    /** The subtitle hides when it is empty. */
    fun getSubtitleVisibility(): Int = if (getSubtitle().isEmpty()) View.GONE else View.VISIBLE
    /** Read from the name. */
    fun getIconTopMargin(): Int = 0
}
