package com.zomato.ui.atomiclib.utils.rv.data

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.interfaces.PositionAware
import com.zomato.ui.atomiclib.snippets.SnippetHighlightData
import com.zomato.ui.atomiclib.data.SnippetBackgroundConfigData
import com.zomato.ui.atomiclib.data.SnippetBorderGradientConfigData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.snippets.LoadMoreConfig
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/**
 * A horizontal rail of items, shown by HorizontalListRenderer. Besides the items and their look,
 * it keeps the rail's own state across rebinds of recycled holders: the last load-more state,
 * whether the decoration / scroll listener is attached, whether the impression was tracked, and
 * the saved scroll state (scrollData).
 */
open class HorizontalRvData(
    override var horizontalListItems: List<UniversalRvData>? = null,
    var bgColor: ColorData? = null,
    var scrollData: RecyclerViewScrollData? = null,
    var id: String? = null,
    var topRadius: Float? = null,
    var bottomRadius: Float? = null,
    var shouldUseStaggeredGridLayoutManager: Boolean = false,
    var totalStaggeredGridLayoutManagerSpan: Int = 1,
    override var loadMoreConfig: LoadMoreConfig? = null,
    var loadMoreRequestState: UniversalAdapter.LoadMoreRequestState? = null,
    gradientColorData: GradientColorData? = null,
    var footerRvData: UniversalRvData? = null,
    var isTagLayout: Boolean = false,
    var span: Int = 1,
    var isBottomSpaceRemoved: Boolean = false,
    var isSnapEnabled: Boolean = false,
    var highlightData: SnippetHighlightData? = null,
    var shouldRemoveOffset: Boolean? = null,
    var identificationData: IdentificationData? = null,
    var itemsHeight: Int = Int.MIN_VALUE,
    var showScrollIndicator: Float? = null,
    var trackingData: String? = null,
) : UniversalRvData, HorizontalListData, SpacingConfigurationHolder, PositionAware {

    /** Index of the rail in its list; Int.MIN_VALUE until the curator places it. */
    override var position: Int = Int.MIN_VALUE

    override var listType: String? = null

    override var spacingConfiguration: SpacingConfiguration? = null

    override var lastRequestLoadMoreRequestState: UniversalAdapter.LoadMoreRequestState? = loadMoreRequestState

    /** Decoration used between the items; the holder's spacing decoration when null. */
    var internalSpacingDecoration: RecyclerView.ItemDecoration? = null

    var snippetBorderGradientConfigData: SnippetBorderGradientConfigData? = null

    var snippetBackgroundConfigData: SnippetBackgroundConfigData? = null

    var bgGradient: GradientColorData? = gradientColorData

    var bgColorHex: String? = null

    var shouldUseFlexBoxLayoutManager: Boolean = false

    var shouldClipToPadding: Boolean = true

    var shouldAddDecoration: Boolean? = true

    var isDecorationAdded: Boolean? = false

    var isOverScrollModeEnabled: Boolean = true

    var shouldStopVideosOnScroll: Boolean = false

    var layoutConfigData: LayoutConfigData? = null

    var itemAnimatorType: String? = null

    var snapHelperObject: SnapHelper? = null

    var isHorizontalImpressionTracked: Boolean = false

    var shouldAddCompletelyVisibleScrollListener: Boolean? = null

    var isCompletelyVisibleScrollListenerAdded: Boolean = false
}
