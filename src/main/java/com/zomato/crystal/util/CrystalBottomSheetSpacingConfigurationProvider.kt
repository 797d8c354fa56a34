/*
 * Decides, per adapter position, the spacings and divider flags for a list of snippets by passing
 * six lambdas to BaseSpacingConfigurationProvider. Each lambda takes a position, reads the item
 * there and usually one neighbour from the adapter's items, and picks its answer from the runtime
 * types of those items. The first and last two lambdas return pixel sizes from dimension
 * resources, and the middle three return Boolean flags that start from a default and are then
 * narrowed by a chain of type checks. The companion object holds the predicates shared by several
 * lambdas. ResourceHelper.context must be usable both when the default arguments are evaluated and
 * each time a lambda runs.
 */
package com.zomato.crystal.util

import com.application.zomato.R
import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.BaseSpacingConfigurationProvider
import com.zomato.ui.lib.organisms.snippets.crystal.data.EmptySnippetData
import com.zomato.ui.lib.organisms.snippets.crystal.data.RiderTipSnippetData
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.crystal.type4.CrystalSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.crystal.type5.CrystalSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.crystal.type6.CrystalSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.crystal.v2.type3.CrystalSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type3.TagLayoutItemDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryItem
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type41.V2ImageTextSnippetDataType41
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type37.V2ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type44.V2ImageTextSnippetDataType44
import com.zomato.ui.lib.organisms.snippets.instructions.v1.CartDeliveryInstructionData
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.DeliveryInstructionsV2Data
import com.zomato.ui.lib.organisms.snippets.models.BottomImageSubtitleRendererData
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType4Data
import com.zomato.ui.lib.utils.rv.data.TitleRvData

/**
 * betweenSpacing is the fallback spacing for the first and sixth lambdas, and
 * conditionalBottomSpacing is used only by the fifth lambda for the last position.
 */
class CrystalBottomSheetSpacingConfigurationProvider(
    betweenSpacing: Int = ResourceHelper.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
    adapter: UniversalAdapter,
    conditionalBottomSpacing: Int = ResourceHelper.context.resources.getDimensionPixelOffset(R.dimen.size_100)
) : BaseSpacingConfigurationProvider({
    /**
     * Neighbours are read with getItemAt, so at position 0 the lookup below asks for index -1, and
     * a null result fails every is check.
     */
    val currentItem = adapter.items.getItemAt(it)
    val previousItem = adapter.items.getItemAt(it - 1)
    /**
     * Spacing is removed only when a separator follows a CrystalSnippetDataType1 that has
     * footerData; every other pair gets betweenSpacing.
     */
    if (previousItem is CrystalSnippetDataType1 &&
        previousItem.footerData != null &&
        currentItem is SnippetConfigSeparatorType
    ) {
        0
    } else {
        betweenSpacing
    }
}, {
    // Flag keyed to the next item: true unless the current item is a separator, and every later
    // check can only set it to false, so the order of the checks does not change the result.
    val currentItem = adapter.getItem(it)
    val nextItem = adapter.items.getItemAt(it + 1)
    var showDivider = currentItem !is SnippetConfigSeparatorType

    if (currentItem is CrystalSnippetDataType1 ||
        currentItem is CrystalSnippetDataType2 ||
        currentItem is ZCarouselGalleryRvData
    ) {
        showDivider = false
    }
    if (currentItem is HorizontalRvData

        ||(currentItem is CartDeliveryInstructionData && currentItem.border == null) ) {
        showDivider = false
    }
    // Example: a TitleRvData directly above a HorizontalRvData gets false.
    if (currentItem is TitleRvData &&
        nextItem is HorizontalRvData
    ) {
        showDivider = false
    }
    if (currentItem is BottomImageSubtitleRendererData) {
        showDivider = false
    }
    if (currentItem is ActionSnippetType4Data) {
        showDivider = false
    }
    // A title directly above a carousel whose first child has type_31 also gets false.
    if (currentItem is TitleRvData) {
        if(isType31Carousel(nextItem)) showDivider = false
    }
    // Type 44 snippets lose the flag only when an image animation is a color_switch; without one
    // they keep the default.
    if(currentItem is V2ImageTextSnippetDataType44){
        if(hasColorSwitchAnimation(currentItem)) showDivider = false
    }
    if (currentItem is DeliveryInstructionsV2Data) {
        showDivider = false
    }

    if(currentItem is V2ImageTextSnippetDataType41){
        showDivider = false
    }

    if (currentItem is TagLayoutItemDataType3){
        showDivider = false
    }


    showDivider
}, {
    // Flag keyed to the previous item, with the same default; most checks only clear it, but the
    // carousel check below reassigns it outright.
    val currentItem = adapter.getItem(it)
    val previousItem = adapter.items.getItemAt(it - 1)
    var showDivider = currentItem !is SnippetConfigSeparatorType
    if (currentItem is CartDeliveryInstructionData && currentItem.border == null ) {
        showDivider = false
    }
    if (currentItem is EmptySnippetData)
        showDivider = false
    // The four checks from here clear the flag for Crystal pairs 3 after 4, 4 after 3, 3 after 3
    // and 3 after 2.
    if (previousItem != null && currentItem is CrystalSnippetDataType4 && previousItem is CrystalSnippetDataType3)
        showDivider = false
    if (currentItem is BottomImageSubtitleRendererData) {
        showDivider = false
    }
    if (previousItem != null && currentItem is CrystalSnippetDataType3 && previousItem is CrystalSnippetDataType4)
        showDivider = false

    if (previousItem != null && currentItem is CrystalSnippetDataType3 && previousItem is CrystalSnippetDataType3)
        showDivider = false

    if (previousItem != null && currentItem is CrystalSnippetDataType3 && previousItem is CrystalSnippetDataType2)
        showDivider = false

    if (previousItem != null && currentItem is RiderTipSnippetData && previousItem is CartDeliveryInstructionData)
        showDivider = false


    if (currentItem is ZCarouselGalleryRvData) {
        // This replaces whatever earlier checks decided, so it must stay above the triangle
        // separator check, which can still clear it.
        showDivider = !(currentItem.shouldOverrideWithChildBackground == true)
    }

    if (currentItem is ZCarouselGalleryRvData && previousItem is SnippetConfigSeparatorType && previousItem.type == "triangle")
        showDivider = false

    // Type 37 keeps the flag only after a separator, or after a CrystalSnippetDataType6 with a
    // bottomMessageContainer; at position 0 the null previous item clears it.
    if (currentItem is V2ImageTextSnippetDataType37 && previousItem !is SnippetConfigSeparatorType && (previousItem !is CrystalSnippetDataType6 || previousItem.bottomMessageContainer==null))
        showDivider = false

    if (currentItem is CrystalSnippetDataType1 && previousItem is CrystalSnippetDataType6) {
        showDivider = false
    }
    if(currentItem is ActionSnippetType4Data){
        showDivider = false
    }

    if(currentItem is V2ImageTextSnippetDataType44){
        if(hasColorSwitchAnimation(currentItem)) showDivider = false
    }

    if (currentItem is TagLayoutItemDataType3){
        showDivider = false
    }

    // Only a type_31 carousel that directly follows a TitleRvData is affected.
    if (isType31Carousel(currentItem)) {
        if (previousItem is TitleRvData) {
            showDivider = false
        }
    }

    if (currentItem is DeliveryInstructionsV2Data) {
        showDivider = false
    }

    if (currentItem is V2ImageTextSnippetDataType41 && previousItem is SnippetConfigSeparatorType) {
        showDivider = false
    }



    showDivider
}, {
    // Flag keyed to the next item; a separator normally gets false, but one at the last position
    // keeps true (with itemCount 5, a separator at position 4 gives true).
    val currentItem = adapter.getItem(it)
    val nextItem = adapter.items.getItemAt(it + 1)
    var showDivider = currentItem !is SnippetConfigSeparatorType || it == adapter.itemCount - 1

    if (currentItem is CartDeliveryInstructionData && currentItem.border == null ) {
        showDivider = false
    }


    // Like the third lambda, this overwrites the earlier border rule rather than adding to it.
    if (currentItem is ZCarouselGalleryRvData) {
        showDivider = !(currentItem.shouldOverrideWithChildBackground == true)
    }

    if (currentItem is EmptySnippetData)
        showDivider = false



    if (currentItem is V2ImageTextSnippetDataType41){
        showDivider = false
    }


    if (currentItem is CrystalSnippetDataType1 && nextItem is CartDeliveryInstructionData) {
        showDivider = false
    }
    if (currentItem is TitleRvData &&
        nextItem is HorizontalRvData
    ) {
        showDivider = false
    }

    // Type 37 keeps the flag only when a separator follows; on the last position nextItem is null,
    // so it is cleared.
    if (currentItem is V2ImageTextSnippetDataType37 &&
        nextItem !is SnippetConfigSeparatorType
    ) {
        showDivider = false
    }

    // Cleared on both sides of a BottomImageSubtitleRendererData.
    if(currentItem is BottomImageSubtitleRendererData || nextItem is BottomImageSubtitleRendererData){
        showDivider = false
    }


    // For a type 6 with a bottomMessageContainer, the flag becomes exactly whether a separator
    // follows, overriding all earlier checks.
    if (currentItem is CrystalSnippetDataType6 && currentItem.bottomMessageContainer != null) {
        showDivider = nextItem is SnippetConfigSeparatorType
    }
    if(currentItem is ActionSnippetType4Data){
        showDivider = false
    }
    if(currentItem is V2ImageTextSnippetDataType44){
        if(hasColorSwitchAnimation(currentItem)) showDivider = false
    }

    // Kept only when an EmptySnippetData follows, so at the last position, where nextItem is null,
    // it is cleared.
    if (currentItem is DeliveryInstructionsV2Data && nextItem !is EmptySnippetData) {
        showDivider = false
    }


    showDivider
}, {
    // Spacing keyed to the next item; the when takes the first matching branch, so a type 6
    // without bgColor followed by another type 6 gets sushi_spacing_macro, not the Crystal
    // sushi_spacing_extra.
    val currentItem = adapter.items.getItemAt(it)
    val nextItem = adapter.items.getItemAt(it + 1)

    when {
        currentItem is CrystalSnippetDataType6 &&
                nextItem is CrystalSnippetDataType6 &&
                currentItem.bgColor == null -> ResourceHelper.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
        currentItem is DeliveryInstructionsV2Data && nextItem is SnippetConfigSeparatorType -> ResourceHelper.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
        isCrystalSnippet(currentItem) ->  ResourceHelper.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
        // A Crystal snippet at the last position has already matched above, so only non-Crystal
        // last items get conditionalBottomSpacing.
        it != adapter.itemCount - 1 -> ResourceHelper.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
        else -> conditionalBottomSpacing
    }
}, {
    // Spacing from the current item alone: every Crystal type gets sushi_spacing_extra, everything
    // else betweenSpacing.
    val currentItem = adapter.items.getItemAt(it)
    when {
        isCrystalSnippet(currentItem) -> ResourceHelper.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
        else -> betweenSpacing
    }
}) {

    companion object {

        /**
         * Compares the type of the carousel's first child with type_31; a non-carousel item, a
         * null item or a null anywhere along the chain yields null, and the comparison is then
         * false.
         */
        fun isType31Carousel(item: UniversalRvData?): Boolean {
            return (item as? ZCarouselGalleryRvData)?.let {
                it.data?.getItemAt(0)?.type
            } == "type_31"
        }
        /**
         * The match is case-sensitive because ignoreCase is false; a null or empty animation list
         * gives false.
         */
        fun hasColorSwitchAnimation(item: UniversalRvData?): Boolean {
            return (item as? V2ImageTextSnippetDataType44)?.imageData?.containerAnimation?.any {
                it.containerAnimationType.equals("color_switch", false)
            } ?: false
        }

        /**
         * Shared by the fifth and sixth lambdas; it covers Crystal types 1 to 6, with type 3 taken
         * from the v2 package.
         */
        fun isCrystalSnippet(item: UniversalRvData?): Boolean =
            item is CrystalSnippetDataType1 ||
                    item is CrystalSnippetDataType2 ||
                    item is CrystalSnippetDataType3 ||
                    item is CrystalSnippetDataType4 ||
                    item is CrystalSnippetDataType6 ||
                    item is CrystalSnippetDataType5
    }
}
