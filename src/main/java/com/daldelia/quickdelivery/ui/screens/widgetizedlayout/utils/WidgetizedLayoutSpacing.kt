/*
 * Decides the gaps around each row of the widgetized list. Each override reads the item at the
 * given adapter position and picks a pixel size from a sushi dimension resource, or a flag, by the
 * item's type. Top spacing and top padding also read the item at position - 1, so the same item
 * can get different values depending on what comes before it. Category grid cells use their own
 * row flags (isGridItem, isFirstRowItem, isLastRowItem), so a grid gets gaps between rows but not
 * at its outer edges. Horizontal rows are treated differently when the first entry of
 * horizontalListItems is a type 13 snippet.
 */
package com.daldelia.quickdelivery.ui.screens.widgetizedlayout.utils

import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.ui.snippets.typecategorygrid.ImageTextSnippetDataTypeCategoryGrid
import com.calvizo.calvizoCommonsKit.ui.snippets.typeheader.ImageTextSnippetDataTypeHeader
import com.calvizo.calvizoCommonsKit.ui.spacing.SpacingHelper
import com.zomato.commons.helpers.CommonExtensions
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type29.ImageTextSnippetDataType29
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.V2ImageTextSnippetDataType19
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type29.V2ImageTextSnippetDataType29

/**
 * Spacing rules for the snippets shown in the widgetized layout list.
 */
class WidgetizedLayoutSpacing(val adapter: UniversalAdapter) : SpacingHelper() {

    /**
     * Horizontal rows always get macro here. A category grid cell gets base only when isGridItem
     * is set or position is -1, and null otherwise. Any other type gets base at position -1, femto
     * for a V2 type 19 item, and null for the rest.
     */
    override fun getBetweenSpacing(position: Int): Int? {
        when (val item = adapter.getItem(position)) {
            is HorizontalRvData -> {
                return ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
            }
            is ImageTextSnippetDataTypeCategoryGrid -> {
                return if (item.isGridItem || position == -1) {
                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                } else null
            }
            else -> {
                return when (position) {
                    -1 -> ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                    else -> when (item) {
                        is V2ImageTextSnippetDataType19 -> ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
                            else -> null
                    }
                }
            }
        }
    }

    /**
     * Bottom sizes are fixed per type, except for category grid cells. Only a cell in the last row
     * gets extra, so the space falls after the whole grid and not inside it. A V2 type 19 item is
     * given an explicit 0 instead of null.
     */
    override fun getBottomSpacing(position: Int): Int? {
        return when (val item = adapter.getItem(position)) {
            is ZCarouselGalleryRvData -> {
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            }
            is V2ImageTextSnippetDataType19 -> 0
            is HorizontalRvData -> {
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)
            }
            is ImageTextSnippetDataTypeCategoryGrid -> {
                if (item.isLastRowItem) ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra) else null
            }
            is ImageTextSnippetDataType29 -> {
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)
            }
            is ImageTextSnippetDataType13 -> {
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            }
            is V2ImageTextSnippetDataType29 -> {
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
            }
            else -> null
        }
    }

    /**
     * The previous item is read up front because the horizontal row case depends on it.
     */
    override fun getTopSpacing(position: Int): Int? {
        val previousItem = adapter.getItem(position - 1)
        return when (val item = adapter.getItem(position)) {
            is ImageTextSnippetDataTypeCategoryGrid -> {
                // A cell in the first row gets 0, so the grid's top edge has no gap. Every later
                // row gets extra above it.
                if (item.isFirstRowItem) 0
                else ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
            }
            is ImageTextSnippetDataType13 -> {
                0
            }
            is ZCarouselGalleryRvData -> {
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
            }
            is HorizontalRvData -> {
                // For example, a horizontal row whose first child is a type 13 snippet and that
                // directly follows a header gets femto, which is tighter than the micro used
                // otherwise. If the list is null, or getOrNull finds no entry at index 0, the
                // check fails and the row gets micro.
                if (item.horizontalListItems?.let { CommonExtensions.getOrNull<UniversalRvData>(0, it) } is ImageTextSnippetDataType13 &&
                    previousItem is ImageTextSnippetDataTypeHeader) {
                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
                } else ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
            }
            else -> when {
                item is HorizontalRvData &&
                    item.horizontalListItems?.let { CommonExtensions.getOrNull<UniversalRvData>(0, it) } is ImageTextSnippetDataType13 &&
                    previousItem is ImageTextSnippetDataTypeHeader -> {
                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
                }
                // In this fallback branch, a type 29 item gets micro, a V2 type 19 item gets 0,
                // and any other type gets null.
                item is ImageTextSnippetDataType29 -> {
                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
                }
                item is V2ImageTextSnippetDataType19 -> {
                    0
                }
                else -> null
            }
        }
    }

    /**
     * Returns true only for V2 type 19 items, carousel galleries and category grid cells in the
     * last row. Every other case returns false, never null.
     */
    override fun shouldApplyBottomPadding(position: Int): Boolean? {
        val item = adapter.getItem(position)
        return when {
            item is V2ImageTextSnippetDataType19 -> {
                true
            }
            item is ZCarouselGalleryRvData -> {
                true
            }
            item is ImageTextSnippetDataTypeCategoryGrid -> {
                if (item.isLastRowItem) {
                    true
                } else false
            }
            else -> {
                return false
            }
        }
    }

    /**
     * The offset flag is true for V2 type 19 items and category grid cells only, and false for
     * everything else.
     */
    override fun shouldApplyOffset(position: Int): Boolean? {
        val item = adapter.getItem(position)
        return when (item) {
            is V2ImageTextSnippetDataType19 -> {
                true
            }
            is ImageTextSnippetDataTypeCategoryGrid -> {
                true
            }
            else -> false
        }
    }

    override fun shouldApplyTopPadding(position: Int): Boolean? {
        val previousItem = adapter.getItem(position - 1)
        return when (val item = adapter.getItem(position)) {
            is ImageTextSnippetDataTypeCategoryGrid -> {
                true
            }
            is V2ImageTextSnippetDataType19 -> {
                true
            }
            is ZCarouselGalleryRvData -> {
                true
            }
            is ImageTextSnippetDataType13 -> {
                // A type 13 snippet gets top padding only when it directly follows a V2 type 19
                // item.
                if (previousItem is V2ImageTextSnippetDataType19) {
                    true
                } else {
                    false
                }
            }
            is HorizontalRvData -> {
                // A horizontal row gets top padding only when its first child is a type 13
                // snippet. It gets false when the list is null or empty.
                return if (item.horizontalListItems?.let { CommonExtensions.getOrNull<UniversalRvData>(0, it) } is ImageTextSnippetDataType13) {
                    true
                } else false
            }
            else -> false
        }
    }
}
