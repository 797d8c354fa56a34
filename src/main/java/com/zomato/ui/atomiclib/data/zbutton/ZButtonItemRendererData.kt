/*
 * Wraps a ZButtonItemData as a recycler-view row item, adding an optional background colour, a
 * tracking list and a loader flag. The bgColor and trackingDataList properties override members
 * declared by the base snippet class or the interfaces it implements.
 */
package com.zomato.ui.atomiclib.data.zbutton

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvMarker

/**
 * shouldShowLoader is a var, so the flag can be flipped on an existing instance; as a constructor
 * property it also counts in equals and hashCode.
 */
data class ZButtonItemRendererData(
    val zButtonItemData: ZButtonItemData,
    override var bgColor: ColorData? = null,
    override var trackingDataList: List<TrackingData>? = null,
    var shouldShowLoader: Boolean = false
): BaseSnippetData(), UniversalRvData,BgColorAware, RvMarker
