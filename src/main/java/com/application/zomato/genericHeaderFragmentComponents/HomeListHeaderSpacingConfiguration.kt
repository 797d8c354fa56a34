/*
 * Sets the gaps around rows of a home list header based on the type of data at each adapter
 * position. Each rule is a lambda passed to BaseSpacingConfigurationProvider, which calls it with
 * a position. The lambdas read the adapter on every call, so spacing follows whatever the adapter
 * holds at that moment. Bottom spacing depends on the row and the row after it, while the top-side
 * rules and applyOffsetOnVH are left null.
 */
package com.application.zomato.genericHeaderFragmentComponents

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.helpers.getOrNull
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemRendererData
import com.zomato.ui.atomiclib.data.zimageview.ZImageViewItemRendererData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.BaseSpacingConfigurationProvider
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.type3.ImageTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.V2ImageTextSnippetDataType59
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type60.V2ImageTextSnippetType60Data
import com.zomato.ui.lib.organisms.snippets.ticker.type2.ZTickerSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetDataType4
import com.zomato.ui.lib.utils.rv.data.TitleRvData

/**
 * Rows holding separator, image, type-12, video, title or horizontal list data get no offset at
 * all. Bottom padding is skipped for the last row, for separators, and between two consecutive
 * type-12 snippets.
 */
class HomeListHeaderSpacingConfiguration(adapter: UniversalAdapter) :
    BaseSpacingConfigurationProvider(
        betweenSpacing = { _ ->
            ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
        },
        shouldApplyOffset = { position ->
            val dataAtPosition = adapter.getItem(position)
            dataAtPosition !is SnippetConfigSeparatorType &&
                    dataAtPosition !is ZImageViewItemRendererData &&
                    dataAtPosition !is ImageTextSnippetDataType12 &&
                    dataAtPosition !is VideoSnippetDataType4 &&
                    dataAtPosition !is TitleRvData &&
                    dataAtPosition !is HorizontalRvData
        },
        shouldApplyTopPadding = null,
        shouldApplyBottomPadding = { position ->
            val dataAtPosition = adapter.getItem(position)
            val dataAtNextPosition = adapter.getItem(position + 1)
            !(dataAtPosition is ImageTextSnippetDataType12 &&
                    dataAtNextPosition is ImageTextSnippetDataType12) &&
                    dataAtPosition !is SnippetConfigSeparatorType &&
                    position != adapter.getItemCount() - 1
        },
        conditionalBottomSpacing = { position ->
            val dataAtPosition = adapter.getItem(position)
            val dataAtPreviousPosition = adapter.getItem(position + 1)

            when {
                // The when takes the first branch that matches, so a ticker followed by an image
                // row gets size20 before any later rule is checked; dataAtPreviousPosition holds
                // the item at position + 1.
                dataAtPosition is ZTickerSnippetType2Data && dataAtPreviousPosition is ZImageViewItemRendererData ->
                    ResourceHelper.getDimensionPixelOffset(R.dimen.size20)

                dataAtPreviousPosition is ZButtonItemRendererData ->
                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_loose)

                dataAtPreviousPosition is SnippetConfigSeparatorType ->
                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)

                // This branch is checked before the plain TitleRvData branch, so a horizontal list
                // followed by a title gets sushi_spacing_loose rather than size_32.
                dataAtPosition is HorizontalRvData && dataAtPreviousPosition is TitleRvData ->
                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_loose)

                dataAtPreviousPosition is TitleRvData ->
                    ResourceHelper.getDimensionPixelOffset(R.dimen.size_32)

                // Any other horizontal list row gets sushi_spacing_loose, whatever follows it,
                // unless an earlier branch matched.
                dataAtPosition is HorizontalRvData ->
                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_loose)

                dataAtPreviousPosition is HorizontalRvData -> {
                    // Reads the first entry of the next row's horizontal items; a null list gives
                    // null, which falls to the else branch.
                    val firstHorizontalRvItem = dataAtPreviousPosition.horizontalListItems?.let { getOrNull(0, it) }
                    when (firstHorizontalRvItem) {
                        is ImageTextSnippetDataType3 -> ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
                        else ->
                            if (dataAtPreviousPosition is V2ImageTextSnippetDataType59)
                                ResourceHelper.getDimensionPixelOffset(R.dimen.size_32)
                            else if (dataAtPosition is V2ImageTextSnippetType60Data || dataAtPreviousPosition !is V2ImageTextSnippetType60Data)
                                // Extra spacing is used unless the next row is a type-60 snippet
                                // and this row is not. For example, type-60 then type-60 gives
                                // sushi_spacing_extra, and another type then type-60 gives
                                // size_32.
                                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
                            else
                                ResourceHelper.getDimensionPixelOffset(R.dimen.size_32)
                    }
                }

                else ->
                    if (dataAtPreviousPosition is V2ImageTextSnippetDataType59)
                        ResourceHelper.getDimensionPixelOffset(R.dimen.size_32)
                    else if (dataAtPosition is V2ImageTextSnippetType60Data || dataAtPreviousPosition !is V2ImageTextSnippetType60Data)
                        // Makes the same choice as inside the horizontal-list branch, for every
                        // row that no earlier branch matched.
                        ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
                    else
                        ResourceHelper.getDimensionPixelOffset(R.dimen.size_32)

            }
        },
        conditionalTopSpacing = null,
        applyOffsetOnVH = null,
        // Four-argument spacing callback that never supplies a value
        bottomPaddingForRow = { _, _, _, _ -> null }
    )
