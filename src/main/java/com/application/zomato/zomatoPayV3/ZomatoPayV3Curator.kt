/*
 * Turns server snippet responses into recycler-view items for the cashless cart page. The items
 * are mutated in place, and the list built is the one returned. buildSnippets curates the raw
 * list, then walks it and adds defaults by type: fonts, colors, spacing, currency formatting and
 * corner styles. filterSnippets and filterSnippetFields switch on the shimmer for items whose
 * identification id is in loadIndexes. The two create methods build order-item cards from the
 * response or from the menu repository.
 */
package com.application.zomato.zomatoPayV3

import android.widget.ImageView
import com.application.zomato.R
import com.application.zomato.zomatoPay.DecimalInputFilter
import com.application.zomato.zomatoPay.ZomatoPayDeeplinkRouter
import com.application.zomato.zomatoPayV3.data.ZomatoPayV3CartPageResponse
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.helpers.MenuCartUIHelper
import com.library.zomato.ordering.menucart.repo.MenuCartRepo
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderItemData
import com.library.zomato.ordering.searchv14.source.curators.SearchSnippetCurator
import com.zomato.commons.helpers.CommonExtensions
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IdentificationProvider
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.interfaces.HasSpanLayoutConfig
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListData
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.interfaces.RadiusHolder
import com.zomato.ui.lib.organisms.snippets.helper.CornerType
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.V2ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type30.ZV2ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type22.V3ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.inputtext.ZInputTextDataType3
import com.zomato.ui.lib.organisms.snippets.inputtext.type4.InputTextDataType4
import com.zomato.ui.lib.organisms.snippets.textsnippet.type4.TextSnippetType4Data
import com.zomato.ui.lib.organisms.snippets.tips.ZTipsSnippetDataType1
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.rv.data.OrderItemsCardData

class ZomatoPayV3Curator(): ZomatoPayV3CuratorHelper
{
    override fun buildSnippets(
        snippetList: List<SnippetResponseData>,
        extraData: ZomatoPayV3CartPageResponse.ExtraData?,
        menuRepository: MenuCartRepo?
    ): ArrayList<UniversalRvData>
    {
        // All curated snippets go through one CuratedSnippetRvMapper, built from
        // the repository and this curator.
        val dataList = SearchSnippetCurator.curateSnippets(
            snippets = snippetList,
            customCurator = CuratedSnippetRvMapper(menuRepository, this),
        )
        // The index is needed so the CartOrderItemData branch can look at the following item.
        // Types not listed in the when are left unchanged.
        dataList.forEachIndexed { index, it ->
            when(it) {
                is V2ImageTextSnippetDataType15 -> {
                    // Each default below is applied only through the elvis operator, so a font or
                    // color already sent by the server is kept. Only null fields get the fallback.
                    it.titleData?.apply {
                        font = font ?: TextSizeData("regular", "300")
                    }
                    it.subtitleData?.apply {
                        font = font ?: TextSizeData("regular", "100")
                    }
                    it.subtitle2Data?.apply {
                        font = font ?: TextSizeData("regular", "400")
                    }
                    it.subtitle2Data?.apply {
                        color = color ?: ColorData("black", "500")
                    }
                    // The green default reaches the suffix icon only when subtitle2Data and its
                    // suffixIcon are both present.
                    it.subtitle2Data?.suffixIcon?.apply {
                        color = color ?: ColorData("green", "500")
                    }
                }

                is ZV2ImageTextSnippetDataType30 -> {
                    applyCornerStyle(it)
                }
                is V2ImageTextSnippetDataType10 ->{
                    // The left spacing is the smaller femto size when there is a non-empty image
                    // url or left icon code. For example, an empty url "" with no left icon gives
                    // the larger mini spacing.
                    val isLeftSpacingRequired = it.imageData?.url?.isNotEmpty() == true
                        || it.leftIcon?.code?.isNotEmpty() == true
                    val leftSpacing = if (isLeftSpacingRequired) {
                        ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
                    } else {
                        ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
                    }
                    // The right spacing is mini only when both rightIcon and rightButton are null.
                    // If either is present, it is femto.
                    val rightSpacing = if (it.rightIcon == null && it.rightButton == null) {
                        ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
                    } else {
                        ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
                    }
                    it.spacingConfiguration = ImageTextSpacing(
                        left=leftSpacing,
                        right=rightSpacing
                    )
                    it.titleData?.apply { font = font ?: TextSizeData("regular", "300") }
                    it.titleData?.apply { color = color ?: ColorData("black", "500") }
                    it.subtitleData?.apply { color = color ?: ColorData("grey", "600") }
                    it.subtitleData?.apply { font = font ?: TextSizeData("regular", "100") }
                    // Unlike the fonts and colors above, the scale type overwrites any value from
                    // the server.
                    it.leftImageScaleType = ImageView.ScaleType.CENTER_INSIDE
                }

                is ZTipsSnippetDataType1 -> {
                    it.currency = extraData?.currency
                }
                is ZInputTextDataType3 -> {
                    // A missing extraData falls back to comma type 0 and to false for the
                    // decimal-separator flag. The same formatter instance goes to both the display
                    // formatter and the input filter.
                    val inputFormatter = ZomatoPayDeeplinkRouter.getFormatter(extraData?.currencyCommaType ?: 0)
                    it.currencyFormatter = inputFormatter
                    it.inputFilter = DecimalInputFilter(inputFormatter, extraData?.replacePointWithDecimalSeparator ?: false, null)
                    it.disableGrouping = extraData?.disableGrouping
                    it.spacingConfiguration = InputTextType3Spacing()
                }
                is InputTextDataType4 -> {
                    val inputFormatter = ZomatoPayDeeplinkRouter.getFormatter(extraData?.currencyCommaType ?: 0)
                    it.middleContainer?.inputData?.currencyFormatter = inputFormatter
                    // The same setup as the type-3 input, but the filter also gets
                    // inputData.maxValue converted with toLong. When maxValue is null, the filter
                    // gets null.
                    it.middleContainer?.inputData?.inputFilter = DecimalInputFilter(inputFormatter, extraData?.replacePointWithDecimalSeparator ?: false, it.middleContainer?.inputData?.maxValue?.toLong())
                    it.middleContainer?.inputData?.disableGrouping = extraData?.disableGrouping

                    // The rail item is curated on its own, without the custom mapper, and the
                    // result replaces the top container's items.
                    it.topContainer?.railItem?.let { railItem ->
                        it.topContainer?.items = SearchSnippetCurator.curateSnippets(
                            snippets = listOf(railItem),
                        )
                    }
                }
                is CartOrderItemData -> {
                    // getOrNull yields null past the last index, so the last item in the list
                    // never has its radius changed.
                    val nextSnippet = CommonExtensions.getOrNull(index+1, dataList)
                    // The bottom corners are flattened only when the next item is a
                    // V3ImageTextSnippetDataType22 and this item also implements RadiusHolder.
                    if(nextSnippet is V3ImageTextSnippetDataType22)
                    {
                        (it as? RadiusHolder)?.bottomRadius = 0f
                    }
                }
                is TextSnippetType4Data -> {
                    // Any layout config already set on the snippet is replaced with these fixed
                    // margins and paddings.
                    it.layoutConfigData = LayoutConfigData(
                        marginTop = R.dimen.dimen_10,
                        marginBottom = R.dimen.dimen_10,
                        paddingStart = R.dimen.sushi_spacing_page_side,
                        paddingEnd = R.dimen.sushi_spacing_page_side,
                    )
                }
                is HorizontalRvData -> {
                    var typeValidatedSnippet = it.horizontalListItems
                    // Only the first item's type is checked. Any later item that is not type 30
                    // becomes null in the cast and is skipped by applyCornerStyle.
                    if (it is HorizontalListData && getItemAt(0, it.horizontalListItems) is ZV2ImageTextSnippetDataType30)
                    {
                        typeValidatedSnippet?.forEach {
                            applyCornerStyle(it as? ZV2ImageTextSnippetDataType30)
                        }
                    }
                }
            }
        }
        return dataList
    }

    // The corners are square (radius 0) when there is no border color. Otherwise the radius is
    // sushi_spacing_mini. The cornerType is set to NONE in both cases.
    private fun applyCornerStyle(it :ZV2ImageTextSnippetDataType30? )
    {
        it?.apply {
            cornerRadius = if(borderColor == null) 0f else ResourceHelper.getDimension(R.dimen.sushi_spacing_mini)
            cornerType = CornerType.NONE
        }
    }

    // Returns each matching item with its position in snippetList. index counts every item, not
    // only matches. For example, in [A, B, C] with B's id in loadIndexes, the result is [(1, B)].
    // Items already shimmering are left out, so a repeated call with the same ids returns an empty
    // list. A null snippetList also gives an empty list.
    override fun filterSnippets(snippetList: ArrayList<UniversalRvData>?, loadIndexes: Set<String?>): ArrayList<Pair<Int, UniversalRvData>>
    {
        var index = 0
        //pair(index,need to shimmer on)
        val list = ArrayList<Pair<Int,UniversalRvData>>()
        (snippetList ?: return list).forEach {
            // An item must provide an identification id and carry the shimmer flag. Because
            // loadIndexes holds nullable strings, an item with a null id matches only if the set
            // contains null.
            if(it is IdentificationProvider && it.identificationData?.id in loadIndexes && it is HasSpanLayoutConfig)
            {
                if(it.startShimmer != true)
                {
                    it.startShimmer = true
                    list.add(Pair(index,it))
                }
            }
            index++
        }
        return list
    }

    // Returns the snippetData of the first entry whose data is an OrderItemsCardData. It returns
    // null when menuList is null or has no such entry.
    override fun createOrderItemsCard(menuList: List<SnippetResponseData>?): OrderItemsCardData?
    {
        return (menuList?.find { it.snippetData is OrderItemsCardData })?.snippetData as? OrderItemsCardData
    }

    override fun createCartOrderItemData(orderItem: OrderItem, menuRepository: MenuCartRepo?): CartOrderItemData?
    {
        // Without a repository there is no menu, currency or tag data, so no cart row is built.
        val repo = menuRepository ?: return null
        // The menu item is looked up by item_id and may be absent. In that case, its comboDetails
        // check below counts as no combo.
        val zMenuItem: ZMenuItem? = repo.menuMap[orderItem.item_id]
        // Customisation is shown only when the order item enables it, the menu item is not a box
        // combo, and it has no combo details.
        val canCustomise = orderItem.isEnableCustomisationOnCart == true && !MenuCartUIHelper.isBoxCombo(zMenuItem) && zMenuItem?.comboDetails == null

        return CartOrderItemData(
            orderItem = orderItem,
            currency = repo.currency,
            currencySuffix = repo.currencySuffix,
            tags = ArrayList<TagData>().apply { repo.getTags(orderItem.checkoutTags).forEach {tag->
                tag.tagData?.let { add(it) } } },
        ).apply { shouldShowCustomized = canCustomise }
    }

    // Applies the shimmer rule of filterSnippets to a single snippet. It returns the same object
    // it was given and does not report whether the flag changed.
    override fun filterSnippetFields(
        menuList: SnippetResponseData?,
        loadIndexes: Set<String?>
    ): SnippetResponseData? {
        // The argument must be non-null. A null menuList throws a NullPointerException here.
        menuList!!.apply {
            if(snippetData is IdentificationProvider && (snippetData as IdentificationProvider).identificationData?.id in loadIndexes && snippetData is HasSpanLayoutConfig)
            {
                if((snippetData as HasSpanLayoutConfig).startShimmer != true)
                {
                    (snippetData as HasSpanLayoutConfig).startShimmer = true
                }
            }
        }

        return menuList
    }

}
