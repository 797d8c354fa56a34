/*
 * Turns a raw list of API snippet entries into the row objects a recycler view renders, keeping
 * the input order. The companion's mapSnippets checks each entry's data by its runtime type. It
 * hands the data, plus any snippet or layout config that type carries, to the matching add method
 * on the given mapper, which appends zero or more rows to one shared ArrayList. A few types are
 * handled inline instead. Every add override of EditionSnippetMapper2 forwards its arguments
 * unchanged to the curator, so the curator decides how each delegated type becomes rows. After all
 * entries, a spacer row may be appended, and the list is returned cast to UniversalRvData rows.
 */
package com.zomato.library.editiontsp.misc.helpers

import android.os.Bundle

import com.application.zomato.R
import com.zomato.library.editiontsp.misc.helpers.AccordionSnippetType5Model
import com.zomato.library.editiontsp.misc.helpers.AnimatedSnippetType1Data
import com.zomato.library.editiontsp.misc.helpers.CellSnippetType1Data
import com.zomato.library.editiontsp.misc.helpers.CheckBoxSnippetType1Data
import com.zomato.library.editiontsp.misc.helpers.CheckBoxType2Data
import com.zomato.library.editiontsp.misc.helpers.CrystalSnippetType6Data
import com.zomato.library.editiontsp.misc.helpers.EditionBoxedTextData
import com.zomato.library.editiontsp.misc.helpers.EditionBulletPointData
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
import com.zomato.library.editiontsp.misc.helpers.EditionGenericListDeserializer.EditionImageTextSnippetData2
import com.zomato.library.editiontsp.misc.helpers.EditionGenericListDeserializer.EditionImageTextSnippetData2Compact
import com.zomato.library.editiontsp.misc.helpers.EditionGenericListDeserializer.EditionImageTextSnippetListData1
import com.zomato.library.editiontsp.misc.helpers.EditionGenericListDeserializer.EditionImageTextSnippetV2Type55
import com.zomato.library.editiontsp.misc.helpers.EditionGenericListDeserializer.EditionImageTextType3Data
import com.zomato.library.editiontsp.misc.helpers.EditionGenericListDeserializer.EditionImageTextVerticalData
import com.zomato.library.editiontsp.misc.helpers.EditionGenericListDeserializer.EditionImageTextVerticalType1Data
import com.zomato.library.editiontsp.misc.helpers.EditionGenericListDeserializer.EditionImageTextVerticalType2Data
import com.zomato.library.editiontsp.misc.helpers.EditionGenericListDeserializer.EditionImageTextVerticalType3Data
import com.zomato.library.editiontsp.misc.helpers.EditionGenericListDeserializer.EditionMonthSwitcherData
import com.zomato.library.editiontsp.misc.helpers.EditionMultiButtonViewType1Data
import com.zomato.library.editiontsp.misc.helpers.EditionSliderData
import com.zomato.library.editiontsp.misc.helpers.EditionTransactionSnippetListing
import com.zomato.library.editiontsp.misc.helpers.FeedSnippetType1Model
import com.zomato.library.editiontsp.misc.helpers.ImageTextCarouselType2Data
import com.zomato.library.editiontsp.misc.helpers.ImageTextCarouselType3Data
import com.zomato.library.editiontsp.misc.helpers.ImageTextSnippeV2Type9Data
import com.zomato.library.editiontsp.misc.helpers.ImageTextSnippetType40Data
import com.zomato.library.editiontsp.misc.helpers.ImageTextSnippetType43Model
import com.zomato.library.editiontsp.misc.helpers.ImageTextSnippetType59Data
import com.zomato.library.editiontsp.misc.helpers.ImageTextSnippetType6Data
import com.zomato.library.editiontsp.misc.helpers.ImageTextSnippetType7Data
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
import com.zomato.library.editiontsp.misc.helpers.EditionGenericListDeserializer.TypeData
import com.zomato.library.editiontsp.misc.helpers.EditionGenericListDeserializer.V2Type61SnippetData
import com.zomato.library.editiontsp.misc.models.EditionSpaceData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.SnippetConfig
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.animatedsnippets.type1.ZAnimatedSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.models.LayoutData
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.organisms.snippets.viewpager.generic.ViewPagerGenericSnippetData
import com.zomato.ui.lib.organisms.snippets.viewpager.generic.ViewPagerGenericSnippetItemData

/**
 * Implements EditionSnippetBuilder by pure delegation: each override below passes its arguments
 * straight to curator, which defaults to a new EditionSnippetMapper. Supplying a different
 * EditionSnippetBuilder as curator changes how every delegated snippet type is built. The type
 * dispatch in mapSnippets, its inline branches and the EditionImageTextSnippetData2 layouts stay
 * the same.
 */
class EditionSnippetMapper2(
    private val curator: EditionSnippetBuilder = EditionSnippetMapper()
) : EditionSnippetBuilder {

    /**
     * Static entry point that needs a mapper instance passed in. The instance mapSnippets calls it
     * with this, so its add calls come back to this object's overrides and then to the curator.
     */
    companion object {
        /**
         * Builds rows for apiList by appending into one ArrayList<Any> shared by all entries, so
         * each entry's rows follow those of earlier entries. The mapper argument receives every
         * delegated add call. compactValue is used only by the compact image-text case, and
         * addSpace controls the trailing spacer. The return type is nullable, but the code here
         * returns either an empty list or the filled list.
         */
        fun mapSnippets(
            mapper: EditionSnippetMapper2,
            apiList: List<TypeData?>?, //Raw list from api
            compactValue: Int = 1,
            addSpace: Boolean = true,
        ): List<UniversalRvData?>? {
            // A null input returns before the spacer step. So null gives zero rows, while an empty
            // list with addSpace true gives exactly one row, the EditionSpaceData.
            if (apiList == null) {
                // A new empty list, not the shared builder list, so nothing is appended to it
                // later.
                return emptyList()
            }
            // Typed as Any because the add methods and inline branches append row objects of many
            // types. The element type is only claimed by the cast at the end.
            val list = ArrayList<Any>()
            // forEach keeps apiList order. One entry can yield several rows (for example, a title
            // row followed by a carousel) or none at all.
            apiList.forEach {
                // Entries that are null, have null data, or match none of the listed types fall to
                // the empty else branch and add nothing, so unknown types are skipped rather than
                // raising an error. The is-checks are tried top to bottom and the first match
                // wins, so a data object matching several listed types takes the earliest branch.
                when (val apiData = it?.data) {

                    is ImageTextType73Model -> mapper.addImageTextType73Snippet(
                        list,
                        apiData,
                        apiData.snippetConfig,
                        apiData.layoutConfig
                    )
                    is ImageTextType60Model -> mapper.addImageTextType60Snippet(
                        list,
                        apiData,
                        apiData.snippetConfig,
                        apiData.layoutConfig
                    )
                    is TabSnippetType6Model -> mapper.addTabSnippet(
                        list,
                        apiData,
                        apiData.snippetConfig,
                        apiData.layoutConfig
                    )
                    is EditionGenericBannerSnippetListingData -> mapper.addGenericBannerSnippetListing(
                        list,
                        apiData,
                        apiData.layoutConfig,
                        apiData.snippetConfig
                    )
                    is AccordionSnippetType5Model -> mapper.addAccordionType5Snippet(
                        list,
                        apiData,
                        apiData.snippetConfig
                    )
                    is ImageTextType47Model -> mapper.addImageTextType47Snippet(
                        list,
                        apiData,
                        apiData.layoutConfig,
                        apiData.snippetConfig
                    )
                    is EditionImageTextSnippetData2Compact -> mapper.addImageTextCompactSnippet(
                        list,
                        apiData,
                        compactValue
                    )
                    is ImageTextType12DataListing -> mapper.addImageTextType12Listing(
                        list,
                        apiData,
                        apiData.layoutConfig
                    )
                    is ImageTextSnippetType59Data -> mapper.addImageTextType59Snippet(
                        list,
                        apiData
                    )
                    is MultiButtonViewType1Data -> mapper.addMultiButtonViewType1Snippet(
                        list,
                        apiData
                    )
                    is EditionMultiButtonViewType1Data -> mapper.addMultiButtonViewSnippet(
                        list,
                        apiData
                    )
                    is ImageTextSnippetType40Data -> mapper.addImageTextType40Snippet(list, apiData)
                    is V2Type61SnippetData -> mapper.addV2Type61Snippet(list, apiData)
                    is ImageTextCarouselType3Data -> mapper.addImageTextCarouselType3Snippet(
                        list,
                        apiData
                    )
                    is ImageTextCarouselType2Data -> mapper.addImageTextCarouselType2Snippet(
                        list,
                        apiData
                    )
                    is EditionHorizontalListData -> mapper.addHorizontalListSnippet(list, apiData)
                    is EditionGradientTextData -> mapper.addGradientTextSnippet(list, apiData)
                    is EditionImageTextVerticalType3Data -> mapper.addImageTextVerticalType3Snippet(
                        list,
                        apiData
                    )
                    is EditionImageTextVerticalType1Data -> mapper.addImageTextVerticalType1Snippet(
                        list,
                        apiData
                    )
                    is EditionEarningsValueModel -> mapper.addEarningsValueSnippet(list, apiData)
                    is EditionSliderData -> mapper.addSliderSnippet(list, apiData)
                    is EditionImageTextSnippetData1 -> mapper.addImageTextSnippet1(list, apiData)
                    is EditionButtonFAQData -> mapper.addButtonFaqSnippet(list, apiData)
                    is EditionDashboardTransactionData -> mapper.addDashboardTransactionSnippet(
                        list,
                        apiData,
                        apiData.snippetConfig
                    )
                    is EditionTransactionSnippetListing -> mapper.addTransactionSnippetListing(
                        list,
                        apiData,
                        apiData.snippetConfig,
                        apiData.layoutConfig
                    )
                    is EditionIconTextData -> mapper.addIconTextSnippet(
                        list,
                        apiData,
                        apiData.snippetConfig
                    )
                    is ImageTextSnippetV2Type30 -> mapper.addImageTextV2Type30Snippet(
                        list,
                        apiData,
                        apiData.snippetConfig
                    )
                    is EditionImageTextSnippetV2Type55 -> mapper.addImageTextV2Type55Snippet(
                        list,
                        apiData,
                        apiData.snippetConfig
                    )
                    is EditionGenericBannerSnippetData -> mapper.addGenericBannerSnippet(list, apiData)
                    is SliderType1Data -> mapper.addSliderType1Snippet(
                        list,
                        apiData,
                        apiData.layoutConfig,
                        apiData.snippetConfig
                    )
                    is CheckBoxType2Data -> mapper.addCheckBoxType2Snippet(
                        list,
                        apiData,
                        apiData.layoutConfig
                    )
                    is EditionCardType1Data -> mapper.addCardType1Snippet(list, apiData)
                    is CrystalSnippetType6Data -> mapper.addCrystalType6Snippet(
                        list,
                        apiData,
                        apiData.snippetConfig
                    )
                    is TimelineSnippetType1Data -> mapper.addTimelineSnippet(list, apiData)
                    is AnimatedSnippetType1Data -> {
                        // Animated snippets bypass the mapper: the row is built here by
                        // ZAnimatedSnippetDataType1.convert. An entry whose animatedData is null
                        // contributes no row.
                        apiData.animatedData?.let {
                            // The converted object is appended directly, so the curator has no say
                            // in how this type is rendered.
                            list.add(ZAnimatedSnippetDataType1.convert(it))
                        }
                    }
                    is InputTextType1Data -> mapper.addInputTextType1Snippet(list, apiData, null)
                    is RadioButtonType1Data -> mapper.addRadioButtonType1Snippet(
                        list,
                        apiData,
                        null,
                        false,
                        null
                    )
                    is EditionCreditLimitSnippetData -> mapper.addCreditLimitSnippet(list, apiData)
                    is SelectorSnippetData -> mapper.addSelectorSnippet(list, apiData)
                    is EditionContainerSnippetModel -> mapper.addContainerSnippet(list, apiData)
                    is ImageTextSnippetType43Model -> mapper.addImageTextType43Snippet(
                        list,
                        apiData,
                        apiData.layoutConfig
                    )
                    is ImageTextType25Data -> mapper.addImageTextType25Snippet(list, apiData)
                    is RadioButtonSnippetType2Data -> mapper.addRadioButtonType2Snippet(
                        list,
                        apiData,
                        apiData.snippetConfig
                    )
                    is FeedSnippetType1Model -> mapper.addSnippetItemList(
                        list,
                        apiData.feedData,
                        apiData.layoutConfig,
                        null,
                    )
                    is EditionCardDisplaySnippetData -> mapper.addCardDisplaySnippet(list, apiData)
                    is CheckBoxSnippetType1Data -> mapper.addCheckBoxSnippet(list, apiData)
                    is InputTextSnippetType2Data -> mapper.addInputTextType2Snippet(
                        list,
                        apiData,
                        apiData.snippetConfig
                    )
                    is EditionBoxedTextData -> mapper.addBoxedTextSnippet(list, apiData)
                    is TextSnippetType5Model -> mapper.addTextSnippetType5(list, apiData)
                    is EditionImageTextVerticalData -> mapper.addImageTextVerticalSnippet(list, apiData)
                    is EditionImageTextVerticalType2Data -> mapper.addImageTextVerticalType2Snippet(
                        list,
                        apiData
                    )
                    is EditionBulletPointData -> {
                        // Bullet-point entries append their bulletData object itself as a row,
                        // with no conversion and no mapper call. A null bulletData adds nothing.
                        apiData.bulletData?.let {
                            // Because the list is ArrayList<Any>, this compiles for any bulletData
                            // type. It is treated as a UniversalRvData row only through the final
                            // cast.
                            list.add(it)
                        }
                    }
                    is TextSnippetData -> mapper.addTextSnippetData(list, apiData)
                    is TextButtonTypeData -> mapper.addTextButtonSnippet(list, apiData)
                    is EditionMonthSwitcherData -> mapper.addMonthSwitcherSnippet(list, apiData)

                    is EditionCategoryData -> mapper.addCategorySnippet(list, apiData)
                    is ImageTextSnippetType7Data -> mapper.addSnippetItemList(
                        list,
                        apiData.imageTextData,
                        apiData.layoutConfig,
                        null,
                    )
                    is ImageTextSnippetType6Data -> mapper.addSnippetItemList(
                        list,
                        apiData.imageTextData,
                        apiData.layoutConfig,
                        null,
                    )
                    is CellSnippetType1Data -> mapper.addCellSnippetType1(
                        list,
                        apiData,
                        apiData.cellList?.id,
                        apiData.layoutConfig
                    )
                    is EditionButtonSnippetData -> mapper.addButtonSnippet(list, apiData)
                    is EditionImageTextSnippetListData1 -> mapper.addSnippetItemList(
                        list,
                        apiData.listSnippet,
                        null,
                        apiData.snippetConfig,
                    )
                    is EditionImageTextSnippetData2 -> apiData.imageTextType2Model?.let { model ->
                        when (apiData.layoutConfig?.layoutType) {

                            "grid" -> EditionSnippetMapper().addGridItems(
                                list,
                                model,
                                apiData.layoutConfig
                            )

                            "carousel" -> EditionSnippetMapper().addCarouselItems(list, model, apiData.layoutConfig)

                            "multi_scroll_carousel" -> EditionSnippetMapper().run {
                                // In this branch, as in the grid and carousel cases beside it,
                                // calls go to a new EditionSnippetMapper rather than to mapper or
                                // its curator. So a custom curator does not change how
                                // EditionImageTextSnippetData2 is laid out. When itemList is null
                                // or empty, nothing is added for this entry, not even the title.
                                if (!model.itemList.isNullOrEmpty()) {
                                    // Optional title shown above the carousel
                                    model.titleData?.let {
                                        // The title row is appended before the items are filtered.
                                        // If itemList has entries but none is a
                                        // ViewPagerGenericSnippetItemData, the result is a title
                                        // with no carousel after it. Int.MIN_VALUE and 25 are
                                        // passed through to the helper as given.
                                        list.add(
                                            EditionCellHelper.buildTextViewItemRendererData(
                                                Int.MIN_VALUE,
                                                25,
                                                it
                                            )
                                        )
                                    }

                                    // Collects only entries that are
                                    // ViewPagerGenericSnippetItemData. Other item types are
                                    // skipped in this layout, unlike the default branch, which
                                    // appends every item.
                                    val carouselItems = ArrayList<ViewPagerGenericSnippetItemData>()
                                    model.itemList?.forEach { item ->
                                        if (item is ViewPagerGenericSnippetItemData) {
                                            // Replaces whatever layout config the item arrived
                                            // with, using LayoutConfigData(0, 0,
                                            // sushi_spacing_base, sushi_spacing_base) for every
                                            // item. The item object is changed in place, so the
                                            // same object inside model.itemList carries the new
                                            // config afterwards.
                                            item.layoutConfigData = LayoutConfigData(
                                                0,
                                                0,
                                                R.dimen.sushi_spacing_base,
                                                R.dimen.sushi_spacing_base
                                            )
                                            // Kept in the original list order, so the pager shows
                                            // items in the order the API sent them.
                                            carouselItems.add(item)
                                        }
                                    }

                                    // With zero qualifying items, no pager row is added, so an
                                    // empty pager never appears from this branch.
                                    if (carouselItems.isNotEmpty()) {
                                        // Items are added to the pager's own items list through a
                                        // safe cast. If items is not a MutableList, the cast
                                        // yields null and nothing is copied, but the pager row is
                                        // still appended with whatever items it started with.
                                        ViewPagerGenericSnippetData()
                                            .apply {
                                                (items as? MutableList<ViewPagerGenericSnippetItemData>)?.addAll(carouselItems)
                                            }
                                            .also { list.add(it) }
                                    }
                                }
                            }

                            else -> {
                                // Any other layoutType, including a null layoutConfig or a null
                                // layoutType, appends each item of itemList unchanged as its own
                                // row.
                                model.itemList?.forEach {
                                    // No layout config is applied to these items, so they keep
                                    // whatever the API sent.
                                    list.add(it)
                                }
                            }
                        }
                    }
                    is ImageTextSnippeV2Type9Data -> mapper.addSnippetItemList(
                        list,
                        apiData.imageTextData,
                        apiData.layoutConfig,
                        null,
                    )
                    is ProgressCircleSnippetType1Data -> mapper.addProgressCircleSnippet(
                        list,
                        apiData,
                        apiData.snippetConfig,
                        apiData.layoutConfig
                    )
                    is EditionImageTextType3Data -> mapper.addSnippetItemList(
                        list,
                        apiData.imageTextData,
                        apiData.layoutConfig,
                        null,
                    )
                    is EditionDashboardCardSnippetData -> mapper.addDashboardCardSnippet(
                        list,
                        apiData
                    )

                    is TextSnippetDataType4 -> mapper.addTextSnippetType4(list, apiData)

                    else -> {}
                }
            }
            // The spacer is appended after all entries, so it is the last row whenever addSpace is
            // true. For example, two entries producing one row each give three rows; with addSpace
            // false they give two.
            if (addSpace) {
                // A new EditionSpaceData is created on each call, so separate results never share
                // a spacer instance.
                list.add(EditionSpaceData())
            }
            // The cast only relabels the same ArrayList. Generic types are erased at runtime, so
            // the elements are not checked here.
            @Suppress("UNCHECKED_CAST")
            val rows = list as List<UniversalRvData?>
            // The returned list is the same ArrayList filled above, not a copy.
            return rows
        }
    }

    /**
     * Instance form of the companion's mapSnippets with this mapper (and so its curator).
     */
    fun mapSnippets(
        apiList: List<TypeData?>?,
        compactValue: Int = 1,
        addSpace: Boolean = true,
    ): List<UniversalRvData> =
        EditionSnippetMapper2.mapSnippets(this, apiList, compactValue, addSpace).orEmpty().filterNotNull()

    /**
     * Reached from mapSnippets for CheckBoxSnippetType1Data entries. The rows the curator appends
     * land in the shared list at this entry's position.
     */
    override fun addCheckBoxSnippet(
        list: ArrayList<Any>,
        apiData: CheckBoxSnippetType1Data
    ) {
        curator.addCheckBoxSnippet(list, apiData)
    }

    /**
     * Takes layoutData before config, the reverse of addImageTextType73Snippet and addTabSnippet.
     * The call in mapSnippets passes apiData.layoutConfig and then apiData.snippetConfig to match.
     */
    override fun addGenericBannerSnippetListing(
        list: ArrayList<Any>,
        apiData: EditionGenericBannerSnippetListingData,
        layoutData: LayoutData?,
        config: SnippetConfig?
    ) {
        curator.addGenericBannerSnippetListing(list, apiData, layoutData, config)
    }

    /**
     * Takes no separate config argument; mapSnippets passes only the entry's data.
     */
    override fun addImageTextCarouselType3Snippet(
        list: ArrayList<Any>,
        apiData: ImageTextCarouselType3Data
    ) {
        curator.addImageTextCarouselType3Snippet(list, apiData)
    }

    /**
     * config is the entry's own snippetConfig and is forwarded as given, including when it is
     * null.
     */
    override fun addIconTextSnippet(
        list: ArrayList<Any>,
        apiData: EditionIconTextData,
        config: SnippetConfig?
    ) {
        curator.addIconTextSnippet(list, apiData, config)
    }

    /**
     * FAQ button entries take this path. The rows appended are whatever the curator builds from
     * apiData.
     */
    override fun addButtonFaqSnippet(
        list: ArrayList<Any>,
        apiData: EditionButtonFAQData
    ) {
        curator.addButtonFaqSnippet(list, apiData)
    }

    /**
     * layoutData comes from apiData.layoutConfig at the call site, so the same object reaches the
     * curator both inside apiData and as this argument.
     */
    override fun addCheckBoxType2Snippet(
        list: ArrayList<Any>,
        apiData: CheckBoxType2Data,
        layoutData: LayoutData?
    ) {
        curator.addCheckBoxType2Snippet(list, apiData, layoutData)
    }

    /**
     * All four arguments, including the nullable textData, firstString and secondString, go to the
     * curator unchanged.
     */
    override fun addTextSnippet(
        list: ArrayList<Any>,
        textData: TextData?,
        firstString: String?,
        secondString: String?
    ) {
        curator.addTextSnippet(list, textData, firstString, secondString)
    }

    /**
     * EditionCategoryData entries reach this method with no config arguments.
     */
    override fun addCategorySnippet(
        list: ArrayList<Any>,
        apiData: EditionCategoryData
    ) {
        curator.addCategorySnippet(list, apiData)
    }

    /**
     * Container entries are forwarded as a whole. Any child snippets inside apiData are not
     * dispatched through mapSnippets here.
     */
    override fun addContainerSnippet(
        list: ArrayList<Any>,
        apiData: EditionContainerSnippetModel
    ) {
        curator.addContainerSnippet(list, apiData)
    }

    /**
     * Timeline entries carry no separate config argument.
     */
    override fun addTimelineSnippet(
        list: ArrayList<Any>,
        apiData: TimelineSnippetType1Data
    ) {
        curator.addTimelineSnippet(list, apiData)
    }

    /**
     * Takes config before layoutData, as do addImageTextType60Snippet, addTabSnippet,
     * addTransactionSnippetListing and addProgressCircleSnippet. Both values come from apiData in
     * mapSnippets.
     */
    override fun addImageTextType73Snippet(
        list: ArrayList<Any>,
        apiData: ImageTextType73Model,
        config: SnippetConfig?,
        layoutData: LayoutData?
    ) {
        curator.addImageTextType73Snippet(list, apiData, config, layoutData)
    }

    /**
     * EditionImageTextVerticalType2Data is forwarded without config arguments.
     */
    override fun addImageTextVerticalType2Snippet(
        list: ArrayList<Any>,
        apiData: EditionImageTextVerticalType2Data
    ) {
        curator.addImageTextVerticalType2Snippet(list, apiData)
    }

    /**
     * Receives only a layout argument, taken from apiData.layoutConfig; no snippet config is
     * passed.
     */
    override fun addImageTextType43Snippet(
        list: ArrayList<Any>,
        apiData: ImageTextSnippetType43Model,
        layoutData: LayoutData?
    ) {
        curator.addImageTextType43Snippet(list, apiData, layoutData)
    }

    /**
     * Same argument shape and order as addImageTextType73Snippet: data, then snippet config, then
     * layout.
     */
    override fun addImageTextType60Snippet(
        list: ArrayList<Any>,
        apiData: ImageTextType60Model,
        config: SnippetConfig?,
        layoutData: LayoutData?
    ) {
        curator.addImageTextType60Snippet(list, apiData, config, layoutData)
    }

    /**
     * EditionImageTextVerticalType1Data is forwarded with no config arguments.
     */
    override fun addImageTextVerticalType1Snippet(
        list: ArrayList<Any>,
        apiData: EditionImageTextVerticalType1Data
    ) {
        curator.addImageTextVerticalType1Snippet(list, apiData)
    }

    /**
     * Handles EditionMultiButtonViewType1Data. MultiButtonViewType1Data is a separate type with
     * its own method, addMultiButtonViewType1Snippet, further down.
     */
    override fun addMultiButtonViewSnippet(
        list: ArrayList<Any>,
        apiData: EditionMultiButtonViewType1Data
    ) {
        curator.addMultiButtonViewSnippet(list, apiData)
    }

    /**
     * Reached from the last listed branch in mapSnippets, for TextSnippetDataType4.
     */
    override fun addTextSnippetType4(
        list: ArrayList<Any>,
        apiData: TextSnippetDataType4
    ) {
        curator.addTextSnippetType4(list, apiData)
    }

    /**
     * Card display entries carry no config arguments.
     */
    override fun addCardDisplaySnippet(
        list: ArrayList<Any>,
        apiData: EditionCardDisplaySnippetData
    ) {
        curator.addCardDisplaySnippet(list, apiData)
    }

    /**
     * TextSnippetType5Model is forwarded with no config arguments.
     */
    override fun addTextSnippetType5(
        list: ArrayList<Any>,
        apiData: TextSnippetType5Model
    ) {
        curator.addTextSnippetType5(list, apiData)
    }

    /**
     * The carousel type 2 data goes to the curator whole, with no config arguments.
     */
    override fun addImageTextCarouselType2Snippet(
        list: ArrayList<Any>,
        apiData: ImageTextCarouselType2Data
    ) {
        curator.addImageTextCarouselType2Snippet(list, apiData)
    }

    /**
     * config and layoutData are the listing's own snippetConfig and layoutConfig, in that order.
     */
    override fun addTransactionSnippetListing(
        list: ArrayList<Any>,
        apiData: EditionTransactionSnippetListing,
        config: SnippetConfig?,
        layoutData: LayoutData?
    ) {
        curator.addTransactionSnippetListing(list, apiData, config, layoutData)
    }

    /**
     * Credit limit entries are forwarded with no config arguments.
     */
    override fun addCreditLimitSnippet(
        list: ArrayList<Any>,
        apiData: EditionCreditLimitSnippetData
    ) {
        curator.addCreditLimitSnippet(list, apiData)
    }

    /**
     * config comes from apiData.snippetConfig at the call site.
     */
    override fun addImageTextV2Type55Snippet(
        list: ArrayList<Any>,
        apiData: EditionImageTextSnippetV2Type55,
        config: SnippetConfig?
    ) {
        curator.addImageTextV2Type55Snippet(list, apiData, config)
    }

    /**
     * Tab entries pass snippetConfig, then layoutConfig, matching this signature.
     */
    override fun addTabSnippet(
        list: ArrayList<Any>,
        apiData: TabSnippetType6Model,
        config: SnippetConfig?,
        layoutData: LayoutData?
    ) {
        curator.addTabSnippet(list, apiData, config, layoutData)
    }

    /**
     * Button entries take this path with no config arguments.
     */
    override fun addButtonSnippet(
        list: ArrayList<Any>,
        apiData: EditionButtonSnippetData
    ) {
        curator.addButtonSnippet(list, apiData)
    }

    /**
     * Shared by several entry types. FeedSnippetType1Model, ImageTextSnippetType7Data,
     * ImageTextSnippetType6Data, ImageTextSnippeV2Type9Data and EditionImageTextType3Data pass
     * their inner response and layoutConfig with a null config. EditionImageTextSnippetListData1
     * passes a null layout and its snippetConfig. response is nullable, so missing inner data
     * reaches the curator as null.
     */
    override fun addSnippetItemList(
        list: ArrayList<Any>,
        response: SnippetItemListResponse<*>?,
        layoutData: LayoutData?,
        config: SnippetConfig?
    ) {
        curator.addSnippetItemList(list, response, layoutData, config)
    }

    /**
     * EditionImageTextVerticalData is forwarded with no config arguments.
     */
    override fun addImageTextVerticalSnippet(
        list: ArrayList<Any>,
        apiData: EditionImageTextVerticalData
    ) {
        curator.addImageTextVerticalSnippet(list, apiData)
    }

    /**
     * When reached from mapSnippets, this is always called with map null, z false and s null. The
     * values are passed on unchanged.
     */
    override fun addRadioButtonType1Snippet(
        list: ArrayList<Any>,
        apiData: RadioButtonType1Data,
        map: HashMap<String, EditionGenericListDeserializer.TypeData>?,
        z: Boolean,
        s: String?
    ) {
        curator.addRadioButtonType1Snippet(list, apiData, map, z, s)
    }

    /**
     * Horizontal list entries are forwarded as a whole.
     */
    override fun addHorizontalListSnippet(
        list: ArrayList<Any>,
        apiData: EditionHorizontalListData
    ) {
        curator.addHorizontalListSnippet(list, apiData)
    }

    /**
     * config is the entry's snippetConfig and is forwarded as given.
     */
    override fun addImageTextV2Type30Snippet(
        list: ArrayList<Any>,
        apiData: ImageTextSnippetV2Type30,
        config: SnippetConfig?
    ) {
        curator.addImageTextV2Type30Snippet(list, apiData, config)
    }

    /**
     * EditionSliderData takes this path. SliderType1Data uses addSliderType1Snippet instead.
     */
    override fun addSliderSnippet(
        list: ArrayList<Any>,
        apiData: EditionSliderData
    ) {
        curator.addSliderSnippet(list, apiData)
    }

    /**
     * Selector entries carry no config arguments.
     */
    override fun addSelectorSnippet(
        list: ArrayList<Any>,
        apiData: SelectorSnippetData
    ) {
        curator.addSelectorSnippet(list, apiData)
    }

    /**
     * compactValue is the value given to mapSnippets, which defaults to 1. For example, calling
     * mapSnippets with compactValue = 2 makes every EditionImageTextSnippetData2Compact entry in
     * that call receive 2.
     */
    override fun addImageTextCompactSnippet(
        list: ArrayList<Any>,
        apiData: EditionImageTextSnippetData2Compact,
        compactValue: Int
    ) {
        curator.addImageTextCompactSnippet(list, apiData, compactValue)
    }

    /**
     * apiData is nullable in this signature, unlike most add methods here, and a null value is
     * forwarded as it is.
     */
    override fun addProgressCircleSnippet(
        list: ArrayList<Any>,
        apiData: ProgressCircleSnippetType1Data?,
        config: SnippetConfig?,
        layoutData: LayoutData?
    ) {
        curator.addProgressCircleSnippet(list, apiData, config, layoutData)
    }

    /**
     * ImageTextSnippetType40Data is forwarded with no config arguments.
     */
    override fun addImageTextType40Snippet(
        list: ArrayList<Any>,
        apiData: ImageTextSnippetType40Data
    ) {
        curator.addImageTextType40Snippet(list, apiData)
    }

    /**
     * Card type 1 entries are forwarded with no config arguments.
     */
    override fun addCardType1Snippet(
        list: ArrayList<Any>,
        apiData: EditionCardType1Data
    ) {
        curator.addCardType1Snippet(list, apiData)
    }

    /**
     * ImageTextType25Data is forwarded with no config arguments.
     */
    override fun addImageTextType25Snippet(
        list: ArrayList<Any>,
        apiData: ImageTextType25Data
    ) {
        curator.addImageTextType25Snippet(list, apiData)
    }

    /**
     * Single generic banners come here. Banner listings use addGenericBannerSnippetListing.
     */
    override fun addGenericBannerSnippet(
        list: ArrayList<Any>,
        apiData: EditionGenericBannerSnippetData
    ) {
        curator.addGenericBannerSnippet(list, apiData)
    }

    /**
     * TextSnippetData entries are forwarded whole.
     */
    override fun addTextSnippetData(
        list: ArrayList<Any>,
        apiData: TextSnippetData
    ) {
        curator.addTextSnippetData(list, apiData)
    }

    /**
     * V2Type61SnippetData is forwarded with no config arguments.
     */
    override fun addV2Type61Snippet(
        list: ArrayList<Any>,
        apiData: V2Type61SnippetData
    ) {
        curator.addV2Type61Snippet(list, apiData)
    }

    /**
     * bundle is always null when this is reached from mapSnippets.
     */
    override fun addInputTextType1Snippet(
        list: ArrayList<Any>,
        apiData: InputTextType1Data,
        bundle: Bundle?
    ) {
        curator.addInputTextType1Snippet(list, apiData, bundle)
    }

    /**
     * ImageTextSnippetType59Data takes this path with only the list and data.
     */
    override fun addImageTextType59Snippet(
        list: ArrayList<Any>,
        apiData: ImageTextSnippetType59Data
    ) {
        curator.addImageTextType59Snippet(list, apiData)
    }

    /**
     * EditionImageTextVerticalType3Data is forwarded with no config arguments.
     */
    override fun addImageTextVerticalType3Snippet(
        list: ArrayList<Any>,
        apiData: EditionImageTextVerticalType3Data
    ) {
        curator.addImageTextVerticalType3Snippet(list, apiData)
    }

    /**
     * layoutData is the listing's own layoutConfig, taken at the call site.
     */
    override fun addImageTextType12Listing(
        list: ArrayList<Any>,
        apiData: ImageTextType12DataListing,
        layoutData: LayoutData?
    ) {
        curator.addImageTextType12Listing(list, apiData, layoutData)
    }

    /**
     * Gradient text entries carry no config arguments.
     */
    override fun addGradientTextSnippet(
        list: ArrayList<Any>,
        apiData: EditionGradientTextData
    ) {
        curator.addGradientTextSnippet(list, apiData)
    }

    /**
     * cellId comes from apiData.cellList?.id, so it is null whenever cellList or its id is null.
     */
    override fun addCellSnippetType1(
        list: ArrayList<Any>,
        apiData: CellSnippetType1Data,
        cellId: String?,
        layoutData: LayoutData?
    ) {
        curator.addCellSnippetType1(list, apiData, cellId, layoutData)
    }

    /**
     * Text-button entries are forwarded whole.
     */
    override fun addTextButtonSnippet(
        list: ArrayList<Any>,
        apiData: TextButtonTypeData
    ) {
        curator.addTextButtonSnippet(list, apiData)
    }

    /**
     * Handles MultiButtonViewType1Data, which mapSnippets checks before
     * EditionMultiButtonViewType1Data.
     */
    override fun addMultiButtonViewType1Snippet(
        list: ArrayList<Any>,
        apiData: MultiButtonViewType1Data
    ) {
        curator.addMultiButtonViewType1Snippet(list, apiData)
    }

    /**
     * Boxed text entries carry no config arguments.
     */
    override fun addBoxedTextSnippet(
        list: ArrayList<Any>,
        apiData: EditionBoxedTextData
    ) {
        curator.addBoxedTextSnippet(list, apiData)
    }

    /**
     * config is the entry's snippetConfig; no layout argument is passed.
     */
    override fun addDashboardTransactionSnippet(
        list: ArrayList<Any>,
        apiData: EditionDashboardTransactionData,
        config: SnippetConfig?
    ) {
        curator.addDashboardTransactionSnippet(list, apiData, config)
    }

    /**
     * config comes from apiData.snippetConfig and may be null.
     */
    override fun addInputTextType2Snippet(
        list: ArrayList<Any>,
        apiData: InputTextSnippetType2Data,
        config: SnippetConfig?
    ) {
        curator.addInputTextType2Snippet(list, apiData, config)
    }

    /**
     * Month switcher entries are forwarded with no config arguments.
     */
    override fun addMonthSwitcherSnippet(
        list: ArrayList<Any>,
        apiData: EditionMonthSwitcherData
    ) {
        curator.addMonthSwitcherSnippet(list, apiData)
    }

    /**
     * Earnings value entries are forwarded whole.
     */
    override fun addEarningsValueSnippet(
        list: ArrayList<Any>,
        apiData: EditionEarningsValueModel
    ) {
        curator.addEarningsValueSnippet(list, apiData)
    }

    /**
     * Dashboard card entries are forwarded with no config arguments.
     */
    override fun addDashboardCardSnippet(
        list: ArrayList<Any>,
        apiData: EditionDashboardCardSnippetData
    ) {
        curator.addDashboardCardSnippet(list, apiData)
    }

    /**
     * config is the entry's snippetConfig, forwarded as given.
     */
    override fun addCrystalType6Snippet(
        list: ArrayList<Any>,
        apiData: CrystalSnippetType6Data,
        config: SnippetConfig?
    ) {
        curator.addCrystalType6Snippet(list, apiData, config)
    }

    /**
     * Takes layoutData before config; mapSnippets passes layoutConfig and then snippetConfig to
     * match.
     */
    override fun addImageTextType47Snippet(
        list: ArrayList<Any>,
        apiData: ImageTextType47Model,
        layoutData: LayoutData?,
        config: SnippetConfig?
    ) {
        curator.addImageTextType47Snippet(list, apiData, layoutData, config)
    }

    /**
     * config comes from apiData.snippetConfig at the call site.
     */
    override fun addRadioButtonType2Snippet(
        list: ArrayList<Any>,
        apiData: RadioButtonSnippetType2Data,
        config: SnippetConfig?
    ) {
        curator.addRadioButtonType2Snippet(list, apiData, config)
    }

    /**
     * Takes layoutData, then config, the same order as addImageTextType47Snippet.
     */
    override fun addSliderType1Snippet(
        list: ArrayList<Any>,
        apiData: SliderType1Data,
        layoutData: LayoutData?,
        config: SnippetConfig?
    ) {
        curator.addSliderType1Snippet(list, apiData, layoutData, config)
    }

    /**
     * Accordion entries pass only their snippetConfig; no layout argument exists here.
     */
    override fun addAccordionType5Snippet(
        list: ArrayList<Any>,
        apiData: AccordionSnippetType5Model,
        config: SnippetConfig?
    ) {
        curator.addAccordionType5Snippet(list, apiData, config)
    }

    /**
     * EditionImageTextSnippetData1 entries arrive with no config arguments, and the curator alone
     * decides their rows.
     */
    override fun addImageTextSnippet1(
        list: ArrayList<Any>,
        apiData: EditionImageTextSnippetData1
    ) {
        curator.addImageTextSnippet1(list, apiData)
    }
}
