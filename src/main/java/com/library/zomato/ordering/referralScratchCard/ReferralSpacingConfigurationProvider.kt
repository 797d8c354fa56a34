/*
 * Sets item spacing for the referral list by giving the base spacing provider five lambdas, each
 * of which looks up the adapter item at a position and checks its type. Offsets and top and bottom
 * padding go only to listed types. Info rails and sticky snippets never get offsets or top
 * padding, and game snippets get top and bottom padding everywhere except position 0. Extra bottom
 * spacing depends on the item's type and falls back to the between spacing.
 */
package com.library.zomato.ordering.referralScratchCard

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.data.GameSnippetType1Data
import com.zomato.ui.atomiclib.data.StickySnippetType1Data
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.BaseSpacingConfigurationProvider
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.V2ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.inforail.type9.InfoRailType9Data
import com.zomato.ui.lib.utils.rv.data.TitleRvData

/**
 * betweenSpacing is in pixels and defaults to the page-side spacing. Every lambda reads items from
 * this adapter by position.
 */
class ReferralSpacingConfigurationProvider(
    betweenSpacing: Int = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side),
    adapter: UniversalAdapter,
) : BaseSpacingConfigurationProvider(
    betweenSpacing = { betweenSpacing },
    shouldApplyOffset = { position: Int ->

        adapter.getItem(position).let {
            it !is InfoRailType9Data &&
                !(it is StickySnippetType1Data) &&
                !(it is GameSnippetType1Data) &&
                (it is DecorationMarker || it is ZTextViewItemRendererData)
        }
    },
    shouldApplyTopPadding = { position: Int ->

        adapter.getItem(position).let {
            it !is InfoRailType9Data &&
                !(it is V2ImageTextSnippetDataType40) &&
                !(it is StickySnippetType1Data) &&
                if (it is GameSnippetType1Data) {
                    // A game snippet at position 0 gets no top padding, while at any other
                    // position it always gets it.
                    position != 0
                } else {
                    (it is DecorationMarker || it is TitleRvData || it is ZTextViewItemRendererData)
                }
        }
    },
    shouldApplyBottomPadding = { position: Int ->
        val item = adapter.getItem(position)
        val nextItem = adapter.getItem(position + 1)
        if (item is GameSnippetType1Data) {
            // Game snippets follow the same position-0 rule for bottom padding.
            position != 0
        } else {
            // A carousel is padded only when a title follows it, and a type-40 card only when
            // another type-40 card follows. So the last card in a run of type-40 cards gets no
            // bottom padding here.
            item is DecorationMarker || item is TitleRvData ||
                (item is ZCarouselGalleryRvData && nextItem is TitleRvData) ||
                (item is V2ImageTextSnippetDataType40 && nextItem is V2ImageTextSnippetDataType40) ||
                item is ZTextViewItemRendererData
        }
    },
    conditionalBottomSpacing = { posItem: Int ->
        val item = adapter.getItem(posItem)
        when (item) {
            is V2ImageTextSnippetDataType40 -> {
                // Type-40 cards use the button-icon padding dimension and game snippets use the
                // loose spacing.
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_button_icon_padding)
            }
            is GameSnippetType1Data -> ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_loose)
            else -> {
                // This is the constructor value, so a betweenSpacing passed by the caller also
                // drives this fallback.
                betweenSpacing
            }
        }
    }
)
