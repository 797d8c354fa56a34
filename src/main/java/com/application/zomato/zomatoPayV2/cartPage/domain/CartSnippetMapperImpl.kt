/*
 * Turns the cart page response into recycler-view snippet data and marks cart rows as loading.
 * mapCartPageItems walks the response items in order and sends each one, by its model type, to one
 * private builder. That builder sets fixed text styles, colour resources and spacing, and the
 * non-null results are collected. filterCartItems works on a list that has already been mapped and
 * switches on the shimmer flag of matching rows. Both paths change shared objects in place:
 * filterCartItems changes the list's items, and getSeparatorSnippetData changes the separator
 * model taken from the response.
 */
package com.application.zomato.zomatoPayV2.cartPage.domain

import com.application.zomato.R
import com.application.zomato.zomatoPayV2.cartPage.data.model.ShowShimmerProvider
import com.application.zomato.zomatoPayV2.cartPage.data.model.ZomatoPayV2Capsule
import com.application.zomato.zomatoPayV2.cartPage.data.model.ZomatoPayV2CartItem
import com.application.zomato.zomatoPayV2.cartPage.data.model.ZomatoPayV2CartPageData
import com.application.zomato.zomatoPayV2.cartPage.data.model.ZomatoPayV2CartSavings
import com.application.zomato.zomatoPayV2.cartPage.data.model.ZomatoPayV2InfoData
import com.application.zomato.zomatoPayV2.cartPage.data.model.ZomatoPayV2PageHeader
import com.application.zomato.zomatoPayV2.cartPage.data.model.ZomatoPayV2Separator
import com.application.zomato.zomatoPayV2.cartPage.view.snippet.capsuleSnippet.ZomatoPayV2CapsuleData
import com.application.zomato.zomatoPayV2.cartPage.view.snippet.cartItemSnippet.ZomatoPayV2CartItemData
import com.application.zomato.zomatoPayV2.cartPage.view.snippet.cartPageHeader.ZomatoPayCartV2PageHeaderData
import com.application.zomato.zomatoPayV2.cartPage.view.snippet.infoData.ZomatoPayV2CartInfoData
import com.application.zomato.zomatoPayV2.cartPage.view.snippet.savingSnippet.ZomatoPayV2CartSavingData
import com.library.zomato.ordering.dine.DineUtils
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.capsule.CapsuleData

/**
 * Holds no state of its own; each call builds a new result list, though the items and models it
 * reads may be mutated as described below.
 */
class CartSnippetMapperImpl : CartItemsMapper {

    /**
     * Returns the (index, item) pairs whose shimmer flag this call switched on. An item qualifies
     * only if it is both IdentifiableData and ShowShimmerProvider and its id is in idsList. Items
     * already shimmering are skipped, so a second call with the same ids returns nothing new. A
     * null list gives an empty result. Example: items [A id "x" shimmer off, B, C id "y" shimmer
     * on] with ids {"x","y"} returns [(0, A)] and leaves A shimmering.
     */
    override fun filterCartItems(
        items: List<UniversalRvData?>?,
        idsList: Set<String?>,
    ): ArrayList<Pair<Int, UniversalRvData>> {
        val indices = ArrayList<Pair<Int, UniversalRvData>>()
        // Indices count every entry, null entries included, so they are positions in items itself.
        items?.forEachIndexed { index, data ->
            if (data is IdentifiableData && data is ShowShimmerProvider && idsList.contains(data.id)) {
                // The flag is set on the object held in the list, so the change is visible to any
                // holder of that list before the returned pairs are used.
                if (!data.showShimmer) {
                    data.showShimmer = true
                    indices.add(Pair(index, data))
                }
            }
        }
        return indices
    }

    /**
     * Keeps the response order but can return fewer entries. Entries of an unhandled type, and
     * separators with no separator type, map to null and are left out. A null items list gives an
     * empty list. The currency comma type comes from the page's extraData, may be null, and is
     * passed only to capsule rows.
     */
    override fun mapCartPageItems(items: ZomatoPayV2CartPageData): ArrayList<UniversalRvData> {
        val rvItemsList = ArrayList<UniversalRvData>()
        items.items?.forEach { item ->
            val mappedItem: UniversalRvData? = when (item) {
                is ZomatoPayV2PageHeader -> getCartPageHeaderData(item)
                is ZomatoPayV2InfoData -> getInfoSnippetData(item)
                is ZomatoPayV2CartItem -> getCartItemSnippetData(item)
                is ZomatoPayV2Capsule -> getCapsuleSnippetData(item, items.extraData?.currencyCommaType)
                is ZomatoPayV2CartSavings -> getSavingSnippetData(item)
                is ZomatoPayV2Separator -> getSeparatorSnippetData(item.separator)
                else -> null
            }
            if (mappedItem != null) {
                rvItemsList.add(mappedItem)
            }
        }
        return rvItemsList
    }

    /**
     * The title is white over the header's background image, and the button is passed through
     * unchanged. All four padding arguments use the page-side dimension, and the spacing
     * configuration sets only a bottom gap.
     */
    private fun getCartPageHeaderData(header: ZomatoPayV2PageHeader): ZomatoPayCartV2PageHeaderData {
        val id = header.id
        val comparisonHash = header.comparisonHash
        val titleData = ZTextData.Companion.create(13, header.title, textColorRes = R.color.sushi_white)
        val imageData = ZImageData.Companion.create(header.image)
        val bgImageData = ZImageData.Companion.create(header.bgImage)
        val button = header.button
        val layoutConfigData = LayoutConfigData(
            R.dimen.sushi_spacing_page_side,
            R.dimen.sushi_spacing_page_side,
            R.dimen.sushi_spacing_page_side,
            R.dimen.sushi_spacing_page_side,
        )
        val spacingConfiguration = DineUtils.getSpacingConfiguration(spacingBottom = R.dimen.sushi_spacing_page_side)
        return ZomatoPayCartV2PageHeaderData(
            id,
            comparisonHash,
            titleData,
            imageData,
            bgImageData,
            button,
            layoutConfigData,
            spacingConfiguration,
        )
    }

    private fun getInfoSnippetData(infoData: ZomatoPayV2InfoData): ZomatoPayV2CartInfoData {
        val id = infoData.id
        val comparisonHash = infoData.comparisonHash
        val titleData = ZTextData.Companion.create(21, infoData.title, textColorRes = R.color.sushi_grey_600)
        // Pairs the transparent colour resource with the server's bgColor, which may be null.
        val bgColorData = ZColorData.Companion.create(colorRes = R.color.color_transparent, colorData = infoData.bgColor)
        val bottomSeparator: SnippetConfigSeparator? = infoData.bottomSeparator
        // True only when the bottom separator's type string is exactly "line_end_to_end". A
        // missing separator, a missing type or any other type string gives false.
        val isEndToEndSeparator = bottomSeparator?.snippetConfigSeparatorType?.type == "line_end_to_end"
        val layoutConfigData = LayoutConfigData(
            R.dimen.sushi_spacing_macro,
            R.dimen.sushi_spacing_macro,
            R.dimen.sushi_spacing_page_side,
            R.dimen.sushi_spacing_page_side,
        )
        return ZomatoPayV2CartInfoData(
            id,
            comparisonHash,
            titleData,
            bgColorData,
            isEndToEndSeparator,
            layoutConfigData,
        )
    }

    /**
     * The title and second subtitle share one text style in black, the subtitle uses a smaller
     * grey style, and the icon is tinted red. Button and successAction are passed through
     * untouched.
     */
    private fun getCartItemSnippetData(item: ZomatoPayV2CartItem): ZomatoPayV2CartItemData {
        val id = item.id
        val comparisonHash = item.comparisonHash
        val titleData = ZTextData.Companion.create(24, item.title, textColorRes = R.color.sushi_black)
        val subtitleData = ZTextData.Companion.create(22, item.subtitle, textColorRes = R.color.sushi_grey_500)
        val subtitle2Data = ZTextData.Companion.create(24, item.subtitle2, textColorRes = R.color.sushi_black)
        val iconData = ZIconData.Companion.create(item.icon, colorRes = R.color.sushi_red_500)
        val imageData = ZImageData.Companion.create(item.image)
        val button = item.button
        val successAction = item.successAction
        // Spacing is given positionally: page side for the first two arguments and the larger
        // between-item value for the last two.
        val spacingConfiguration = DineUtils.getSpacingConfiguration(
            R.dimen.sushi_spacing_page_side,
            R.dimen.sushi_spacing_page_side,
            R.dimen.sushi_spacing_between_large,
            R.dimen.sushi_spacing_between_large,
        )
        return ZomatoPayV2CartItemData(
            id,
            comparisonHash,
            titleData,
            subtitleData,
            subtitle2Data,
            iconData,
            imageData,
            button,
            successAction,
            spacingConfiguration = spacingConfiguration,
        )
    }

    /**
     * The currency comma type is stored on the snippet as given, including null.
     */
    private fun getCapsuleSnippetData(capsule: ZomatoPayV2Capsule, currencyCommaType: Int?): ZomatoPayV2CapsuleData {
        val id = capsule.id
        val comparisonHash = capsule.comparisonHash
        val titleData = ZTextData.Companion.create(25, capsule.title, textColorRes = R.color.sushi_grey_900)
        val subtitleData = ZTextData.Companion.create(22, capsule.subtitle, textColorRes = R.color.sushi_grey_700)
        val iconData = ZIconData.Companion.create(capsule.icon)
        val imageData = ZImageData.Companion.create(capsule.image)
        // capsuleData stays null when the response has no capsule block, so the snippet then
        // carries only its title, subtitle, icon and image.
        val capsuleData = capsule.capsule?.let { networkData ->
            val symbolData = ZTextData.Companion.create(34, networkData.symbol)
            val hintData = ZTextData.Companion.create(34, networkData.hint, textColorRes = R.color.sushi_grey_500)
            val capsuleTitleData = ZTextData.Companion.create(34, networkData.title, textColorRes = R.color.sushi_grey_900)
            // Border and background colours are built only when the server sends them; otherwise
            // they stay null.
            val borderColorData = networkData.borderColor?.let { ZColorData.Companion.create(colorData = it) }
            val bgColorData = networkData.bgColor?.let { ZColorData.Companion.create(colorData = it) }
            // Missing flags default to 0 and a missing digit limit defaults to 10, so a capsule
            // with only a title still gets usable values.
            val inverted = networkData.inverted ?: 0
            val editable = networkData.editable ?: 0
            val maxDigits = networkData.maxDigits ?: 10
            CapsuleData(
                symbolData,
                hintData,
                capsuleTitleData,
                borderColorData,
                bgColorData,
                inverted,
                editable,
                8194,
                maxDigits,
            )
        }
        val clickActionData = capsule.clickActionData
        val spacingConfiguration = DineUtils.getSpacingConfiguration(
            R.dimen.sushi_spacing_page_side,
            R.dimen.sushi_spacing_page_side,
            R.dimen.sushi_spacing_page_side,
            R.dimen.sushi_spacing_page_side,
        )
        return ZomatoPayV2CapsuleData(
            id,
            comparisonHash,
            titleData,
            subtitleData,
            iconData,
            imageData,
            capsuleData,
            currencyCommaType,
            clickActionData,
            spacingConfiguration = spacingConfiguration,
        )
    }

    /**
     * Title and subtitle share the same blue. The blue_050 background and blue_400 border
     * resources are paired with the server's bgColor and borderColor.
     */
    private fun getSavingSnippetData(savings: ZomatoPayV2CartSavings): ZomatoPayV2CartSavingData {
        val id = savings.id
        val comparisonHash = savings.comparisonHash
        val titleData = ZTextData.Companion.create(24, savings.title, textColorRes = R.color.sushi_blue_400)
        val subtitleData = ZTextData.Companion.create(24, savings.subtitle, textColorRes = R.color.sushi_blue_400)
        val bgColorData = ZColorData.Companion.create(colorRes = R.color.sushi_blue_050, colorData = savings.bgColor)
        val borderColorData = ZColorData.Companion.create(colorRes = R.color.sushi_blue_400, colorData = savings.borderColor)
        // Padding is passed by name here: macro at top and bottom, page side at start and end.
        val layoutConfigData = LayoutConfigData(
            paddingTop = R.dimen.sushi_spacing_macro,
            paddingBottom = R.dimen.sushi_spacing_macro,
            paddingStart = R.dimen.sushi_spacing_page_side,
            paddingEnd = R.dimen.sushi_spacing_page_side,
        )
        // The same page-side value is passed in all four spacing arguments.
        val spacingConfiguration = DineUtils.getSpacingConfiguration(
            R.dimen.sushi_spacing_page_side,
            R.dimen.sushi_spacing_page_side,
            R.dimen.sushi_spacing_page_side,
            R.dimen.sushi_spacing_page_side,
        )
        return ZomatoPayV2CartSavingData(
            id,
            comparisonHash,
            titleData,
            subtitleData,
            bgColorData,
            borderColorData,
            layoutConfigData,
            spacingConfiguration,
        )
    }

    /**
     * Returns the separator's own type object after overwriting its spacingConfiguration with a
     * macro top gap and a mini bottom gap. The response model is therefore changed too, and
     * mapping the same response again just sets the same values. A null separator, or one with no
     * type, returns null, and mapCartPageItems drops that entry.
     */
    private fun getSeparatorSnippetData(separator: SnippetConfigSeparator?): SnippetConfigSeparatorType? {
        val separatorType = separator?.snippetConfigSeparatorType ?: return null
        separatorType.spacingConfiguration = DineUtils.getSpacingConfiguration(
            spacingTop = R.dimen.sushi_spacing_macro,
            spacingBottom = R.dimen.sushi_spacing_mini,
        )
        return separatorType
    }

}
