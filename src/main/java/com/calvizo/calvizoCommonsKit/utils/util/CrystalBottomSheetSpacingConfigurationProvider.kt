package com.calvizo.calvizoCommonsKit.utils.util

import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.ui.snippets.type6.CrystalSnippetDataType6
import com.calvizo.calvizoCommonsKit.ui.snippets.watermark.WatermarkSnippetData
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.BaseSpacingConfigurationProvider
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type37.V2ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type44.V2ImageTextSnippetDataType44
import com.zomato.ui.lib.organisms.snippets.models.BottomImageSubtitleRendererData
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType4Data
import com.zomato.ui.lib.utils.rv.data.TitleRvData

/**
 * Each lambda gets an adapter position and reads its neighbours through getItemAt. Items that are
 * not UniversalRvData become null through the as? cast. The five lambdas are the base's
 * betweenSpacing, shouldApplyOffset, shouldApplyTopPadding, shouldApplyBottomPadding and
 * conditionalBottomSpacing. The spacing is 0 for watermark items and for a separator that
 * follows a type-1 crystal with footer data. Every other item gets betweenSpacing. In
 * shouldApplyOffset, prevItem is read from position + 1, so its TitleRvData check looks at the
 * following item. In shouldApplyBottomPadding, the later
 * checks overwrite earlier results. A separator in the last position keeps its spacing, and a
 * following watermark always forces true.
 */
class CrystalBottomSheetSpacingConfigurationProvider(
    betweenSpacing: Int = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
    adapter: UniversalAdapter,
    endSpacing: Int = ResourceHelper.getDimensionPixelOffset(R.dimen.size_100)
) : BaseSpacingConfigurationProvider(
    betweenSpacing = { position ->
        val item = getItemAt(position, adapter.items)
        val prevItem = getItemAt(position - 1, adapter.items)
        if ((prevItem is CrystalSnippetDataType1 && prevItem.footerData != null && item is SnippetConfigSeparatorType) || item is WatermarkSnippetData) 0 else betweenSpacing
    },
    shouldApplyOffset = { position ->
        val item = adapter.getItem(position)
        val prevItem = getItemAt(position + 1, adapter.items)
        item !is SnippetConfigSeparatorType
                && !(item is CrystalSnippetDataType1)
                && !(item is CrystalSnippetDataType2)
                && !(item is ZCarouselGalleryRvData)
                && !(item is TitleRvData && prevItem is HorizontalRvData)
                && !(item is BottomImageSubtitleRendererData)
                && !(item is ActionSnippetType4Data)
                && !(item is CrystalSnippetDataType6 && item.bgColor != null)
                && !ColorSwitchChecker.hasColorSwitchAnimation(item)
    },
    shouldApplyTopPadding = { position ->
        val item = adapter.getItem(position)
        val prevItem = getItemAt(position - 1, adapter.items)
        item !is SnippetConfigSeparatorType
                && !(item is BottomImageSubtitleRendererData)
                && !(item is ZCarouselGalleryRvData && prevItem is SnippetConfigSeparatorType && prevItem.type == "triangle")
                && !(item is V2ImageTextSnippetDataType37 && prevItem !is SnippetConfigSeparatorType && !(prevItem is CrystalSnippetDataType6 && prevItem.bottomMessageContainer != null))
                && !(item is CrystalSnippetDataType1 && prevItem is CrystalSnippetDataType6)
                && !(item is CrystalSnippetDataType6 && item.bgColor != null)
                && !(item is ActionSnippetType4Data)
                && !ColorSwitchChecker.hasColorSwitchAnimation(item)
    },
    shouldApplyBottomPadding = { position ->
        val item = adapter.getItem(position)
        val nextItem = getItemAt(position + 1, adapter.items)

        // Decide base value first
        var result = item !is SnippetConfigSeparatorType || position == adapter.itemCount - 1

        // Apply the exceptions in order; later checks override earlier ones
        if (item is TitleRvData && nextItem is HorizontalRvData) result = false
        if (item is V2ImageTextSnippetDataType37 && nextItem !is SnippetConfigSeparatorType) result = false
        if (item is BottomImageSubtitleRendererData || nextItem is BottomImageSubtitleRendererData) result = false
        if (item is CrystalSnippetDataType6 && item.bottomMessageContainer != null) result = nextItem is SnippetConfigSeparatorType
        if (item is CrystalSnippetDataType6 && item.bgColor != null) result = false
        if (item is ActionSnippetType4Data) result = false
        if (ColorSwitchChecker.hasColorSwitchAnimation(item)) result = false

        // Final override: always add spacing before WatermarkSnippetData
        if (nextItem is WatermarkSnippetData) result = true

        result

    },
    conditionalBottomSpacing = { position ->
        val macroSpacing =
            ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
        val item = getItemAt(position, adapter.items)
        val nextItem = getItemAt(position + 1, adapter.items)
        when {
            // Two adjacent type-6 crystal snippets are separated by macro spacing instead of
            // betweenSpacing. This check runs before the last-item rule.
            item != null && nextItem != null && item is CrystalSnippetDataType6 && nextItem is CrystalSnippetDataType6 -> macroSpacing
            // Any item that is not last gets betweenSpacing. The last item gets 0.
            position != adapter.itemCount - 1 -> betweenSpacing
            else -> 0
        }
    }
) {
    // This is a companion, not an instance member, so the lambdas passed to the superclass
    // constructor can call it before the instance exists.
    companion object ColorSwitchChecker {
        /**
         * Returns true only for a V2ImageTextSnippetDataType44 that has a container animation of
         * type "color_switch". Null data, other item types and a missing image or animation list
         * all give false.
         */
        fun hasColorSwitchAnimation(data: UniversalRvData?): Boolean {
            return (data as? V2ImageTextSnippetDataType44)
                ?.imageData
                ?.containerAnimation
                ?.any { it.containerAnimationType.equals("color_switch") } ?: false
        }
    }
}
