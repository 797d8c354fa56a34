package com.application.zomato.newRestaurant.models.data

import com.zomato.library.mediakit.reviews.display.model.TagPill
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.RvDataMarker
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * maxPillLimit, isExpanded and isScrollable are vars, so they can change after creation;
 * isTrendingTag defaults to false but can still be passed null.
 */
class ReviewTagsPillData(
    val tagList: List<TagPill>,
    val snippetType: String?,
    val isTrendingTag: Boolean? = false,
    var maxPillLimit: Int = 6,
    var isExpanded: Boolean = false,
    var isScrollable: Boolean = false,
    override var bgColor: ColorData? = null,
    var layoutConfigData: LayoutConfigData = LayoutConfigData()
) : BaseTrackingData(), UniversalRvData, BgColorAware, RvDataMarker
