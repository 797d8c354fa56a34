/*
 * Implements BaseHorizontalSnapRvData by taking every interface property as a constructor
 * parameter, with defaults for all but the item list and the SnapHelper. It adds four options of
 * its own: bottom-space removal, magnification, tag layout and the tag span count. isTracked and
 * position live in the body, so they cannot be set at construction.
 */
package com.zomato.ui.lib.utils.rv.data

import androidx.recyclerview.widget.SnapHelper

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.LoadMoreConfig
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerViewScrollData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.models.LayoutData

/**
 * Both decoration flags default to true, and height defaults to Int.MIN_VALUE, a value outside any
 * real height. The scrollData default expression runs on each construction, so every instance gets
 * its own RecyclerViewScrollData unless one is passed in.
 */
class CircularHorizontalSnapRvData(
    override var horizontalListItems: List<UniversalRvData>?,
    override var bgColor: ColorData? = null,
    override var listType: String? = null,
    override var snapHelperObject: SnapHelper,
    override var isDecorationAdded: Boolean? = true,
    override var shouldAddDecoration: Boolean? = true,
    override var spacingConfiguration: SpacingConfiguration? = null,
    override var shouldUseStaggeredGridLayoutManager: Boolean = false,
    override var totalStaggeredGridLayoutManagerSpan: Int = BaseHorizontalSnapRvData.DEFAULT_STAGGERED_GRID_LAYOUT_MANAGER_TOTAL_SPAN,
    override val scrollData: RecyclerViewScrollData = RecyclerViewScrollData(),
    override val id: String? = null,
    override var loadMoreConfig: LoadMoreConfig? = null,
    override var lastRequestLoadMoreRequestState: UniversalAdapter.LoadMoreRequestState? = null,
    override val shouldAddCompletelyVisibleScrollListener: Boolean = false,
    override var isCompletelyVisibleScrollListenerAdded: Boolean = false,
    override var bottomText: TextData? = null,
    override var shouldUseCenterZoomLayoutManager: Boolean = false,
    override val layoutData: LayoutData? = null,
    override var gradientColorData: GradientColorData? = null,
    override var height: Int = Int.MIN_VALUE,
    override var noOfItemsPerScreen: Float? = null,
    var isBottomSpaceRemoved: Boolean = false,
    var shouldMagnify: Boolean = false,
    var isTagLayout: Boolean = false,
    var tagSpanCount: Int = 1
): BaseHorizontalSnapRvData {

    // Starts false on every instance and changes only through this mutable property.
    override var isTracked: Boolean = false
    // Int.MIN_VALUE lies below any valid index, which marks that no position has been assigned
    // yet.
    override var position: Int = Int.MIN_VALUE
}
