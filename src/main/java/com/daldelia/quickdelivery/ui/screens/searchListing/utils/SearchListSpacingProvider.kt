/*
 * Decides the spacing and padding around each row of the search listing RecyclerView. Each
 * override looks up the row in the shared adapter and checks its data type. Horizontal rails are
 * told apart only by the type of their first child. Product cards and type-13 snippets get zero
 * spacing, and text rows get extra space below. Any row that matches no rule gets null.
 */
package com.daldelia.quickdelivery.ui.screens.searchListing.utils

import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.ui.snippets.typeheader.ImageTextSnippetDataTypeHeader
import com.calvizo.calvizoCommonsKit.ui.snippets.typeproductcard.ImageTextSnippetDataTypeProductCard
import com.calvizo.calvizoCommonsKit.ui.snippets.typesuggestedkeywords.ImageTextSnippetDataTypeSuggestedKeywords
import com.calvizo.calvizoCommonsKit.ui.spacing.SpacingHelper
import com.zomato.commons.helpers.CommonExtensions
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.V2ImageTextSnippetDataType19

/**
 * Holds the adapter it reads, so it must be built around the same adapter that backs the list it
 * spaces.
 */
class SearchListSpacingProvider(
    private val adapter: UniversalAdapter
) : SpacingHelper() {

    override fun shouldApplyTopPadding(position: Int): Boolean? {
        // The cast throws if the adapter holds anything that is not UniversalRvData, and the same
        // holds in every override below.
        val item = adapter.getItem(position) as UniversalRvData
        // Reads the previous row so that a rail placed right under a header can be detected.
        val itemBefore = adapter.getItem(position - 1)

        // Branch order matters: a type-19 or suggested-keywords rail gets top padding even when it
        // sits directly under a header, because those checks run before the header-predecessor
        // check.
        return when {
            item is HorizontalRvData
                    && CommonExtensions.getOrNull(0, item.horizontalListItems) is V2ImageTextSnippetDataType19 -> true
            item is HorizontalRvData
                    && CommonExtensions.getOrNull(0, item.horizontalListItems) is ImageTextSnippetDataTypeSuggestedKeywords -> true
            // Headers never get top or bottom padding, whatever row comes before them.
            item is ImageTextSnippetDataTypeHeader -> false
            item is HorizontalRvData
                    && itemBefore is ImageTextSnippetDataTypeHeader -> false
            else -> null
        }
    }

    /**
     * Suggested-keyword rails and plain text rows get bottom padding, and headers do not.
     */
    override fun shouldApplyBottomPadding(position: Int): Boolean? {
        val item = adapter.getItem(position) as UniversalRvData

        return when {
            item is HorizontalRvData
                    && CommonExtensions.getOrNull(0, item.horizontalListItems) is ImageTextSnippetDataTypeSuggestedKeywords -> true
            item is ZTextViewItemRendererData -> true
            item is ImageTextSnippetDataTypeHeader -> false
            else -> null
        }
    }

    /**
     * Returns null for every position, so this class sets no offset for any row.
     */
    override fun shouldApplyOffset(position: Int): Boolean? {
        return null
    }

    /**
     * Gives type-19 rails sushi_spacing_extra above them and keyword rails 2dp above them, in
     * pixels from ResourceHelper.
     */
    override fun getTopSpacing(position: Int): Int? {
        val item = adapter.getItem(position) as UniversalRvData

        return when {
            item is HorizontalRvData
                    && CommonExtensions.getOrNull(0, item.horizontalListItems) is V2ImageTextSnippetDataType19 -> ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
            item is ImageTextSnippetDataTypeProductCard
                    || item is ImageTextSnippetDataType13 -> 0
            item is HorizontalRvData
                    && CommonExtensions.getOrNull(0, item.horizontalListItems) is ImageTextSnippetDataTypeSuggestedKeywords -> ResourceHelper.getDimensionPixelOffset(R.dimen.spacing_between_2dp)
            else -> null
        }
    }

    /**
     * Returns the spacing between a rail's children: zero for product cards and type-13 rows, and
     * for keyword rails the raw value 4, which is not taken from a dimension resource.
     */
    override fun getBetweenSpacing(position: Int): Int? {
        val item = adapter.getItem(position) as UniversalRvData

        return when {
            item is ImageTextSnippetDataTypeProductCard
                    || item is ImageTextSnippetDataType13 -> 0
            item is HorizontalRvData
                    && CommonExtensions.getOrNull(0, item.horizontalListItems) is ImageTextSnippetDataTypeSuggestedKeywords -> 4
            else -> null
        }
    }

    /**
     * Text rows take dimen_18 below them, while keyword rails and cards take zero.
     */
    override fun getBottomSpacing(position: Int): Int? {
        val item = adapter.getItem(position) as UniversalRvData

        return when {
            item is ImageTextSnippetDataTypeProductCard
                    || item is ImageTextSnippetDataType13 -> 0
            item is ZTextViewItemRendererData -> ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_18)
            item is HorizontalRvData
                    && CommonExtensions.getOrNull(0, item.horizontalListItems) is ImageTextSnippetDataTypeSuggestedKeywords -> ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_0)
            else -> null
        }
    }
}
