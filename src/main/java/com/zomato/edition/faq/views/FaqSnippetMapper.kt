/*
 * Builds list rows from API snippet models by implementing EditionSnippetBuilder, where each add
 * method receives the caller's ArrayList and appends view data to it. Three methods do their own
 * handling. Tab snippets are forced to full width, plain text snippets become ZTextRvData rows,
 * and type 5 accordions get fixed radii and spacing plus an optional bottom separator. Every other
 * method forwards its arguments unchanged, in declared order, to the single EditionSnippetMapper
 * held in snippetHelper. The list is shared by reference, so rows appended here and rows added by
 * the helper both end up in the list the caller passed in.
 */
package com.zomato.edition.faq.views

import android.os.Bundle
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.library.editiontsp.misc.helpers.AccordionSnippetType5Model
import com.zomato.library.editiontsp.misc.helpers.CellSnippetType1Data
import com.zomato.library.editiontsp.misc.helpers.CheckBoxSnippetType1Data
import com.zomato.library.editiontsp.misc.helpers.CheckBoxType2Data
import com.zomato.library.editiontsp.misc.helpers.CrystalSnippetType6Data
import com.zomato.library.editiontsp.misc.helpers.EditionBoxedTextData
import com.zomato.library.editiontsp.misc.helpers.EditionGenericListDeserializer
import com.zomato.library.editiontsp.misc.helpers.EditionGenericListDeserializer.EditionButtonFAQData
import com.zomato.library.editiontsp.misc.helpers.EditionGenericListDeserializer.EditionButtonSnippetData
import com.zomato.library.editiontsp.misc.helpers.EditionGenericListDeserializer.EditionCardDisplaySnippetData
import com.zomato.library.editiontsp.misc.helpers.EditionGenericListDeserializer.EditionCardType1Data
import com.zomato.library.editiontsp.misc.helpers.EditionGenericListDeserializer.EditionCategoryData
import com.zomato.library.editiontsp.misc.helpers.EditionGenericListDeserializer.EditionContainerSnippetModel
import com.zomato.library.editiontsp.misc.helpers.EditionGenericListDeserializer.EditionCreditLimitSnippetData
import com.zomato.library.editiontsp.misc.helpers.EditionGenericListDeserializer.EditionDashboardCardSnippetData
import com.zomato.library.editiontsp.misc.helpers.EditionGenericListDeserializer.EditionDashboardTransactionData
import com.zomato.library.editiontsp.misc.helpers.EditionGenericListDeserializer.EditionEarningsValueModel
import com.zomato.library.editiontsp.misc.helpers.EditionGenericListDeserializer.EditionGenericBannerSnippetData
import com.zomato.library.editiontsp.misc.helpers.EditionGenericListDeserializer.EditionGenericBannerSnippetListingData
import com.zomato.library.editiontsp.misc.helpers.EditionGenericListDeserializer.EditionGradientTextData
import com.zomato.library.editiontsp.misc.helpers.EditionGenericListDeserializer.EditionHorizontalListData
import com.zomato.library.editiontsp.misc.helpers.EditionGenericListDeserializer.EditionIconTextData
import com.zomato.library.editiontsp.misc.helpers.EditionGenericListDeserializer.EditionImageTextSnippetData1
import com.zomato.library.editiontsp.misc.helpers.EditionGenericListDeserializer.EditionImageTextSnippetData2Compact
import com.zomato.library.editiontsp.misc.helpers.EditionGenericListDeserializer.EditionImageTextSnippetV2Type55
import com.zomato.library.editiontsp.misc.helpers.EditionGenericListDeserializer.EditionImageTextVerticalData
import com.zomato.library.editiontsp.misc.helpers.EditionGenericListDeserializer.EditionImageTextVerticalType1Data
import com.zomato.library.editiontsp.misc.helpers.EditionGenericListDeserializer.EditionImageTextVerticalType2Data
import com.zomato.library.editiontsp.misc.helpers.EditionGenericListDeserializer.EditionImageTextVerticalType3Data
import com.zomato.library.editiontsp.misc.helpers.EditionGenericListDeserializer.EditionMonthSwitcherData
import com.zomato.library.editiontsp.misc.helpers.EditionMultiButtonViewType1Data
import com.zomato.library.editiontsp.misc.helpers.EditionSliderData
import com.zomato.library.editiontsp.misc.helpers.EditionTransactionSnippetListing
import com.zomato.library.editiontsp.misc.helpers.ImageTextCarouselType2Data
import com.zomato.library.editiontsp.misc.helpers.ImageTextCarouselType3Data
import com.zomato.library.editiontsp.misc.helpers.ImageTextSnippetType40Data
import com.zomato.library.editiontsp.misc.helpers.ImageTextSnippetType43Model
import com.zomato.library.editiontsp.misc.helpers.ImageTextSnippetType59Data
import com.zomato.library.editiontsp.misc.helpers.ImageTextSnippetV2Type30
import com.zomato.library.editiontsp.misc.helpers.ImageTextType12DataListing
import com.zomato.library.editiontsp.misc.helpers.ImageTextType25Data
import com.zomato.library.editiontsp.misc.helpers.ImageTextType47Model
import com.zomato.library.editiontsp.misc.helpers.ImageTextType60Model
import com.zomato.library.editiontsp.misc.helpers.ImageTextType73Model
import com.zomato.library.editiontsp.misc.helpers.InputTextSnippetType2Data
import com.zomato.library.editiontsp.misc.helpers.InputTextType1Data
import com.zomato.library.editiontsp.misc.helpers.MultiButtonViewType1Data
import com.zomato.library.editiontsp.misc.helpers.ProgressCircleSnippetType1Data
import com.zomato.library.editiontsp.misc.helpers.RadioButtonSnippetType2Data
import com.zomato.library.editiontsp.misc.helpers.RadioButtonType1Data
import com.zomato.library.editiontsp.misc.helpers.SelectorSnippetData
import com.zomato.library.editiontsp.misc.helpers.SliderType1Data
import com.zomato.library.editiontsp.misc.helpers.EditionGenericListDeserializer.TabSnippetType6Model
import com.zomato.library.editiontsp.misc.helpers.EditionGenericListDeserializer.TextButtonTypeData
import com.zomato.library.editiontsp.misc.helpers.EditionGenericListDeserializer.TextSnippetData
import com.zomato.library.editiontsp.misc.helpers.EditionGenericListDeserializer.TextSnippetDataType4
import com.zomato.library.editiontsp.misc.helpers.EditionGenericListDeserializer.TextSnippetType5Model
import com.zomato.library.editiontsp.misc.helpers.EditionGenericListDeserializer.TimelineSnippetType1Data
import com.zomato.library.editiontsp.misc.helpers.EditionGenericListDeserializer.V2Type61SnippetData
import com.zomato.library.editiontsp.misc.helpers.EditionSnippetBuilder
import com.zomato.library.editiontsp.misc.helpers.EditionSnippetMapper
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.data.text.ZTextRvData
import com.zomato.ui.atomiclib.snippets.SnippetConfig
import com.zomato.ui.lib.organisms.snippets.models.LayoutData
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import java.util.ArrayList
import java.util.HashMap

/**
 * Holds no state apart from snippetHelper. The tab and accordion methods change the incoming API
 * model objects in place and add those same objects as rows, so the API response is modified after
 * a build.
 */
class FaqSnippetMapper : EditionSnippetBuilder {
    /**
     * Created once with the mapper and used by every forwarding method below, so any state
     * EditionSnippetMapper keeps is shared across all calls on this instance. Changing it affects
     * every snippet type this class does not handle itself.
     */
    val snippetHelper = EditionSnippetMapper()

    /**
     * Adds the API's own tab snippet object, not a copy, after setting its tabConfig full-width
     * flag. snippetConfig and layoutData are ignored. A null snippetData adds nothing, while a
     * null tabConfig skips the flag but still adds the row.
     */
    override fun addTabSnippet(
        itemList: ArrayList<Any>,
        apiData: TabSnippetType6Model,
        snippetConfig: SnippetConfig?,
        layoutData: LayoutData?
    ) {
        val tabSnippetData = apiData.snippetData
        if (tabSnippetData != null) {
            itemList?.add(
                tabSnippetData.apply {
                    tabConfig?.isFullWidth = true
                }
            )
        }
    }

    /**
     * Always adds exactly one ZTextRvData row, even when titleData or its nested titleData is
     * null; in that case null is handed to ZTextData.create. The last argument is the
     * sushi_spacing_base dimension, read through ResourceHelper each time this runs.
     */
    override fun addTextSnippetData(
        itemList: ArrayList<Any>,
        apiData: TextSnippetData
    ) {
        val titleData = apiData.titleData?.titleData
        itemList?.add(
            ZTextRvData(
                ZTextData.create(34, titleData),
                null,
                false,
                null,
                true,
                ResourceHelper.getDimension(R.dimen.sushi_spacing_base)
            )
        )
    }

    /**
     * Restyles the accordion model in place before adding it. Both radii are copied from
     * snippetConfig, so a null config sets both to null and overwrites any values from the API.
     * For example, a config with topRadius set and bottomradius null leaves the accordion with
     * that top radius and a null bottom radius, while cornerRadius is always forced to 0f.
     */
    override fun addAccordionType5Snippet(
        itemList: ArrayList<Any>,
        apiData: AccordionSnippetType5Model,
        snippetConfig: SnippetConfig?
    ) {
        val accordionData = apiData.snippetData
        if (accordionData != null) {
            accordionData.topRadius = snippetConfig?.topRadius
            accordionData.bottomRadius = snippetConfig?.bottomradius
            accordionData.cornerRadius = 0f
            // Eight positional values replace any layout config the API sent. Only the fifth and
            // sixth (sushi_spacing_micro) and the eighth (sushi_spacing_base) are non-zero, and
            // these are passed as dimension resource ids, not pixel sizes.
            accordionData.layoutConfigData = LayoutConfigData(
                0,
                0,
                0,
                0,
                R.dimen.sushi_spacing_micro,
                R.dimen.sushi_spacing_micro,
                0,
                R.dimen.sushi_spacing_base
            )
            // Added before the separator below, so the separator row follows the accordion in the
            // list.
            itemList?.add(accordionData)
        }
        // The bottom separator is added even when the accordion has no data
        snippetConfig?.bottomSeparator?.snippetConfigSeparatorType?.let {
            // The separator type object itself becomes the row. Nothing is added when
            // snippetConfig, its bottomSeparator or that separator's type is null.
            itemList?.add(it)
        }
    }

    /**
     * Check box type 1 rows come entirely from the shared helper. To style them differently,
     * apiData would have to be handled here the way the accordion method handles its model, rather
     * than forwarded.
     */
    override fun addCheckBoxSnippet(itemList: ArrayList<Any>, apiData: CheckBoxSnippetType1Data) {
        snippetHelper.addCheckBoxSnippet(itemList,apiData)
    }

    /**
     * The LayoutData and SnippetConfig are forwarded unchanged and in declared order, so the
     * helper alone decides how they apply to the banner listing.
     */
    override fun addGenericBannerSnippetListing(
        itemList: ArrayList<Any>,
        apiData: EditionGenericBannerSnippetListingData,
        leftPadding: LayoutData?,
        rightPadding: SnippetConfig?
    ) {
        snippetHelper.addGenericBannerSnippetListing(
            itemList,
            apiData,
            leftPadding,
            rightPadding
        )
    }

    /**
     * Type 3 carousel models reach the helper untouched; this class reads nothing from them.
     */
    override fun addImageTextCarouselType3Snippet(
        itemList: ArrayList<Any>,
        apiData: ImageTextCarouselType3Data
    ) {
        snippetHelper.addImageTextCarouselType3Snippet(
            itemList,
            apiData
        )
    }

    /**
     * snippetConfig is passed through even when null; this class reads nothing from it for
     * icon-text rows.
     */
    override fun addIconTextSnippet(
        itemList: ArrayList<Any>,
        apiData: EditionIconTextData,
        snippetConfig: SnippetConfig?
    ) {
        snippetHelper.addIconTextSnippet(
            itemList,
            apiData,
            snippetConfig
        )
    }

    /**
     * Button FAQ models are passed on exactly as received, with no extra handling here.
     */
    override fun addButtonFaqSnippet(
        itemList: ArrayList<Any>,
        apiData: EditionButtonFAQData
    ) {
        snippetHelper.addButtonFaqSnippet(
            itemList,
            apiData
        )
    }

    /**
     * The LayoutData argument named data is forwarded as is, null included.
     */
    override fun addCheckBoxType2Snippet(
        itemList: ArrayList<Any>,
        apiData: CheckBoxType2Data,
        data: LayoutData?
    ) {
        snippetHelper.addCheckBoxType2Snippet(
            itemList,
            apiData,
            data
        )
    }

    /**
     * Unlike addTextSnippetData above, this overload takes loose text, action URL and id values
     * instead of an API model and leaves row building to the helper. The sushi_spacing_base
     * padding chosen above is therefore not applied by this class.
     */
    override fun addTextSnippet(
        itemList: ArrayList<Any>,
        textData: TextData?,
        actionUrl: String?,
        id: String?
    ) {
        snippetHelper.addTextSnippet(
            itemList,
            textData,
            actionUrl,
            id
        )
    }

    override fun addCategorySnippet(
        itemList: ArrayList<Any>,
        apiData: EditionCategoryData
    ) {
        snippetHelper.addCategorySnippet(
            itemList,
            apiData
        )
    }

    /**
     * Container models go straight to the helper; this class does not inspect their contents.
     */
    override fun addContainerSnippet(
        itemList: ArrayList<Any>,
        apiData: EditionContainerSnippetModel
    ) {
        snippetHelper.addContainerSnippet(
            itemList,
            apiData
        )
    }

    override fun addTimelineSnippet(
        itemList: ArrayList<Any>,
        apiData: TimelineSnippetType1Data
    ) {
        snippetHelper.addTimelineSnippet(
            itemList,
            apiData
        )
    }

    /**
     * Both SnippetConfig and LayoutData are forwarded here, whereas addTabSnippet drops the same
     * pair.
     */
    override fun addImageTextType73Snippet(
        itemList: ArrayList<Any>,
        apiData: ImageTextType73Model,
        snippetConfig: SnippetConfig?,
        layoutData: LayoutData?
    ) {
        snippetHelper.addImageTextType73Snippet(
            itemList,
            apiData,
            snippetConfig,
            layoutData
        )
    }

    /**
     * Vertical image-text types 1, 2 and 3 and the untyped vertical variant each have their own
     * forwarding method, and none of them is restyled in this class.
     */
    override fun addImageTextVerticalType2Snippet(
        itemList: ArrayList<Any>,
        apiData: EditionImageTextVerticalType2Data
    ) {
        snippetHelper.addImageTextVerticalType2Snippet(
            itemList,
            apiData
        )
    }

    /**
     * The LayoutData parameter named forceIncludeMinPadding is forwarded as plain LayoutData;
     * whatever effect it has is decided by the helper.
     */
    override fun addImageTextType43Snippet(
        itemList: ArrayList<Any>,
        apiData: ImageTextSnippetType43Model,
        forceIncludeMinPadding: LayoutData?
    ) {
        snippetHelper.addImageTextType43Snippet(
            itemList,
            apiData,
            forceIncludeMinPadding
        )
    }

    override fun addImageTextType60Snippet(
        itemList: ArrayList<Any>,
        apiData: ImageTextType60Model,
        snippetConfig: SnippetConfig?,
        layoutData: LayoutData?
    ) {
        snippetHelper.addImageTextType60Snippet(
            itemList,
            apiData,
            snippetConfig,
            layoutData
        )
    }

    override fun addImageTextVerticalType1Snippet(
        itemList: ArrayList<Any>,
        apiData: EditionImageTextVerticalType1Data
    ) {
        snippetHelper.addImageTextVerticalType1Snippet(
            itemList,
            apiData
        )
    }

    /**
     * Two multi-button methods exist. This one takes EditionMultiButtonViewType1Data, while
     * addMultiButtonViewType1Snippet below takes MultiButtonViewType1Data; they are separate model
     * types and their calls must not be swapped.
     */
    override fun addMultiButtonViewSnippet(
        itemList: ArrayList<Any>,
        apiData: EditionMultiButtonViewType1Data
    ) {
        snippetHelper.addMultiButtonViewSnippet(
            itemList,
            apiData
        )
    }

    /**
     * Text types 4 and 5 are forwarded unchanged, unlike the plain TextSnippetData that
     * addTextSnippetData turns into a row itself.
     */
    override fun addTextSnippetType4(
        itemList: ArrayList<Any>,
        apiData: TextSnippetDataType4
    ) {
        snippetHelper.addTextSnippetType4(
            itemList,
            apiData
        )
    }

    override fun addCardDisplaySnippet(
        itemList: ArrayList<Any>,
        apiData: EditionCardDisplaySnippetData
    ) {
        snippetHelper.addCardDisplaySnippet(
            itemList,
            apiData
        )
    }

    override fun addTextSnippetType5(
        itemList: ArrayList<Any>,
        apiData: TextSnippetType5Model
    ) {
        snippetHelper.addTextSnippetType5(
            itemList,
            apiData
        )
    }

    override fun addImageTextCarouselType2Snippet(
        itemList: ArrayList<Any>,
        apiData: ImageTextCarouselType2Data
    ) {
        snippetHelper.addImageTextCarouselType2Snippet(
            itemList,
            apiData
        )
    }

    /**
     * Transaction listings receive both config objects with their nullability kept, so a null
     * SnippetConfig or LayoutData reaches the helper as null.
     */
    override fun addTransactionSnippetListing(
        itemList: ArrayList<Any>,
        apiData: EditionTransactionSnippetListing,
        snippetConfig: SnippetConfig?,
        layoutData: LayoutData?
    ) {
        snippetHelper.addTransactionSnippetListing(
            itemList,
            apiData,
            snippetConfig,
            layoutData
        )
    }

    override fun addCreditLimitSnippet(
        itemList: ArrayList<Any>,
        apiData: EditionCreditLimitSnippetData
    ) {
        snippetHelper.addCreditLimitSnippet(
            itemList,
            apiData
        )
    }

    /**
     * The SnippetConfig named layoutData is forwarded as is, following the same pattern as
     * addImageTextV2Type30Snippet.
     */
    override fun addImageTextV2Type55Snippet(
        itemList: ArrayList<Any>,
        apiData: EditionImageTextSnippetV2Type55,
        layoutData: SnippetConfig?
    ) {
        snippetHelper.addImageTextV2Type55Snippet(
            itemList,
            apiData,
            layoutData
        )
    }

    override fun addButtonSnippet(
        itemList: ArrayList<Any>,
        apiData: EditionButtonSnippetData
    ) {
        snippetHelper.addButtonSnippet(
            itemList,
            apiData
        )
    }

    /**
     * Accepts a SnippetItemListResponse of any item type, which may be null. No null check is done
     * here, so the null or empty case is left to the helper.
     */
    override fun addSnippetItemList(
        itemList: ArrayList<Any>,
        bannerSnippetListingData: SnippetItemListResponse<*>?,
        leftPadding: LayoutData?,
        rightPadding: SnippetConfig?
    ) {
        snippetHelper.addSnippetItemList(
            itemList,
            bannerSnippetListingData,
            leftPadding,
            rightPadding
        )
    }

    override fun addImageTextVerticalSnippet(
        itemList: ArrayList<Any>,
        apiData: EditionImageTextVerticalData
    ) {
        snippetHelper.addImageTextVerticalSnippet(
            itemList,
            apiData
        )
    }

    /**
     * All five inputs are forwarded with nothing filtered or defaulted: the model, the
     * String-keyed segmentedBarData map, the isStartAligned flag and id.
     */
    override fun addRadioButtonType1Snippet(
        itemList: ArrayList<Any>,
        apiData: RadioButtonType1Data,
        segmentedBarData: HashMap<String, EditionGenericListDeserializer.TypeData>?,
        isStartAligned: Boolean,
        id: String?
    ) {
        snippetHelper.addRadioButtonType1Snippet(
            itemList,
            apiData,
            segmentedBarData,
            isStartAligned,
            id
        )
    }

    override fun addHorizontalListSnippet(
        itemList: ArrayList<Any>,
        apiData: EditionHorizontalListData
    ) {
        snippetHelper.addHorizontalListSnippet(
            itemList,
            apiData
        )
    }

    override fun addImageTextV2Type30Snippet(
        itemList: ArrayList<Any>,
        apiData: ImageTextSnippetV2Type30,
        layoutData: SnippetConfig?
    ) {
        snippetHelper.addImageTextV2Type30Snippet(
            itemList,
            apiData,
            layoutData
        )
    }

    /**
     * Two slider methods exist. This one takes EditionSliderData, while addSliderType1Snippet near
     * the end takes SliderType1Data together with LayoutData and SnippetConfig.
     */
    override fun addSliderSnippet(
        itemList: ArrayList<Any>,
        apiData: EditionSliderData
    ) {
        snippetHelper.addSliderSnippet(
            itemList,
            apiData
        )
    }

    override fun addSelectorSnippet(
        itemList: ArrayList<Any>,
        apiData: SelectorSnippetData
    ) {
        snippetHelper.addSelectorSnippet(
            itemList,
            apiData
        )
    }

    /**
     * The position argument is passed through unchanged and is neither checked nor adjusted here,
     * so its range is whatever the caller supplies.
     */
    override fun addImageTextCompactSnippet(
        itemList: ArrayList<Any>,
        apiData: EditionImageTextSnippetData2Compact,
        position: Int
    ) {
        snippetHelper.addImageTextCompactSnippet(
            itemList,
            apiData,
            position
        )
    }

    /**
     * The progress-circle data may be null and is forwarded without a check. The SnippetConfig
     * parameter named checkBoxSnippetType1Data is only passed along.
     */
    override fun addProgressCircleSnippet(
        itemList: ArrayList<Any>,
        progressCircleSnippetType1Data: ProgressCircleSnippetType1Data?,
        checkBoxSnippetType1Data: SnippetConfig?,
        layoutData: LayoutData?
    ) {
        snippetHelper.addProgressCircleSnippet(
            itemList,
            progressCircleSnippetType1Data,
            checkBoxSnippetType1Data,
            layoutData
        )
    }

    override fun addImageTextType40Snippet(
        itemList: ArrayList<Any>,
        apiData: ImageTextSnippetType40Data
    ) {
        snippetHelper.addImageTextType40Snippet(
            itemList,
            apiData
        )
    }

    override fun addCardType1Snippet(itemList: ArrayList<Any>, apiData: EditionCardType1Data) {
        snippetHelper.addCardType1Snippet(itemList, apiData)
    }

    /**
     * The list parameter named mutableListOf is the same kind of ArrayList that every other method
     * here receives, and rows land in it the same way.
     */
    override fun addImageTextType25Snippet(
        mutableListOf: ArrayList<Any>,
        apiData: ImageTextType25Data
    ) {
        snippetHelper.addImageTextType25Snippet(mutableListOf, apiData)
    }

    /**
     * Single banners go through this method, and banner listings go through
     * addGenericBannerSnippetListing above.
     */
    override fun addGenericBannerSnippet(
        itemList: ArrayList<Any>,
        apiData: EditionGenericBannerSnippetData
    ) {
        snippetHelper.addGenericBannerSnippet(itemList, apiData)
    }

    override fun addV2Type61Snippet(itemList: ArrayList<Any>, apiData: V2Type61SnippetData) {
        snippetHelper.addV2Type61Snippet(itemList, apiData)
    }

    /**
     * The parseArgs Bundle is forwarded even when null; this class reads no keys from it.
     */
    override fun addInputTextType1Snippet(
        itemList: ArrayList<Any>,
        apiData: InputTextType1Data,
        parseArgs: Bundle?
    ) {
        snippetHelper.addInputTextType1Snippet(itemList, apiData, parseArgs)
    }

    override fun addImageTextType59Snippet(
        itemList: ArrayList<Any>,
        apiData: ImageTextSnippetType59Data
    ) {
        snippetHelper.addImageTextType59Snippet(itemList, apiData)
    }

    override fun addImageTextVerticalType3Snippet(
        itemList: ArrayList<Any>,
        apiData: EditionImageTextVerticalType3Data
    ) {
        snippetHelper.addImageTextVerticalType3Snippet(itemList, apiData)
    }

    /**
     * prependSeparatorStartData is a LayoutData forwarded unchanged, so any separator it leads to
     * is produced by the helper.
     */
    override fun addImageTextType12Listing(
        itemList: ArrayList<Any>,
        apiData: ImageTextType12DataListing,
        prependSeparatorStartData: LayoutData?
    ) {
        snippetHelper.addImageTextType12Listing(itemList, apiData, prependSeparatorStartData)
    }

    override fun addGradientTextSnippet(
        itemList: ArrayList<Any>,
        apiData: EditionGradientTextData
    ) {
        snippetHelper.addGradientTextSnippet(itemList, apiData)
    }

    /**
     * key and prependSeparatorStart are both forwarded in order, and neither is read here.
     */
    override fun addCellSnippetType1(
        itemList: ArrayList<Any>,
        apiData: CellSnippetType1Data,
        key: String?,
        prependSeparatorStart: LayoutData?
    ) {
        snippetHelper.addCellSnippetType1(itemList, apiData, key, prependSeparatorStart)
    }

    override fun addTextButtonSnippet(
        itemList: ArrayList<Any>,
        apiData: TextButtonTypeData
    ) {
        snippetHelper.addTextButtonSnippet(itemList, apiData)
    }

    override fun addMultiButtonViewType1Snippet(
        itemList: ArrayList<Any>,
        apiData: MultiButtonViewType1Data
    ) {
        snippetHelper.addMultiButtonViewType1Snippet(itemList, apiData)
    }

    override fun addBoxedTextSnippet(
        itemList: ArrayList<Any>,
        apiData: EditionBoxedTextData
    ) {
        snippetHelper.addBoxedTextSnippet(itemList, apiData)
    }

    /**
     * snippetConfig reaches the helper exactly as received, null included.
     */
    override fun addDashboardTransactionSnippet(
        itemList: ArrayList<Any>,
        apiData: EditionDashboardTransactionData,
        snippetConfig: SnippetConfig?
    ) {
        snippetHelper.addDashboardTransactionSnippet(itemList, apiData, snippetConfig)
    }

    override fun addInputTextType2Snippet(
        itemList: ArrayList<Any>,
        apiData: InputTextSnippetType2Data,
        layoutConfig: SnippetConfig?
    ) {
        snippetHelper.addInputTextType2Snippet(itemList, apiData, layoutConfig)
    }

    /**
     * The month switcher, earnings value and dashboard card models are forwarded with no config
     * object, so their spacing can only come from the helper or the model itself.
     */
    override fun addMonthSwitcherSnippet(
        itemList: ArrayList<Any>,
        apiData: EditionMonthSwitcherData
    ) {
        snippetHelper.addMonthSwitcherSnippet(itemList, apiData)
    }

    override fun addEarningsValueSnippet(
        itemList: ArrayList<Any>,
        apiData: EditionEarningsValueModel
    ) {
        snippetHelper.addEarningsValueSnippet(itemList, apiData)
    }

    override fun addDashboardCardSnippet(
        itemList: ArrayList<Any>,
        apiData: EditionDashboardCardSnippetData
    ) {
        snippetHelper.addDashboardCardSnippet(itemList, apiData)
    }

    /**
     * The SnippetConfig named layoutConfigData is a different type from the LayoutConfigData built
     * in the accordion method, and it is forwarded unchanged.
     */
    override fun addCrystalType6Snippet(
        itemList: ArrayList<Any>,
        apiData: CrystalSnippetType6Data,
        layoutConfigData: SnippetConfig?
    ) {
        snippetHelper.addCrystalType6Snippet(itemList, apiData, layoutConfigData)
    }

    /**
     * Uses the same LayoutData-then-SnippetConfig pairing as addGenericBannerSnippetListing,
     * forwarded in that order.
     */
    override fun addImageTextType47Snippet(
        itemList: ArrayList<Any>,
        apiData: ImageTextType47Model,
        leftPadding: LayoutData?,
        rightPadding: SnippetConfig?
    ) {
        snippetHelper.addImageTextType47Snippet(itemList,apiData,leftPadding,rightPadding)
    }

    override fun addRadioButtonType2Snippet(itemList: ArrayList<Any>, apiData: RadioButtonSnippetType2Data, layoutConfig: SnippetConfig?) {
        snippetHelper.addRadioButtonType2Snippet(itemList,apiData,layoutConfig)
    }

    /**
     * Unlike addSliderSnippet, this method takes both LayoutData and SnippetConfig and forwards
     * them in declared order.
     */
    override fun addSliderType1Snippet(itemList: ArrayList<Any>, apiData: SliderType1Data, layoutData: LayoutData?, layoutConfig: SnippetConfig?) {
        snippetHelper.addSliderType1Snippet(itemList,apiData,layoutData,layoutConfig)
    }

    /**
     * Image-text type 1 data goes to the helper unchanged. Every snippet type not handled by the
     * first three methods therefore renders exactly as the shared mapper builds it.
     */
    override fun addImageTextSnippet1(itemList: ArrayList<Any>, apiData: EditionImageTextSnippetData1){
        snippetHelper.addImageTextSnippet1(itemList,apiData)
    }


}
