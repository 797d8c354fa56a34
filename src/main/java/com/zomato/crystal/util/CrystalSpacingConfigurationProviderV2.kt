/*
 * Supplies the spacing rules for a list backed by a UniversalAdapter. It passes five lambdas to
 * BaseSpacingConfigurationProvider, and each one is called with an adapter position. The first
 * returns a pixel spacing. The next three return flags chosen by the class of the item at that
 * position and of its neighbours. The last always returns the fixed conditional bottom spacing.
 * All of them read adapter items live, so the answers follow whatever the adapter holds when they
 * are asked.
 */
package com.zomato.crystal.util

import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.BaseSpacingConfigurationProvider
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker
import com.zomato.ui.atomiclib.utils.rv.helper.RvMarker
import com.zomato.ui.lib.organisms.snippets.crystal.data.EmptySnippetData
import com.zomato.ui.lib.organisms.snippets.crystal.data.GoldSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type28.ImageTextSnippetDataType28
import com.zomato.ui.lib.organisms.snippets.imagetext.type43.ImageTextSnippetDataType43
import com.zomato.ui.lib.organisms.snippets.instructions.v1.CartDeliveryInstructionData
import com.zomato.ui.lib.organisms.snippets.timeline.type1.TimelineDataType1
import com.zomato.ui.lib.organisms.snippets.viewpager.type6.ViewPagerSnippetType6Data

/**
 * The default arguments read dimension resources through ResourceHelper.context, so that context
 * must be set before this is constructed without explicit values.
 */
class CrystalSpacingConfigurationProviderV2(
    betweenSpacing: Int = ResourceHelper.context.resources.getDimensionPixelOffset(com.application.zomato.R.dimen.sushi_spacing_base),
    adapter: UniversalAdapter,
    conditionalBottomSpacing: Int = ResourceHelper.context.resources.getDimensionPixelOffset(com.application.zomato.R.dimen.size_100)
) : BaseSpacingConfigurationProvider(
    { position: Int ->
        val currentSnippetData = getItemAt(position, adapter.items)

        /**
         * At position 0 this asks for index -1, so the null check below guards that lookup.
         */
        val previousSnippetData = getItemAt(position - 1, adapter.items)

        if (previousSnippetData != null &&
            previousSnippetData is CrystalSnippetDataType1 &&
            previousSnippetData.footerData != null &&
            currentSnippetData is SnippetConfigSeparatorType
        ) {
            // No spacing goes between a CrystalSnippetDataType1 that has footer data and a
            // separator placed right after it; every other pair gets betweenSpacing.
            0
        } else {
            betweenSpacing
        }
    },
    { position ->
        when {
            // The first matching branch wins. Type43, ViewPager type6 and Crystal type1 items are
            // false whatever markers they carry, and timeline items are always true.
            adapter.getItem(position) is ImageTextSnippetDataType43 -> false
            adapter.getItem(position) is ViewPagerSnippetType6Data -> false
            adapter.getItem(position) is CrystalSnippetDataType1 -> false
            adapter.getItem(position) is TimelineDataType1 -> true
            else -> (adapter.getItem(position) is DecorationMarker || adapter.getItem(position) is RvMarker) && (adapter.getItem(position) !is ImageTextSnippetDataType12) && (adapter.getItem(position) !is ImageTextSnippetDataType28) && (adapter.getItem(position) !is CrystalSnippetDataType2) && (adapter.getItem(position) !is CartDeliveryInstructionData)
        }
    },
    { position: Int ->
        var result = false

        // Empty and Gold items stay false. Any other item becomes true only when neither it nor
        // the item before it is one of the excluded types.
        when {
            (adapter.getItem(position) is EmptySnippetData) -> {
                result = false
            }
            adapter.getItem(position) is GoldSnippetDataType1 -> {
                result = false
            }
            (adapter.getItem(position - 1) !is GoldSnippetDataType1) &&
                (adapter.getItem(position - 1) !is CrystalSnippetDataType2) &&
                (adapter.getItem(position) !is ImageTextSnippetDataType12) &&
                (adapter.getItem(position) !is CartDeliveryInstructionData) &&
                (adapter.getItem(position - 1) !is CartDeliveryInstructionData) -> {
                result = true
            }
        }

        // These checks run after the when and override its result, so later checks take priority.
        if (adapter.getItem(position) is ViewPagerSnippetType6Data) {
            result = false
        }

        if (adapter.getItem(position) is ImageTextSnippetDataType43) {
            result = false
        }

        // A separator right after a carousel gallery, or a carousel right after a separator whose
        // type is "triangle", is forced to false.
        if (adapter.getItem(position) is SnippetConfigSeparatorType && position > 0 && adapter.getItem(position - 1) is ZCarouselGalleryRvData) {
            result = false
        }

        if (adapter.getItem(position) is ZCarouselGalleryRvData && position > 0) {
            if (adapter.getItem(position - 1) is SnippetConfigSeparatorType && (adapter.getItem(position - 1) as? SnippetConfigSeparatorType)?.type == "triangle") {
                result = false
            }
        }

        // A Crystal type1 item ignores everything above. A null bgColor gives true; otherwise the
        // result is true only when alpha is exactly 0.0, so a fully transparent background counts.
        if (adapter.getItem(position) is CrystalSnippetDataType1) {
            result = if ((adapter.getItem(position) as? CrystalSnippetDataType1)?.bgColor != null) {
                (adapter.getItem(position) as? CrystalSnippetDataType1)?.bgColor?.alpha == 0.0
            } else {
                true
            }
        }

        result
    },
    { position ->
        var result = position == adapter.itemCount - 1

        // With 5 items, a timeline at position 3 is true unless item 4 is a separator. At position
        // 4 it is always true.
        if (adapter.getItem(position) is TimelineDataType1) {
            result = if (position == adapter.itemCount - 1) {
                true
            } else {
                position + 1 < adapter.itemCount && adapter.getItem(position + 1) !is SnippetConfigSeparatorType
            }
        }

        // A Crystal type1 item with a non-transparent or missing color is false even when it is
        // last; a transparent one follows the timeline rule.
        if (adapter.getItem(position) is CrystalSnippetDataType1) {
            val alpha =
                (adapter.getItem(position) as? CrystalSnippetDataType1)?.bgColor?.alpha
            result = if (alpha == 0.0) {
                position == adapter.itemCount - 1 || (position + 1 < adapter.itemCount && adapter.getItem(
                    position + 1
                ) !is SnippetConfigSeparatorType)
            } else {
                false
            }
        }
        result
    },
    { conditionalBottomSpacing }
)
