/*
 * Holds the settings for a snapping horizontal list: its items, the SnapHelper to attach,
 * decoration and spacing, staggered-grid or center-zoom layout choices, load-more state and size
 * hints. It implements BaseHorizontalSnapRvData, so code written against that interface reads and
 * updates these values on this instance, such as the decoration and scroll-listener flags.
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
 * snapHelperObject is required and is held by each instance, so every list carries its own helper
 * object. The last four properties belong only to this class and sit outside the interface.
 */
class HorizontalSnapRvData(
    override var horizontalListItems: List<UniversalRvData>?,
    override var bgColor: ColorData? = null,
    override var listType: String? = null,
    override var snapHelperObject: SnapHelper,
    override var isDecorationAdded: Boolean? = true,
    override var shouldAddDecoration: Boolean? = true,
    override var spacingConfiguration: SpacingConfiguration? = null,
    override var shouldUseStaggeredGridLayoutManager: Boolean = false,
    override var totalStaggeredGridLayoutManagerSpan: Int = 1,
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
) : BaseHorizontalSnapRvData {
    /**
     * Because they are declared in the body, isTracked and position cannot be set through the
     * constructor. They start as false and Int.MIN_VALUE and change only by assignment.
     */
    override var isTracked: Boolean = false
    override var position: Int = Int.MIN_VALUE
}
