package com.zomato.ui.android.restaurantCarousel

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
}
