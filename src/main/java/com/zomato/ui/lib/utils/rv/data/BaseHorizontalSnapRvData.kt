/*
 * Declares what a horizontal, snapping list row must provide: child items, background and
 * gradient, spacing, scroll and load-more state, and flags that pick a staggered-grid or
 * center-zoom layout manager. It merges several capability interfaces, so one implementing object,
 * such as CircularHorizontalSnapRvData, can be handed to any code written against one of those
 * interfaces. Implementers must supply a SnapHelper and a non-null RecyclerViewScrollData.
 */
package com.zomato.ui.lib.utils.rv.data

import androidx.recyclerview.widget.SnapHelper

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.LoadMoreAware
import com.zomato.ui.atomiclib.data.interfaces.ScrollConfigAware
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.LoadMoreConfig
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerViewScrollData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListData
import com.zomato.ui.atomiclib.utils.rv.helper.ScrollDataProvider
import com.zomato.ui.lib.data.GradientDataProvider
import com.zomato.ui.lib.organisms.snippets.models.LayoutData

interface BaseHorizontalSnapRvData :
    UniversalRvData,
    BgColorAware,
    SpacingConfigurationHolder,
    HorizontalListData,
    LoadMoreAware,
    Identifiable,
    ScrollDataProvider,
    GradientDataProvider,
    ScrollConfigAware {
    /**
     * Nullable, so a row may carry no items at all, and var, so the child list can be replaced on
     * an existing object.
     */
    override var horizontalListItems: List<UniversalRvData>?
    override var bgColor: ColorData?
    override val listType: String?
    var snapHelperObject: SnapHelper
    /**
     * Pairs with shouldAddDecoration; both are nullable Booleans, so code reading them must decide
     * how null differs from true and false.
     */
    var isDecorationAdded: Boolean?
    var shouldAddDecoration: Boolean?
    override val spacingConfiguration: SpacingConfiguration?
    var shouldUseStaggeredGridLayoutManager: Boolean
    /**
     * Only matters together with shouldUseStaggeredGridLayoutManager; CircularHorizontalSnapRvData
     * defaults it to DEFAULT_STAGGERED_GRID_LAYOUT_MANAGER_TOTAL_SPAN.
     */
    var totalStaggeredGridLayoutManagerSpan: Int
    override val scrollData: RecyclerViewScrollData
    override val id: String?
    override var loadMoreConfig: LoadMoreConfig?
    override var lastRequestLoadMoreRequestState: UniversalAdapter.LoadMoreRequestState?
    val shouldAddCompletelyVisibleScrollListener: Boolean
    /**
     * Mutable counterpart to the read-only shouldAddCompletelyVisibleScrollListener: the request
     * is fixed, while this value can change on a live object.
     */
    var isCompletelyVisibleScrollListenerAdded: Boolean
    var bottomText: TextData?
    var shouldUseCenterZoomLayoutManager: Boolean
    val layoutData: LayoutData?
    override var gradientColorData: GradientColorData?
    override var height: Int
    /**
     * A Float, so fractional counts such as 1.5 can be expressed; null leaves it unset.
     */
    override var noOfItemsPerScreen: Float?
    var isTracked: Boolean
    override var position: Int

    companion object {
        /**
         * A span of 1 gives a single span when used as the staggered grid's count.
         */
        const val DEFAULT_STAGGERED_GRID_LAYOUT_MANAGER_TOTAL_SPAN: Int = 1
    }
}
