/*
 * Declares one builder method per snippet kind. Each method takes the mutable ArrayList<Any>
 * output list first and a data model second, so an implementation can add entries built from that
 * model to the list. Beyond that, the methods differ only in extra parameters: nullable
 * SnippetConfig or LayoutData, a Bundle, header data, group or icon ids, an item height or a span
 * count. Because the list is typed Any, the signatures place no limit on the element types that go
 * into it.
 */
package com.zomato.library.editiontsp.misc.helpers

import android.os.Bundle
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.SnippetConfig
import com.zomato.ui.lib.organisms.snippets.models.LayoutData
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import java.util.ArrayList
import java.util.HashMap

interface EditionSnippetBuilder {
    /**
     * Models qualified with EditionGenericListDeserializer, like this one, are nested types of
     * that class, which is reached without an import from this package.
     */
    fun addButtonSnippet(datalist: ArrayList<Any>, data: EditionGenericListDeserializer.EditionButtonSnippetData)
    fun addImageTextSnippet1(datalist: ArrayList<Any>, data: EditionGenericListDeserializer.EditionImageTextSnippetData1)
    fun addContainerSnippet(datalist: ArrayList<Any>, data: EditionGenericListDeserializer.EditionContainerSnippetModel)
    /**
     * EditionSliderData has no qualifier or import, so it resolves from this same helpers package,
     * and the same holds for the other unqualified models below.
     */
    fun addSliderSnippet(datalist: ArrayList<Any>, data: EditionSliderData)
    fun addTextSnippetData(datalist: ArrayList<Any>, data: EditionGenericListDeserializer.TextSnippetData)
    fun addHorizontalListSnippet(datalist: ArrayList<Any>, data: EditionGenericListDeserializer.EditionHorizontalListData)
    fun addMonthSwitcherSnippet(datalist: ArrayList<Any>, data: EditionGenericListDeserializer.EditionMonthSwitcherData)
    fun addEarningsValueSnippet(datalist: ArrayList<Any>, data: EditionGenericListDeserializer.EditionEarningsValueModel)
    fun addDashboardCardSnippet(datalist: ArrayList<Any>, data: EditionGenericListDeserializer.EditionDashboardCardSnippetData)
    fun addBoxedTextSnippet(datalist: ArrayList<Any>, data: EditionBoxedTextData)
    fun addCategorySnippet(datalist: ArrayList<Any>, data: EditionGenericListDeserializer.EditionCategoryData)
    fun addTextButtonSnippet(
        datalist: ArrayList<Any>,
        data: EditionGenericListDeserializer.TextButtonTypeData
    )
    /**
     * snippetConfig is nullable here and in every other method that takes it, so each
     * implementation has to accept a call without configuration.
     */
    fun addIconTextSnippet(datalist: ArrayList<Any>,
                           data: EditionGenericListDeserializer.EditionIconTextData ,
                           snippetConfig: SnippetConfig?)
    fun addImageTextCarouselType2Snippet(
        datalist: ArrayList<Any>,
        data: ImageTextCarouselType2Data
    )
    fun addImageTextCarouselType3Snippet(
        datalist: ArrayList<Any>,
        data: ImageTextCarouselType3Data
    )
    fun addInputTextType2Snippet(
        datalist: ArrayList<Any>,
        data: InputTextSnippetType2Data,
        snippetConfig: SnippetConfig?
    )
    /**
     * This is the only method given a Bundle, and the Bundle may be null, so an input text type 1
     * snippet must be buildable without one.
     */
    fun addInputTextType1Snippet(
        datalist: ArrayList<Any>,
        data: InputTextType1Data,
        bundle: Bundle?
    )
    fun addAccordionType5Snippet(
        datalist: ArrayList<Any>,
        data: AccordionSnippetType5Model,
        snippetConfig: SnippetConfig?
    )
    /**
     * Unlike most methods, data here is a nullable plain TextData rather than a snippet model, and
     * both groupId and iconKey are optional strings.
     */
    fun addTextSnippet(
        datalist: ArrayList<Any>,
        data: TextData?,
        groupId: String?,
        iconKey: String?
    )
    fun addTextSnippetType4(datalist: ArrayList<Any>,
                            data: EditionGenericListDeserializer.TextSnippetDataType4)
    fun addSelectorSnippet(
        datalist: ArrayList<Any>,
        data: SelectorSnippetData
    )
    fun addTimelineSnippet(
        datalist: ArrayList<Any>,
        data: EditionGenericListDeserializer.TimelineSnippetType1Data
    )
    fun addRadioButtonType2Snippet(
        datalist: ArrayList<Any>,
        data: RadioButtonSnippetType2Data,
        snippetConfig: SnippetConfig?
    )
    fun addCheckBoxSnippet(
        datalist: ArrayList<Any>,
        data: CheckBoxSnippetType1Data
    )
    /**
     * This checkbox variant takes layout data but no SnippetConfig, unlike addCheckBoxSnippet
     * above, which takes neither.
     */
    fun addCheckBoxType2Snippet(
        datalist: ArrayList<Any>,
        data: CheckBoxType2Data,
        layoutConfig: LayoutData?
    )
    /**
     * This is the only method taking both a SnippetConfig and a separate container LayoutData,
     * named containerConfigData rather than layoutConfig.
     */
    fun addTabSnippet(
        datalist: ArrayList<Any>,
        data: EditionGenericListDeserializer.TabSnippetType6Model,
        snippetConfig: SnippetConfig?,
        containerConfigData: LayoutData?
    )
    fun addImageTextType43Snippet(
        datalist: ArrayList<Any>,
        data: ImageTextSnippetType43Model,
        layoutConfig: LayoutData?
    )
    fun addMultiButtonViewSnippet(
        datalist: ArrayList<Any>,
        data: EditionMultiButtonViewType1Data
    )
    /**
     * Here layoutConfig comes before snippetConfig, while addTransactionSnippetListing below
     * reverses that order, so positional arguments must follow each signature.
     */
    fun addGenericBannerSnippetListing(
        datalist: ArrayList<Any>,
        data: EditionGenericListDeserializer.EditionGenericBannerSnippetListingData,
        layoutConfig: LayoutData?,
        snippetConfig: SnippetConfig?
    )
    fun addTransactionSnippetListing(
        datalist: ArrayList<Any>,
        data: EditionTransactionSnippetListing,
        snippetConfig: SnippetConfig?,
        layoutConfig: LayoutData?
    )
    /**
     * The dashboard transaction snippet takes a SnippetConfig but no layout data, unlike the
     * listing variant just above.
     */
    fun addDashboardTransactionSnippet(
        datalist: ArrayList<Any>,
        data: EditionGenericListDeserializer.EditionDashboardTransactionData,
        snippetConfig: SnippetConfig?
    )
    fun addImageTextV2Type30Snippet(
        datalist: ArrayList<Any>,
        data: ImageTextSnippetV2Type30,
        snippetConfig: SnippetConfig?
    )
    fun addCreditLimitSnippet(
        datalist: ArrayList<Any>,
        data: EditionGenericListDeserializer.EditionCreditLimitSnippetData
    )
    fun addImageTextV2Type55Snippet(
        datalist: ArrayList<Any>,
        data: EditionGenericListDeserializer.EditionImageTextSnippetV2Type55,
        snippetConfig: SnippetConfig?
    )
    fun addCardType1Snippet(
        datalist: ArrayList<Any>,
        data: EditionGenericListDeserializer.EditionCardType1Data
    )
    fun addV2Type61Snippet(
        datalist: ArrayList<Any>,
        data: EditionGenericListDeserializer.V2Type61SnippetData
    )
    fun addImageTextType59Snippet(
        datalist: ArrayList<Any>,
        data: ImageTextSnippetType59Data
    )
    /**
     * This method and addImageTextType73Snippet share one shape: a model, then SnippetConfig, then
     * LayoutData.
     */
    fun addImageTextType60Snippet(
        datalist: ArrayList<Any>,
        data: ImageTextType60Model,
        snippetConfig: SnippetConfig?,
        layoutConfig: LayoutData?
    )

    fun addImageTextType73Snippet(
        datalist: ArrayList<Any>,
        data: ImageTextType73Model,
        snippetConfig: SnippetConfig?,
        layoutConfig: LayoutData?
    )

    /**
     * data itself is nullable here, one of three methods whose model may be null, and the layout
     * argument is named layoutConfigData.
     */
    fun addProgressCircleSnippet(
        datalist: ArrayList<Any>,
        data: ProgressCircleSnippetType1Data?,
        snippetConfig: SnippetConfig?,
        layoutConfigData: LayoutData?
    )

    fun addCrystalType6Snippet(
        datalist: ArrayList<Any>,
        data: CrystalSnippetType6Data,
        snippetConfig: SnippetConfig?
    )

    fun addButtonFaqSnippet(
        datalist: ArrayList<Any>,
        data: EditionGenericListDeserializer.EditionButtonFAQData
    )
    fun addTextSnippetType5(
        datalist: ArrayList<Any>,
        data: EditionGenericListDeserializer.TextSnippetType5Model
    )
    fun addImageTextType25Snippet(datalist: ArrayList<Any>,data: ImageTextType25Data)
    fun addImageTextType40Snippet(datalist: ArrayList<Any>,data: ImageTextSnippetType40Data)
    /**
     * layoutConfig comes before snippetConfig here, the reverse of addImageTextType60Snippet and
     * addImageTextType73Snippet.
     */
    fun addImageTextType47Snippet(datalist: ArrayList<Any>,data: ImageTextType47Model,
                                  layoutConfig: LayoutData?,
                                  snippetConfig: SnippetConfig?)
    fun addGenericBannerSnippet(datalist: ArrayList<Any>,data: EditionGenericListDeserializer.EditionGenericBannerSnippetData)
    fun addGradientTextSnippet(datalist: ArrayList<Any>,data: EditionGenericListDeserializer.EditionGradientTextData)
    /**
     * The star-projected SnippetItemListResponse accepts any type argument, and the response
     * itself may be null.
     */
    fun addSnippetItemList(datalist: ArrayList<Any>, data: SnippetItemListResponse<*>?,
                           layoutConfig: LayoutData?,
                           snippetConfig: SnippetConfig?)
    /**
     * headerData maps String keys to TypeData models and may be null, also is a required Boolean,
     * and groupId is optional.
     */
    fun addRadioButtonType1Snippet(
        datalist: ArrayList<Any>,
        data: RadioButtonType1Data,
        headerData: HashMap<String, EditionGenericListDeserializer.TypeData>?,
        also: Boolean,
        groupId: String?)
    fun addMultiButtonViewType1Snippet(
        datalist: ArrayList<Any>,
        data: MultiButtonViewType1Data
    )
    fun addCardDisplaySnippet(
        datalist: ArrayList<Any>,
        data: EditionGenericListDeserializer.EditionCardDisplaySnippetData
    )
    /**
     * itemHeight is passed as a nullable String, not a number, so any parsing into a size is left
     * to the implementation.
     */
    fun addCellSnippetType1(
        datalist: ArrayList<Any>,
        data: CellSnippetType1Data,
        itemHeight: String?,
        layoutConfig: LayoutData?)
    /**
     * The three vertical image-text variants take only the list and their own nested model, with
     * no configuration.
     */
    fun addImageTextVerticalType1Snippet(
        datalist: ArrayList<Any>,
        data: EditionGenericListDeserializer.EditionImageTextVerticalType1Data
    )
    fun addImageTextVerticalType2Snippet(
        datalist: ArrayList<Any>,
        data: EditionGenericListDeserializer.EditionImageTextVerticalType2Data
    )
    fun addImageTextVerticalType3Snippet(
        datalist: ArrayList<Any>,
        data: EditionGenericListDeserializer.EditionImageTextVerticalType3Data
    )
    fun addImageTextType12Listing(datalist: ArrayList<Any>,
                                  data: ImageTextType12DataListing,
                                  layoutConfig: LayoutData?)
    fun addImageTextVerticalSnippet(
        datalist: ArrayList<Any>,
        data: EditionGenericListDeserializer.EditionImageTextVerticalData)

    /**
     * In this signature layoutConfigData comes before snippetConfig.
     */
    fun addSliderType1Snippet(
        datalist: ArrayList<Any>,
        data: SliderType1Data, layoutConfigData: LayoutData?,
        snippetConfig: SnippetConfig?)

    /**
     * spanCount is the only Int parameter in the interface, and it cannot be null.
     */
    fun addImageTextCompactSnippet(datalist: ArrayList<Any>, data: EditionGenericListDeserializer.EditionImageTextSnippetData2Compact, spanCount: Int)
}
