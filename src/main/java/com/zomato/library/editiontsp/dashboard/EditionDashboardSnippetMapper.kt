/*
 * Turns deserialized dashboard API models into view items and appends them, in display order, to
 * the caller's mutable `ArrayList<Any>`; no method returns anything. Most overrides pass their
 * arguments unchanged to one shared `EditionSnippetMapper`. A few build their items here:
 * transaction, plain text, generic banner, progress circle, vertical image-text and V2 type 55.
 * Where a `SnippetConfig` is involved, the order is top separator type, then the content item or
 * items, then bottom separator type. Each call only appends, so the list's final order depends on
 * the order in which the caller invokes these methods.
 */
package com.zomato.library.editiontsp.dashboard

import com.zomato.library.editiontsp.misc.helpers.SliderType1Data
import com.zomato.library.editiontsp.misc.helpers.SelectorSnippetData
import com.zomato.library.editiontsp.misc.helpers.RadioButtonType1Data
import com.zomato.library.editiontsp.misc.helpers.RadioButtonSnippetType2Data
import com.zomato.library.editiontsp.misc.helpers.ProgressCircleSnippetType1Data
import com.zomato.library.editiontsp.misc.helpers.MultiButtonViewType1Data
import com.zomato.library.editiontsp.misc.helpers.InputTextType1Data
import com.zomato.library.editiontsp.misc.helpers.InputTextSnippetType2Data
import com.zomato.library.editiontsp.misc.helpers.ImageTextType73Model
import com.zomato.library.editiontsp.misc.helpers.ImageTextType60Model
import com.zomato.library.editiontsp.misc.helpers.ImageTextType47Model
import com.zomato.library.editiontsp.misc.helpers.ImageTextType25Data
import com.zomato.library.editiontsp.misc.helpers.ImageTextType12DataListing
import com.zomato.library.editiontsp.misc.helpers.ImageTextSnippetV2Type30
import com.zomato.library.editiontsp.misc.helpers.ImageTextSnippetType59Data
import com.zomato.library.editiontsp.misc.helpers.ImageTextSnippetType43Model
import com.zomato.library.editiontsp.misc.helpers.ImageTextSnippetType40Data
import com.zomato.library.editiontsp.misc.helpers.ImageTextCarouselType3Data
import com.zomato.library.editiontsp.misc.helpers.ImageTextCarouselType2Data
import com.zomato.library.editiontsp.misc.helpers.EditionTransactionSnippetListing
import com.zomato.library.editiontsp.misc.helpers.EditionSliderData
import com.zomato.library.editiontsp.misc.helpers.EditionMultiButtonViewType1Data
import com.zomato.library.editiontsp.misc.helpers.EditionBoxedTextData
import com.zomato.library.editiontsp.misc.helpers.CrystalSnippetType6Data
import com.zomato.library.editiontsp.misc.helpers.CheckBoxType2Data
import com.zomato.library.editiontsp.misc.helpers.CheckBoxSnippetType1Data
import com.zomato.library.editiontsp.misc.helpers.CellSnippetType1Data
import com.zomato.library.editiontsp.misc.helpers.AccordionSnippetType5Model
import android.os.Bundle
import com.application.zomato.R
import com.zomato.library.editiontsp.misc.helpers.EditionGenericListDeserializer
import com.zomato.library.editiontsp.misc.helpers.EditionSnippetBuilder
import com.zomato.library.editiontsp.misc.helpers.EditionSnippetMapper
import com.zomato.library.editiontsp.misc.models.EditionZV2ImageTextSnippetDataType55
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.SnippetConfig
import com.zomato.ui.lib.data.ztextview.ZTextViewItemData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type55.ZV2ImageTextSnippetDataType55
import com.zomato.ui.lib.organisms.snippets.models.LayoutData
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import java.util.ArrayList
import java.util.HashMap

/**
 * `EditionSnippetBuilder` implementation for the dashboard screen; it keeps no state of its own
 * beyond the helper below.
 */
class EditionDashboardSnippetMapper: EditionSnippetBuilder {
    /**
     * Created once per builder and reused by every delegating override, so any state the mapper
     * keeps is shared across all of this builder's calls.
     */
    val snippetHelper = EditionSnippetMapper()

    /**
     * Delegates fully; what gets appended for the card, and in what order, is decided by
     * `EditionSnippetMapper`.
     */
    override fun addDashboardCardSnippet(
        items: ArrayList<Any>,
        apiData: EditionGenericListDeserializer.EditionDashboardCardSnippetData
    ) {
        snippetHelper.addDashboardCardSnippet(items, apiData)
    }

    /**
     * Builds the transaction row here instead of delegating, so that the spacing configuration is
     * set before the row enters the list.
     */
    override fun addDashboardTransactionSnippet(
        items: ArrayList<Any>,
        apiData: EditionGenericListDeserializer.EditionDashboardTransactionData,
        snippetConfig: SnippetConfig?
    ) {
        // The separator type value itself is the list item. It is appended only when the config,
        // the separator and its type are all non-null.
        snippetConfig?.topSeparator?.snippetConfigSeparatorType?.let {
            items.add(it)
        }
        // When `transactionData` is null, nothing is added at this point, but any configured
        // separators are still appended on both sides. The list can then hold two separators in a
        // row.
        apiData.transactionData?.let { data ->
            data.spacingConfiguration = TransactionSnippetSpacingConfiguration()
            items.add(data)
        }
        snippetConfig?.bottomSeparator?.snippetConfigSeparatorType?.let {
            items.add(it)
        }
    }

    /**
     * The separator handling for icon-text is left to the helper, which receives the config as
     * given.
     */
    override fun addIconTextSnippet(
        items: ArrayList<Any>,
        apiData: EditionGenericListDeserializer.EditionIconTextData,
        snippetConfig: SnippetConfig?
    ) {
        snippetHelper.addIconTextSnippet(items, apiData, snippetConfig)
    }

    override fun addCreditLimitSnippet(
        items: ArrayList<Any>,
        apiData: EditionGenericListDeserializer.EditionCreditLimitSnippetData
    ) {
        snippetHelper.addCreditLimitSnippet(items, apiData)
    }

    override fun addEarningsValueSnippet(
        items: ArrayList<Any>,
        apiData: EditionGenericListDeserializer.EditionEarningsValueModel
    ) {
        snippetHelper.addEarningsValueSnippet(items, apiData)
    }

    /**
     * `snippetConfig` may be null; the helper decides how a missing config affects separators.
     */
    override fun addRadioButtonType2Snippet(
        items: ArrayList<Any>,
        apiData: RadioButtonSnippetType2Data,
        snippetConfig: SnippetConfig?
    ) {
        snippetHelper.addRadioButtonType2Snippet(items, apiData, snippetConfig)
    }

    /**
     * `layoutData` comes before `baseConfig` here, and both are forwarded positionally. Reordering
     * the parameters would send values to the wrong helper arguments.
     */
    override fun addSliderType1Snippet(
        items: ArrayList<Any>,
        apiData: SliderType1Data,
        layoutData: LayoutData?,
        baseConfig: SnippetConfig?
    ) {
        snippetHelper.addSliderType1Snippet(items, apiData, layoutData, baseConfig)
    }

    /**
     * Always appends exactly one text item, even when `titleData` or its inner title is null. In
     * that case `ZTextData.create` receives null and decides what is shown.
     */
    override fun addTextSnippetData(
        items: ArrayList<Any>,
        apiData: EditionGenericListDeserializer.TextSnippetData
    ) {
        // The text is wrapped twice, first as item data and then as renderer data, before being
        // added. It uses the primary text colour attribute and a `LayoutConfigData` whose first
        // two spacings are base and last two are extra.
        items.add(
            ZTextViewItemRendererData(
                ZTextViewItemData(
                    ZTextData.create(25, apiData.titleData?.titleData),
                    textColorAttr = android.R.attr.textColorPrimary,
                    layoutConfigData = LayoutConfigData(
                        R.dimen.sushi_spacing_base,
                        R.dimen.sushi_spacing_base,
                        R.dimen.sushi_spacing_extra,
                        R.dimen.sushi_spacing_extra
                    )
                )
            )
        )
    }

    override fun addImageTextSnippet1(
        items: ArrayList<Any>,
        apiData: EditionGenericListDeserializer.EditionImageTextSnippetData1
    ) {
        snippetHelper.addImageTextSnippet1(items, apiData)
    }

    /**
     * No separators are used here. A null `bannerData` leaves the list unchanged.
     */
    override fun addGenericBannerSnippet(
        items: ArrayList<Any>,
        apiData: EditionGenericListDeserializer.EditionGenericBannerSnippetData
    ) {
        apiData.bannerData?.let {
            // Both values overwrite whatever the response set on the banner object. Note that
            // `cornerRadius` receives a dimension resource ID, not a pixel size.
            it.spacingConfiguration = GenericBannerSpacingConfiguration()
            it.cornerRadius = R.dimen.sushi_spacing_macro
            items.add(it)
        }
    }

    /**
     * Separators come from `apiData.snippetConfig`, not from the `baseConfig` parameter. A null
     * `apiData` appends nothing at all.
     */
    override fun addProgressCircleSnippet(
        items: ArrayList<Any>,
        apiData: ProgressCircleSnippetType1Data?,
        baseConfig: SnippetConfig?,
        layoutData: LayoutData?
    ) {
        // The top separator is appended even when `progressCircleModel` is null, so a configured
        // snippet with no model still contributes its separators.
        apiData?.snippetConfig?.topSeparator?.snippetConfigSeparatorType?.let {
            items.add(it)
        }

        // The branch is chosen by `layoutConfig.layoutType`. "carousel" and "grid" hand the model
        // to a new `EditionSnippetMapper` for grouping. Any other value, including a null
        // `layoutConfig`, appends every entry of `itemList` individually. For example, a null
        // layout type with three items adds three items between the separators, and a null
        // `itemList` adds none.
        apiData?.progressCircleModel?.let {
            when (apiData.layoutConfig?.layoutType) {
                "carousel" ->
                    EditionSnippetMapper().addCarouselItems(items, it, apiData.layoutConfig)

                "grid" ->
                    EditionSnippetMapper().addGridItems(items, it, apiData.layoutConfig)

                else ->
                    it.itemList?.let { list ->
                        items.addAll(list)
                    }
            }
        }

        // The bottom separator is appended last, after whatever the chosen branch added.
        apiData?.snippetConfig?.bottomSeparator?.snippetConfigSeparatorType?.let {
            items.add(it)
        }
    }

    override fun addImageTextCarouselType3Snippet(
        items: ArrayList<Any>,
        apiData: ImageTextCarouselType3Data
    ) {
        snippetHelper.addImageTextCarouselType3Snippet(items, apiData)
    }

    /**
     * Appends the vertical data object as it came from the response, with no spacing, corner
     * radius or separators set. A null payload adds nothing.
     */
    override fun addImageTextVerticalSnippet(
        items: ArrayList<Any>,
        apiData: EditionGenericListDeserializer.EditionImageTextVerticalData
    ) {
        apiData.imageTextVerticalData?.let {
            items.add(it)
        }
    }

    /**
     * Wraps the response in an edition-specific model that keeps the edition bottom button
     * alongside the converted standard type 55 data.
     */
    override fun addImageTextV2Type55Snippet(
        items: ArrayList<Any>,
        apiData: EditionGenericListDeserializer.EditionImageTextSnippetV2Type55,
        snippetConfig: SnippetConfig?
    ) {
        snippetConfig?.topSeparator?.snippetConfigSeparatorType?.let {
            items.add(it)
        }

        // With null `snippetData`, only the configured separators are appended.
        apiData.snippetData?.let {
            // `fromV2Data` converts the same object whose `editionBottomButton` is passed
            // separately, so both parts come from one response entry.
            EditionZV2ImageTextSnippetDataType55(
                it.editionBottomButton,
                ZV2ImageTextSnippetDataType55.fromV2Data(it)
            ).apply {
                // These values are set inside `apply` before `add`, so the item enters the list
                // fully configured. As with the banner, the corner radius holds a dimension
                // resource ID.
                cornerRadius = R.dimen.sushi_spacing_base
                spacingConfiguration = ImageTextType55SpacingConfiguration()
                items.add(this)
            }
        }

        // Appended after the content, so the bottom separator always follows the type 55 item when
        // both exist.
        snippetConfig?.bottomSeparator?.snippetConfigSeparatorType?.let {
            items.add(it)
        }
    }

    override fun addCheckBoxSnippet(
        items: ArrayList<Any>,
        apiData: CheckBoxSnippetType1Data
    ) {
        snippetHelper.addCheckBoxSnippet(items, apiData)
    }

    /**
     * The `LayoutData` parameter is named `baseConfig` here and is forwarded as the helper's third
     * argument, ahead of `snippetConfig`.
     */
    override fun addGenericBannerSnippetListing(
        items: ArrayList<Any>,
        apiData: EditionGenericListDeserializer.EditionGenericBannerSnippetListingData,
        baseConfig: LayoutData?,
        snippetConfig: SnippetConfig?
    ) {
        snippetHelper.addGenericBannerSnippetListing(items, apiData, baseConfig, snippetConfig)
    }

    override fun addButtonFaqSnippet(
        items: ArrayList<Any>,
        apiData: EditionGenericListDeserializer.EditionButtonFAQData
    ) {
        snippetHelper.addButtonFaqSnippet(items, apiData)
    }

    /**
     * `layoutData` may be null; how the checkbox list is laid out without it is up to the helper.
     */
    override fun addCheckBoxType2Snippet(
        items: ArrayList<Any>,
        apiData: CheckBoxType2Data,
        layoutData: LayoutData?
    ) {
        snippetHelper.addCheckBoxType2Snippet(items, apiData, layoutData)
    }

    /**
     * All three text parameters are nullable and forwarded unchanged. Alignment and font size
     * arrive as strings and are interpreted by the helper.
     */
    override fun addTextSnippet(
        items: ArrayList<Any>,
        data: TextData?,
        alignment: String?,
        fontSize: String?
    ) {
        snippetHelper.addTextSnippet(items, data, alignment, fontSize)
    }

    override fun addCategorySnippet(
        items: ArrayList<Any>,
        apiData: EditionGenericListDeserializer.EditionCategoryData
    ) {
        snippetHelper.addCategorySnippet(items, apiData)
    }

    override fun addContainerSnippet(
        items: ArrayList<Any>,
        apiData: EditionGenericListDeserializer.EditionContainerSnippetModel
    ) {
        snippetHelper.addContainerSnippet(items, apiData)
    }

    override fun addTimelineSnippet(
        items: ArrayList<Any>,
        apiData: EditionGenericListDeserializer.TimelineSnippetType1Data
    ) {
        snippetHelper.addTimelineSnippet(items, apiData)
    }

    /**
     * For type 73 the order is `snippetConfig` then `layoutData`; type 47 below uses the reverse.
     * Keep each call matched to its helper signature.
     */
    override fun addImageTextType73Snippet(
        items: ArrayList<Any>,
        apiData: ImageTextType73Model,
        snippetConfig: SnippetConfig?,
        layoutData: LayoutData?
    ) {
        snippetHelper.addImageTextType73Snippet(items, apiData, snippetConfig, layoutData)
    }

    override fun addImageTextVerticalType2Snippet(
        items: ArrayList<Any>,
        apiData: EditionGenericListDeserializer.EditionImageTextVerticalType2Data
    ) {
        snippetHelper.addImageTextVerticalType2Snippet(items, apiData)
    }

    override fun addImageTextType43Snippet(
        items: ArrayList<Any>,
        apiData: ImageTextSnippetType43Model,
        layoutData: LayoutData?
    ) {
        snippetHelper.addImageTextType43Snippet(items, apiData, layoutData)
    }

    /**
     * Follows the same argument order as type 73, `snippetConfig` before `layoutData`.
     */
    override fun addImageTextType60Snippet(
        items: ArrayList<Any>,
        apiData: ImageTextType60Model,
        snippetConfig: SnippetConfig?,
        layoutData: LayoutData?
    ) {
        snippetHelper.addImageTextType60Snippet(items, apiData, snippetConfig, layoutData)
    }

    override fun addImageTextVerticalType1Snippet(
        items: ArrayList<Any>,
        apiData: EditionGenericListDeserializer.EditionImageTextVerticalType1Data
    ) {
        snippetHelper.addImageTextVerticalType1Snippet(items, apiData)
    }

    override fun addMultiButtonViewSnippet(
        items: ArrayList<Any>,
        apiData: EditionMultiButtonViewType1Data
    ) {
        snippetHelper.addMultiButtonViewSnippet(items, apiData)
    }

    override fun addTextSnippetType4(
        items: ArrayList<Any>,
        apiData: EditionGenericListDeserializer.TextSnippetDataType4
    ) {
        snippetHelper.addTextSnippetType4(items, apiData)
    }

    override fun addCardDisplaySnippet(
        items: ArrayList<Any>,
        apiData: EditionGenericListDeserializer.EditionCardDisplaySnippetData
    ) {
        snippetHelper.addCardDisplaySnippet(items, apiData)
    }

    override fun addTextSnippetType5(
        items: ArrayList<Any>,
        apiData: EditionGenericListDeserializer.TextSnippetType5Model
    ) {
        snippetHelper.addTextSnippetType5(items, apiData)
    }

    override fun addImageTextCarouselType2Snippet(
        items: ArrayList<Any>,
        apiData: ImageTextCarouselType2Data
    ) {
        snippetHelper.addImageTextCarouselType2Snippet(items, apiData)
    }

    /**
     * Forwards both configs; separators and layout for the listing are handled by the helper.
     */
    override fun addTransactionSnippetListing(
        items: ArrayList<Any>,
        apiData: EditionTransactionSnippetListing,
        snippetConfig: SnippetConfig?,
        layoutData: LayoutData?
    ) {
        snippetHelper.addTransactionSnippetListing(items, apiData, snippetConfig, layoutData)
    }

    override fun addButtonSnippet(
        items: ArrayList<Any>,
        apiData: EditionGenericListDeserializer.EditionButtonSnippetData
    ) {
        snippetHelper.addButtonSnippet(items, apiData)
    }

    /**
     * `responseData` is a star-projected, nullable generic response. The helper receives it as is,
     * including the null case.
     */
    override fun addSnippetItemList(
        items: ArrayList<Any>,
        responseData: SnippetItemListResponse<*>?,
        layoutData: LayoutData?,
        snippetConfig: SnippetConfig?
    ) {
        snippetHelper.addSnippetItemList(items, responseData, layoutData, snippetConfig)
    }

    /**
     * Postback parameters, the top-spacing flag and the separator type string are forwarded
     * unchanged. This override takes no `SnippetConfig` and no `LayoutData`.
     */
    override fun addRadioButtonType1Snippet(
        items: ArrayList<Any>,
        apiData: RadioButtonType1Data,
        postbackParams: HashMap<String, EditionGenericListDeserializer.TypeData>?,
        needTopSpacing: Boolean,
        separatorType: String?
    ) {
        snippetHelper.addRadioButtonType1Snippet(items, apiData, postbackParams, needTopSpacing, separatorType)
    }

    /**
     * As with the banner listing, the `LayoutData` arrives as `baseConfig` and is passed after
     * `snippetConfig`.
     */
    override fun addTabSnippet(
        items: ArrayList<Any>,
        apiData: EditionGenericListDeserializer.TabSnippetType6Model,
        snippetConfig: SnippetConfig?,
        baseConfig: LayoutData?
    ) {
        snippetHelper.addTabSnippet(items, apiData, snippetConfig, baseConfig)
    }

    override fun addHorizontalListSnippet(
        items: ArrayList<Any>,
        apiData: EditionGenericListDeserializer.EditionHorizontalListData
    ) {
        snippetHelper.addHorizontalListSnippet(items, apiData)
    }

    override fun addImageTextV2Type30Snippet(
        items: ArrayList<Any>,
        apiData: ImageTextSnippetV2Type30,
        snippetConfig: SnippetConfig?
    ) {
        snippetHelper.addImageTextV2Type30Snippet(items, apiData, snippetConfig)
    }

    override fun addSliderSnippet(
        items: ArrayList<Any>,
        apiData: EditionSliderData
    ) {
        snippetHelper.addSliderSnippet(items, apiData)
    }

    override fun addSelectorSnippet(
        items: ArrayList<Any>,
        apiData: SelectorSnippetData
    ) {
        snippetHelper.addSelectorSnippet(items, apiData)
    }

    /**
     * `resId` is passed through untouched; this builder does not choose or check the resource.
     */
    override fun addImageTextCompactSnippet(
        items: ArrayList<Any>,
        apiData: EditionGenericListDeserializer.EditionImageTextSnippetData2Compact,
        resId: Int
    ) {
        snippetHelper.addImageTextCompactSnippet(items, apiData, resId)
    }

    override fun addImageTextType40Snippet(
        items: ArrayList<Any>,
        apiData: ImageTextSnippetType40Data
    ) {
        snippetHelper.addImageTextType40Snippet(items, apiData)
    }

    /**
     * The extra `snippetType` string is forwarded so the helper can tell cell variants apart; it
     * is not inspected here.
     */
    override fun addCellSnippetType1(
        items: ArrayList<Any>,
        apiData: CellSnippetType1Data,
        snippetType: String?,
        layoutData: LayoutData?
    ) {
        snippetHelper.addCellSnippetType1(items, apiData, snippetType, layoutData)
    }

    override fun addCardType1Snippet(
        items: ArrayList<Any>,
        apiData: EditionGenericListDeserializer.EditionCardType1Data
    ) {
        snippetHelper.addCardType1Snippet(items, apiData)
    }

    override fun addImageTextType25Snippet(
        items: ArrayList<Any>,
        apiData: ImageTextType25Data
    ) {
        snippetHelper.addImageTextType25Snippet(items, apiData)
    }

    override fun addV2Type61Snippet(
        items: ArrayList<Any>,
        apiData: EditionGenericListDeserializer.V2Type61SnippetData
    ) {
        snippetHelper.addV2Type61Snippet(items, apiData)
    }

    /**
     * The nullable `Bundle` of postback parameters is forwarded as is, unlike radio type 1, which
     * takes a `HashMap`.
     */
    override fun addInputTextType1Snippet(
        items: ArrayList<Any>,
        apiData: InputTextType1Data,
        postbackParams: Bundle?
    ) {
        snippetHelper.addInputTextType1Snippet(items, apiData, postbackParams)
    }

    override fun addImageTextType59Snippet(
        items: ArrayList<Any>,
        apiData: ImageTextSnippetType59Data
    ) {
        snippetHelper.addImageTextType59Snippet(items, apiData)
    }

    override fun addImageTextVerticalType3Snippet(
        items: ArrayList<Any>,
        apiData: EditionGenericListDeserializer.EditionImageTextVerticalType3Data
    ) {
        snippetHelper.addImageTextVerticalType3Snippet(items, apiData)
    }

    /**
     * Only `layoutData` is forwarded; this listing takes no `SnippetConfig`.
     */
    override fun addImageTextType12Listing(
        items: ArrayList<Any>,
        apiData: ImageTextType12DataListing,
        layoutData: LayoutData?
    ) {
        snippetHelper.addImageTextType12Listing(items, apiData, layoutData)
    }

    override fun addGradientTextSnippet(
        items: ArrayList<Any>,
        apiData: EditionGenericListDeserializer.EditionGradientTextData
    ) {
        snippetHelper.addGradientTextSnippet(items, apiData)
    }

    override fun addTextButtonSnippet(
        items: ArrayList<Any>,
        apiData: EditionGenericListDeserializer.TextButtonTypeData
    ) {
        snippetHelper.addTextButtonSnippet(items, apiData)
    }

    override fun addMultiButtonViewType1Snippet(
        items: ArrayList<Any>,
        apiData: MultiButtonViewType1Data
    ) {
        snippetHelper.addMultiButtonViewType1Snippet(items, apiData)
    }

    override fun addBoxedTextSnippet(
        items: ArrayList<Any>,
        apiData: EditionBoxedTextData
    ) {
        snippetHelper.addBoxedTextSnippet(items, apiData)
    }

    /**
     * Separator handling for input text type 2 depends on the `snippetConfig` passed through.
     */
    override fun addInputTextType2Snippet(
        items: ArrayList<Any>,
        apiData: InputTextSnippetType2Data,
        snippetConfig: SnippetConfig?
    ) {
        snippetHelper.addInputTextType2Snippet(items, apiData, snippetConfig)
    }

    override fun addMonthSwitcherSnippet(
        items: ArrayList<Any>,
        apiData: EditionGenericListDeserializer.EditionMonthSwitcherData
    ) {
        snippetHelper.addMonthSwitcherSnippet(items, apiData)
    }

    /**
     * Passes the config to the helper, which decides whether separators surround the crystal item.
     */
    override fun addCrystalType6Snippet(
        items: ArrayList<Any>,
        apiData: CrystalSnippetType6Data,
        snippetConfig: SnippetConfig?
    ) {
        snippetHelper.addCrystalType6Snippet(items, apiData, snippetConfig)
    }

    /**
     * Here `layoutData` comes before `snippetConfig`, the reverse of types 60 and 73.
     */
    override fun addImageTextType47Snippet(
        items: ArrayList<Any>,
        apiData: ImageTextType47Model,
        layoutData: LayoutData?,
        snippetConfig: SnippetConfig?
    ) {
        snippetHelper.addImageTextType47Snippet(items, apiData, layoutData, snippetConfig)
    }

    /**
     * This is the last delegating override; like the others it only appends, so the accordion
     * lands after everything added earlier.
     */
    override fun addAccordionType5Snippet(
        items: ArrayList<Any>,
        apiData: AccordionSnippetType5Model,
        snippetConfig: SnippetConfig?
    ) {
        snippetHelper.addAccordionType5Snippet(items, apiData, snippetConfig)
    }
}
