/*
 * Holds a row of review tag pills as recycler-list data, with tracking fields and an optional
 * background colour. The primary constructor takes TagPills directly, while the secondary one
 * filters a ReviewTag list and also sets reduceTopPadding.
 */
package com.application.zomato.newRestaurant.models.data

import com.zomato.library.mediakit.reviews.display.model.TagPill
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.RvDataMarker
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.zdatakit.restaurantModals.ReviewTag

class ReviewTagsPillData(
    val tagList: List<TagPill>,
    val snippetType: String?,
    val isTrendingTag: Boolean? = false,
    var maxPillLimit: Int = 6,
    var isExpanded: Boolean = false,
    var isScrollable: Boolean = false,
    override var bgColor: ColorData? = null,
    var layoutConfigData: LayoutConfigData = LayoutConfigData()
) : BaseTrackingData(), UniversalRvData, BgColorAware, RvDataMarker {
    /**
     * Stays false unless the secondary constructor sets it.
     */
    var reduceTopPadding: Boolean = false

    /**
     * The review list's form: its pills arrive as ReviewTags (the parser builds TagPills), with no
     * snippet type; enableScroll and config stand for isScrollable and layoutConfigData.
     */
    constructor(
        pillItem: List<ReviewTag>,
        reduceTopPadding: Boolean,
        maxPillLimit: Int,
        enableScroll: Boolean,
        bgColor: ColorData?,
        config: LayoutConfigData
    ) : this(
        pillItem.filterIsInstance<TagPill>(), null,
        maxPillLimit = maxPillLimit, isScrollable = enableScroll, bgColor = bgColor, layoutConfigData = config
    ) {
        // Assigned after delegation because the primary constructor has no such parameter. The
        // filter above keeps only TagPill instances, so three ReviewTags of which one is not a
        // TagPill give two pills.
        this.reduceTopPadding = reduceTopPadding
    }
}
