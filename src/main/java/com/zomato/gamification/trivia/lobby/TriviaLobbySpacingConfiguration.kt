/*
 * Gives per-position spacing rules for the trivia lobby list to BaseSpacingConfigurationProvider.
 * The secondary constructor builds the rules as lambdas that look up the adapter item at a
 * position and branch on its snippet data type. They set the gap between items, decide whether the
 * offset applies, and add extra spacing after empty snippets. Each call reads
 * universalAdapter.items afresh, so the rules track the list as it changes.
 */
package com.zomato.gamification.trivia.lobby

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.helpers.getOrNull
import com.zomato.gamification.trivia.models.TriviaCouponSnippetType1Data
import com.zomato.gamification.trivia.models.TriviaTimerSnippetType1Data
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.BaseSpacingConfigurationProvider
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.organisms.snippets.accordion.type9.AccordionSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.crystal.data.EmptySnippetData
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ImageTextSnippetDataType19
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type60.V2ImageTextSnippetType60Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.V2ImageTextSnippetType79Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type16.V3ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type17.V3ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type19.V3ImageTextSnippetDataType19
import com.zomato.ui.lib.organisms.snippets.inforail.type8.InfoRailType8Data
import com.zomato.ui.lib.organisms.snippets.models.GameSnippetHeaderViewData
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type5.MultilineTextSnippetDataType5

/**
 * Passes the four lambdas unchanged to the base provider; the two extra conditions may be null
 * when only gap and offset rules are needed.
 */
class TriviaLobbySpacingConfiguration(
    betweenSpacing: (Int) -> Int,
    shouldApplyOffset: (Int) -> Boolean,
    extraSpacingCondition: ((Int) -> Boolean)? = null,
    extraOffsetCondition: ((Int) -> Boolean)? = null,
) : BaseSpacingConfigurationProvider(
    betweenSpacing,
    shouldApplyOffset,
    extraSpacingCondition,
    extraOffsetCondition
) {
    /**
     * Each lambda takes an adapter position. A null item matches none of the type checks, so it
     * gets base spacing and no offset. The extra spacing rule is true only for a
     * V2ImageTextSnippetType60Data directly after an EmptySnippetData. For example, at position 3
     * it holds when item 3 is type 60 and item 2 is empty. The extra offset rule always returns
     * false.
     */
    constructor(
        startEndOffset: Int,
        universalAdapter: UniversalAdapter,
    ) : this(
        betweenSpacing = { position ->
            val uniData = getOrNull(position, universalAdapter.items)
            when(uniData){
                is V2ImageTextSnippetType79Data -> {
                    // Type 79 image-text snippets get the base spacing, the same value the else
                    // branch gives.
                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                }
                is InfoRailType8Data -> {
                    // InfoRailType8Data also uses the base spacing, and the offset rule applies to
                    // it.
                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                }
                is EmptySnippetData -> {
                    // Empty snippets get the smallest femto gap, so they add almost no space
                    // themselves. A type 60 snippet right after one is instead covered by the
                    // extra spacing condition.
                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
                }
                else -> {
                    // Any other type, including a null item, falls back to the base spacing.
                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                }
            }
        },
        shouldApplyOffset = { position ->
            val uniData = getOrNull(position, universalAdapter.items)
            uniData is InfoRailType8Data ||
                    uniData is V2ImageTextSnippetType79Data ||
                    uniData is AccordionSnippetDataType9 ||
                    uniData is V2ImageTextSnippetType60Data ||
                    uniData is ImageTextSnippetDataType19 ||
                    uniData is V3ImageTextSnippetDataType16 ||
                    uniData is ZTextViewItemRendererData ||
                    uniData is GameSnippetHeaderViewData
                    || uniData is TriviaTimerSnippetType1Data
                    || uniData is V3ImageTextSnippetDataType19
                    || uniData is TriviaCouponSnippetType1Data
                    || uniData is ImageTextSnippetDataType12
                    || uniData is V3ImageTextSnippetDataType17
                    || uniData is MultilineTextSnippetDataType5
        },
        extraSpacingCondition = { position ->
            val currentItem = getOrNull(position, universalAdapter.items)
            val previousItem = getOrNull(position - 1, universalAdapter.items)
            currentItem is V2ImageTextSnippetType60Data && previousItem is EmptySnippetData
        },
        extraOffsetCondition = {
            false
        }
    )
}
