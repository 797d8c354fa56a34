/*
 * Holds a horizontal row of list items with optional leading and trailing filter button states,
 * plus gradient, layout, background, alignment and load-more settings. One adapter can render and
 * page the row from this object. Position, pending scroll and tracking flag sit outside the
 * constructor, so data-class equality and copy ignore them.
 */
package com.library.zomato.ordering.searchv14.data

import com.application.zomato.R
import com.library.zomato.ordering.searchv14.filterv14.data.FilterObject
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.LoadMoreAware
import com.zomato.ui.atomiclib.snippets.LoadMoreConfig
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.AdapterChange

data class HorizontalPillRvData(
    override val horizontalListItems:MutableList<UniversalRvData>,
    override val leadFilterButtonState : FilterObject.FilterButtonState?,
    override val trailFilterButtonState : FilterObject.FilterButtonState?,
    override val listType: String?=null,
    var shouldShowGradient: Boolean? = null,
    var layoutConfigData: LayoutConfigData? = null,
    var backgroundColor: Int? = null,
    var shouldCenterAlign: Boolean? = null,
    override var id: String? = null,
    override var lastRequestLoadMoreRequestState: UniversalAdapter.LoadMoreRequestState? = null,
    override var loadMoreConfig: LoadMoreConfig? = null) : LeadTrailFilterData, UniversalRvData, HorizontalListData, LoadMoreAware, Identifiable {
    /**
     * Starts at Int.MIN_VALUE until a caller assigns it.
     */
    var position = Int.MIN_VALUE

    var scrollToPosition: AdapterChange.Payload.ScrollToPosition? = null

    /**
     * Read from a dimension resource on each construction.
     */
    var addElevation = ResourceHelper.getDimensionPixelOffset(R.dimen.size_3)

    /**
     * Internal, so only this module can set it.
     */
    internal var isTracked: Boolean = false
}
