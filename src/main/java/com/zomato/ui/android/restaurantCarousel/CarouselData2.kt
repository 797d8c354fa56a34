/*
 * Holds the data for a restaurant media carousel: its items, layout flags, an optional
 * review-header banner, and texts and buttons. Only isSelected and selection can change after
 * construction, so code that holds an instance can change the chosen item in place. There are
 * three ways to build one: the full primary constructor, a long form that fills the first eighteen
 * fields, and a three-argument form for a single image.
 */
package com.zomato.ui.android.restaurantCarousel

import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.zdatakit.restaurantModals.FakeReviewsHeaderBanner

data class CarouselData2(
    val resId: Int,
    val resName: String,
    @JvmField val categoryCount: Int,
    val categoryId: String,
    val items: List<CarouselViewEntity>?,
    val source: String,
    val extraCount: Int,
    var isSelected: Boolean,
    val spacing: Int,
    @JvmField val isRounded: Boolean,
    val isClickable: Boolean,
    val cornerRadius: Int,
    @JvmField val isHighlighted: Boolean,
    val placeholderUrl: String,
    @JvmField val isCompact: Boolean,
    @JvmField val banner: FakeReviewsHeaderBanner?,
    val isShownInsideReviewHeader: Boolean,
    var selection: CarouselSelection? = null,
    val subtitle: String? = null,
    @JvmField val primaryText: TextData? = null,
    val secondaryText: TextData? = null,
    val buttonData: ButtonData? = null,
    val secondaryButtonData: ButtonData? = null,
    val isLoading: Boolean = false,
    val isEmptyState: Boolean = false,
    val hasMore: Boolean = true
) {
    /**
     * The shape the menu's customisation sheet builds its media carousel with: the first eighteen
     * arguments in place; overlayData, badgeData, enableSnapHelper, scrollToPosition and
     * isFullWidth are taken but not kept: nothing reads them.
     */
    constructor(
        resId: Int, resName: String, categoryCount: Int, categoryId: String,
        items: List<CarouselViewEntity>?, source: String, extraCount: Int, isSelected: Boolean,
        spacing: Int, isRounded: Boolean, isClickable: Boolean, cornerRadius: Int,
        isHighlighted: Boolean, placeholderUrl: String, isCompact: Boolean,
        banner: FakeReviewsHeaderBanner?, isShownInsideReviewHeader: Boolean,
        selection: CarouselSelection?, overlayData: Any?, badgeData: Any?,
        enableSnapHelper: Boolean, scrollToPosition: Boolean, isFullWidth: Boolean
    ) : this(
        resId, resName, categoryCount, categoryId, items, source, extraCount, isSelected, spacing,
        isRounded, isClickable, cornerRadius, isHighlighted, placeholderUrl, isCompact, banner,
        isShownInsideReviewHeader, selection
    )

    // Placeholder carousel that only shows the given image
    constructor(
        imageUrl: String,
        extraCount: Int,
        source: String
    ) : this(
        resId = -1,
        resName = "",
        categoryCount = 1,
        categoryId = "",
        items = null,
        source = source,
        extraCount = extraCount,
        isSelected = false,
        spacing = 1,
        isRounded = true,
        isClickable = false,
        cornerRadius = 0,
        isHighlighted = false,
        placeholderUrl = imageUrl,
        isCompact = false,
        banner = null,
        isShownInsideReviewHeader = false
    )
}
