/*
 * Turns the server's snippet responses for the Crystal screen into one flat list of recycler view
 * items, and builds the data for the delivery and cooking instruction bottom sheets.
 * createSnippetList walks the sections in order. It works out each section's visibility from API
 * hide flags, a few special identifiers, an override map and a per-session set kept in
 * SharedPrefs. For each visible section it then appends a top separator, the rows from
 * addSnippetItems and a bottom separator. addSnippetItems branches on the class of the snippet
 * data, changes those data objects in place (radii, ids, layout configs, flags) and appends them,
 * or wrappers around them, to the shared output list. startAnimationStates lives on the mapper
 * instance, so a type 44 image animation starts only the first time its identifier is mapped.
 */
package com.zomato.crystal.util

import android.widget.ImageView
import androidx.lifecycle.MutableLiveData
import com.application.zomato.R
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.library.zomato.ordering.utils.GeneralUtils
import com.zomato.android.zcommons.nocontentview.NoContentViewResources
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.crystal.data.ResourceHelper as CrystalResourceHelper
import com.zomato.crystal.data.InstructionBottomSheetType
import com.zomato.crystal.data.InstructionsDataSource
import com.zomato.crystal.data.InstructionsDataWrapper
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.data.interfaces.VisibleCardsAware
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.snippets.SnippetHighlightData
import com.zomato.ui.atomiclib.uitracking.AtomicTrackingInteraction
import com.zomato.ui.atomiclib.utils.getDensityPixels
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.SpanLayoutConfigData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutHolder
import com.zomato.ui.atomiclib.utils.rv.interfaces.HighlightHolder
import com.zomato.ui.atomiclib.utils.rv.interfaces.RadiusHolder
import com.zomato.ui.lib.data.GradientDataProvider
import com.zomato.ui.lib.data.action.BlockerItemData
import com.zomato.ui.lib.organisms.separator.textseparator.ZSeparatorWithTextData
import com.zomato.ui.lib.organisms.snippets.crystal.data.AddCookingInstructionAction
import com.zomato.ui.lib.organisms.snippets.crystal.data.AddDeliveryInstructionAction
import com.zomato.ui.lib.organisms.snippets.crystal.data.AddInstructionData
import com.zomato.ui.lib.organisms.snippets.crystal.data.EmptySnippetData
import com.zomato.ui.lib.organisms.snippets.crystal.type5.CrystalSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.crystal.type5.ExpandableSnippet
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryItem
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ImageTextSnippetDataType19
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type31.ImageTextSnippetDataType31
import com.zomato.ui.lib.organisms.snippets.imagetext.type32.ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.type43.ImageTextSnippetDataType43
import com.zomato.ui.lib.organisms.snippets.imagetext.type48.ImageTextSnippetDataType48
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type44.V2ImageTextSnippetDataType44
import com.zomato.ui.lib.organisms.snippets.instructions.v1.CartDeliveryInstructionData
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.DeliveryInstructionsV2Data
import com.zomato.ui.lib.organisms.snippets.models.BottomImageSubtitleRendererData
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.organisms.snippets.models.TickerContainer
import com.zomato.ui.lib.organisms.snippets.rescards.ResBottomContainer
import com.zomato.ui.lib.organisms.snippets.timeline.type1.TimelineDataType1
import com.zomato.ui.lib.organisms.snippets.viewpager.type6.ViewPagerSnippetType6Data
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.rv.data.ErrorType1Data
import com.zomato.ui.lib.utils.rv.data.HorizontalOverlayRvData
import com.zomato.ui.lib.utils.rv.data.SectionHeaderData
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import com.zomato.ui.lib.utils.rv.viewrenderer.ErrorType1Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap

/**
 * Implements CrystalInstructionMapper. One instance keeps animation state across calls, so the
 * same instance should be reused when the list is rebuilt.
 */
class CrystalSnippetMapper : CrystalInstructionMapper {

    /**
     * Maps a section identifier to whether its type 44 image animation should still start on bind.
     * A missing entry counts as true, and after the first mapping the entry is set to false. A
     * null identifier is a valid key here, so all sections without an identifier share one entry.
     */
    @JvmField
    var startAnimationStates: HashMap<String?, Boolean> = HashMap()

    /**
     * Static helpers, exposed to Java through JvmStatic, so separator handling can be used without
     * a mapper instance.
     */
    companion object {

        // Appends the separator of a section's bottom separator config to the list, after that
        // section's rows.
        @JvmStatic
        fun addBottomSeparator(
            shouldShowSnippet: Boolean,
            bottomSeparator: SnippetConfigSeparator?,
            snippetList: ArrayList<UniversalRvData>
        ) {
            // The caller passes false when addSnippetItems asked to hide the section, so no
            // separator is left without content above it.
            if (shouldShowSnippet) {
                // A config without a separator type adds nothing. A separator type on its own is
                // enough to add a row, even when the colors are null.
                if (bottomSeparator?.snippetConfigSeparatorType != null) {
                    // The separator type object from the config is itself the list item, so its
                    // colors are written onto that same instance before it is added.
                    snippetList.add(
                        (bottomSeparator.snippetConfigSeparatorType as SnippetConfigSeparatorType).also { rvData ->
                            rvData.colorData = bottomSeparator.colorData
                            rvData.triangleData = bottomSeparator.triangleData
                            rvData.bgColor = bottomSeparator.colorData
                        }
                    )
                }
            }
        }
    }

    /**
     * Appends the rows for one section to snippetList and returns whether the section's bottom
     * separator should be drawn. The result is true unless a type 44 item in a grid is dropped for
     * blocker state 0. The optional arguments only matter in some branches: installedApps and
     * blockerCheck are used for type 37 grid items, blockerItems for type 44 items,
     * tickerSnippetCurrentItemIndexMap for tickers and expandedStates for delivery instructions
     * v2. carouselKey is not read here.
     */
    fun addSnippetItems(
        snippetResponseData: SnippetResponseData,
        snippetList: ArrayList<UniversalRvData>,
        installedApps: HashSet<String>? = null,
        blockerCheck: BlockerCheck? = null,
        shouldAutoScroll: Boolean? = null,
        carouselKey: String? = null,
        tickerSnippetCurrentItemIndexMap: Map<String, Int> = LinkedHashMap(),
        blockerItems: List<BlockerItemData>? = null,
        expandedStates: MutableMap<String, Boolean?>? = null,
    ): Boolean {
        // Starts as true. Only the type 44 blocker check further down can set it to false.
        var shouldShowSnippet = true
        // The explicit type wins over the layout's snippet type. It is read only by the ticker
        // branch, to choose the ticker layout.
        val type = snippetResponseData.type ?: snippetResponseData.layoutData?.snippetType
        // For single snippets, the config's radii and highlight are written onto the data object
        // itself. Lists get their radii applied per row further down. For example, a topRadius of
        // 8 in the config becomes 8 dp converted to pixels, as a Float.
        if (snippetResponseData.snippetData !is SnippetItemListResponse<*>) {
            (snippetResponseData.snippetData as? RadiusHolder)?.apply {
                topRadius = snippetResponseData.snippetConfig?.topRadius?.getDensityPixels()?.toFloat()
            }
            (snippetResponseData.snippetData as? RadiusHolder)?.apply {
                bottomRadius = snippetResponseData.snippetConfig?.bottomradius?.getDensityPixels()?.toFloat()
            }
            (snippetResponseData.snippetData as? HighlightHolder)?.apply {
                highlightData =
                    SnippetHighlightData(
                        snippetResponseData.snippetConfig?.highlightData?.highlightColor,
                        snippetResponseData.snippetConfig?.highlightData?.highlightAlignment
                    )
            }
        }

        // Each branch changes the data in place and appends either it or a wrapper. Data of any
        // class without its own branch is cast to UniversalRvData and added unchanged.
        when (snippetResponseData.snippetData) {
            is SnippetItemListResponse<*> -> {
                (snippetResponseData.snippetData as? SnippetItemListResponse<*>)?.apply {
                    itemList?.forEach { data ->
                        (data as? VisibleCardsAware)?.apply {
                            // The layout's visibleCards count is pushed to every item that
                            // supports it, so horizontal rows can size their cards. Items are left
                            // unchanged when the layout has no count.
                            snippetResponseData.layoutData?.visibleCards?.toFloat()?.let { visibleCards = it }
                        }
                    }
                }

                // A list with a paging config is rendered as a paged carousel. Every other list
                // goes down the flat or horizontal path below.
                if (snippetResponseData.layoutData?.pagingConfig != null && snippetResponseData.layoutData != null) {
                    // The cast is guaranteed by the enclosing when branch.
                    val listItemData = snippetResponseData.snippetData as SnippetItemListResponse<*>
                    // The condition above already requires layoutData, so the non-null assertion
                    // holds.
                    val layoutData = snippetResponseData.layoutData!!
                    val snippetConfig = snippetResponseData.snippetConfig
                    val snippetTitleData = listItemData.titleData
                    val snippetImageData = listItemData.titleImage
                    // A title row is added unless both the title text and the title image URL are
                    // empty. A title image alone is enough to show the header.
                    if (!(snippetTitleData?.text.isNullOrEmpty() &&
                            snippetImageData?.url.isNullOrEmpty())
                    ) {
                        // position is the index the title row is about to take in the output list.
                        // The hide-right-button LiveData is created only when the list has a list
                        // action.
                        TitleRvData(
                            snippetTitleData,
                            listItemData.subtitleData,
                            listItemData.rightButton,
                            snippetImageData,
                            bgColor = null,
                            letterSpacing = 0f,
                            hideRightButtonLD = listItemData.listAction?.let { MutableLiveData<Boolean>() },
                            verticalSubtitles = listItemData.verticalSubtitles,
                            position = snippetList.size,
                            spaceTop = R.dimen.sushi_spacing_extra,
                            bottomTags = listItemData.bottomTags,
                            topImage = listItemData.topImage,
                            bottomImage = listItemData.bottomImage,
                            topRadius = snippetConfig?.topRadius?.getDensityPixels()?.toFloat(),
                            highlightData = listItemData.highlightData
                        ).let { titleData -> snippetList.add(titleData) }

                        // A separator with no title text uses the separator type object itself as
                        // the row. One with a title is wrapped in a separator-with-text row
                        // instead.
                        val separatorItem = listItemData.separator
                        if (separatorItem?.snippetConfigSeparatorType != null) {
                            if (separatorItem.title?.text.isNullOrEmpty()) {
                                separatorItem.snippetConfigSeparatorType!!
                                    .apply {
                                        colorData = separatorItem.colorData
                                        bgColor = separatorItem.bgColor
                                    }.let { snippetList.add(it) }
                            } else {
                                // Only reached when the separator has title text.
                                snippetList.add(ZSeparatorWithTextData(separatorItem))
                            }
                        }
                    }
                    // create carousel data
                    val carouselRvDataList = ArrayList<CarouselGalleryItem>()
                    var shouldAutoScrollCarousel = false
                    // Each item of a supported type is wrapped with a type tag for the carousel.
                    // Items of any other type are left out of the carousel.
                    listItemData.itemList?.forEach { data ->
                        val carouselRvData: CarouselGalleryItem? =
                            when (data) {
                                is ImageTextSnippetDataType19 -> {
                                    CarouselGalleryItem("type_19", data)
                                }

                                is ImageTextSnippetDataType37 -> {
                                    // Type 37 items get their timer reset on every mapping. Their
                                    // presence switches the carousel's auto-scroll source, see
                                    // below.
                                    data.hasTimerEnded = false
                                    shouldAutoScrollCarousel = true
                                    CarouselGalleryItem("type_37", data)
                                }

                                is ImageTextSnippetDataType31 -> {
                                    CarouselGalleryItem("type_31", data)
                                }

                                is ImageTextSnippetDataType32 -> {
                                    CarouselGalleryItem("type_32", data)
                                }
                                is ImageTextSnippetDataType48 -> {
                                    CarouselGalleryItem("type_48", data)
                                }
                                else -> {
                                    // Unsupported item types map to null and are skipped by the
                                    // add below.
                                    null
                                }
                            }
                        // Only non-null wrappers are appended.
                        carouselRvData?.apply { carouselRvDataList.add(carouselRvData) }
                    }

                    // If any carousel item has a non-null gradient, the carousel gets base side
                    // padding. Otherwise it gets femto padding.
                    val hasGradient =
                        carouselRvDataList.map { it.data }.filterIsInstance<GradientDataProvider>()
                            .any {
                                it.gradientColorData != null
                            }
                    val carouselSpacing =
                        if (hasGradient) R.dimen.sushi_spacing_base else R.dimen.sushi_spacing_femto

                    // convert data to rv data
                    ZCarouselGalleryRvData(
                        data = carouselRvDataList,
                        shouldAutoScroll =
                        if (shouldAutoScrollCarousel) {
                            // With a type 37 item present, the caller's shouldAutoScroll wins over
                            // the layout value. For example, a caller value of null and a layout
                            // value of false give false. Without type 37 items the caller value is
                            // ignored, and a missing layout value means true.
                            shouldAutoScroll ?: layoutData.shouldAutoScroll
                        } else {
                            layoutData.shouldAutoScroll ?: true
                        },
                        // "dash" paging shows dash indicators (code 1), anything else dots (0).
                        indicatorType = if ("dash" == layoutData.pagingConfig?.indicatorType) 1 else 0,
                        bgColor = listItemData.bgColor,
                        crossIconData = listItemData.rightIcon,
                        pagingConfig = layoutData.pagingConfig,
                        topRadius = snippetConfig?.topRadius?.getDensityPixels()?.toFloat(),
                        bottomRadius = snippetConfig?.bottomradius?.getDensityPixels()?.toFloat(),
                        id = snippetConfig?.identifier,
                        layoutConfigData =
                        LayoutConfigData(
                            paddingStart = carouselSpacing,
                            paddingEnd = carouselSpacing
                        )
                    ).let {
                        // The whole paged list becomes this single carousel row, plus the title
                        // and separator added above it.
                        snippetList.add(it)
                        // Assigning true here does not undo a false result, because the only code
                        // that sets false is in the other branch.
                        shouldShowSnippet = true
                    }
                } else {
                    // Non-paged lists. layoutData may be null here, in which case no span config
                    // is applied to the items.
                    val layoutData = snippetResponseData.layoutData
                    val snippetItemList = snippetResponseData.snippetData as SnippetItemListResponse<*>
                    val snippetBgColor = snippetItemList.bgColor
                    // Reports an impression for the whole list through the logger's tracking
                    // provider, when a logger is set.
                    CrystalResourceHelper.logger?.getTrackingProvider()
                        ?.trackImpression(snippetItemList as AtomicTrackingInteraction)
                    // Every item that supports span layout gets a config built from the layout
                    // type and section count. Every item that supports a background color takes
                    // the list's color when the list has one.
                    snippetItemList.itemList?.forEach { data ->
                        if (layoutData != null) {
                            (data as? SpanLayoutHolder)?.spanLayoutConfig =
                                SpanLayoutConfig.createFromData(
                                    SpanLayoutConfigData(layoutData.layoutType, layoutData.sectionCount)
                                )
                        }
                        // A null list color leaves each item's own background untouched.
                        if (snippetBgColor != null) {
                            (data as? BgColorAware)?.bgColor = snippetBgColor
                        }
                    }
                    // A null item list adds nothing for this section, not even the title.
                    val items = snippetItemList.itemList
                    if (items != null) {
                        // One LiveData instance is created only when a list action exists. It is
                        // shared by the title's hide-right-button state and the list action's
                        // visibility, so both follow the same value.
                        val postbackCopy = if (snippetItemList.listAction != null) {
                            MutableLiveData<Boolean>()
                        } else {
                            null
                        }
                        // A background whose type is "white", in any letter case, becomes null, so
                        // title and horizontal rows draw without a background color.
                        val bgColor =
                            if ("white".equals(snippetItemList.bgColor?.type, true)) {
                                null
                            } else {
                                snippetItemList.bgColor
                            }
                        // Same rule as the carousel title: the row is skipped only when both title
                        // text and title image URL are empty.
                        if (!(snippetItemList.titleData?.text.isNullOrEmpty() && snippetItemList.titleImage?.url.isNullOrEmpty())) {
                            snippetList.add(
                                TitleRvData(
                                    snippetItemList.titleData,
                                    snippetItemList.subtitleData,
                                    snippetItemList.rightButton,
                                    snippetItemList.titleImage,
                                    bgColor = bgColor,
                                    letterSpacing = if (snippetItemList.letterSpacingDisabled ==
                                        true
                                    ) {
                                        // Letter spacing is 0 only when it is explicitly disabled.
                                        // A null flag keeps the default spacing.
                                        0f
                                    } else {
                                        // The default spacing is read from the letter_spacing_2
                                        // dimension resource.
                                        ResourceHelper.getFloatValue(R.dimen.letter_spacing_2)
                                    },
                                    hideRightButtonLD = postbackCopy,
                                    topRadius = snippetResponseData.snippetConfig?.topRadius?.getDensityPixels()?.toFloat()
                                )
                            )
                        }
                        // In a grid layout the items are appended directly to the output list as
                        // separate rows. Other layouts wrap them in a horizontal list.
                        if (snippetResponseData.layoutData?.layoutType == "grid") {
                            // Counts the type 37 items with an id and postback params that were
                            // added, so they can be capped at maxItems.
                            var itemCount = 0
                            // Goes through the items in order and handles each type differently.
                            items.forEach {
                                // Type 37 items may be filtered out as already installed or
                                // blocked, and may be capped.
                                if (it is ImageTextSnippetDataType37) {
                                    // Item id, used for the blocker check.
                                    val snippetId = it.id
                                    // The cap is read from the section's layout data.
                                    val itemLayoutData = snippetResponseData.layoutData
                                    // Only items with both an id and postback params go through
                                    // the filter and the cap. Others are always added.
                                    if (!snippetId.isNullOrEmpty() && !it.postbackParams.isNullOrEmpty()) {
                                        // The postback params are the key checked against
                                        // installedApps.
                                        val postbackParam = it.postbackParams
                                        // installed or blocked items are recorded once and skipped
                                        if (postbackParam != null &&
                                            (installedApps?.contains(postbackParam) == true ||
                                                blockerCheck?.isBlocked(snippetId) == true) &&
                                            installedApps?.add(postbackParam) != null
                                        ) {
                                            // Skips this item only. The loop carries on with the
                                            // next one.
                                            return@forEach
                                        }
                                        // When layoutData or maxItems is null the limit is 0, so
                                        // no type 37 item with an id and postback is added. For
                                        // example, with maxItems 2 and three such items, the third
                                        // is dropped.
                                        if (itemCount < (itemLayoutData?.maxItems ?: 0)) {
                                            itemCount++
                                            snippetList.add(it)
                                        }
                                    } else {
                                        // Items without an id or postback params bypass both the
                                        // filter and the cap.
                                        snippetList.add(it)
                                    }
                                } else if (it is ImageTextSnippetDataType12) {
                                    // Type 12 items are flagged as Crystal data and added.
                                    it.apply { isDataForCrystal = true }.run { snippetList.add(this) }
                                } else if (it is ImageTextSnippetDataType43) {
                                    // Type 43 items get fixed styling that overwrites whatever the
                                    // server sent.
                                    it.apply {
                                        // Corner radius is the femto spacing in pixels.
                                        backgroundCornerRadius =
                                            ResourceHelper.getDimensionPixelSize(
                                                R.dimen.sushi_spacing_femto
                                            ).toFloat()
                                        // Image gets a page-side start margin.
                                        imageLayoutConfigData =
                                            LayoutConfigData(
                                                marginStart = R.dimen.sushi_spacing_page_side
                                            )
                                        // Container gets extra end padding.
                                        layoutConfigData =
                                            LayoutConfigData(
                                                paddingEnd = R.dimen.sushi_spacing_extra
                                            )
                                        // Container spans the full width.
                                        isContainerFullWidth = true
                                        // The image is fixed at 44 by 40 size resources and
                                        // stretched with FIT_XY. The aspect ratio is also set, to
                                        // 1.1.
                                        imageWidth =
                                            ResourceHelper.getDimensionPixelSize(R.dimen.size_44)
                                        // Height comes from the size_40 resource.
                                        imageHeight =
                                            ResourceHelper.getDimensionPixelSize(R.dimen.size_40)
                                        // FIT_XY stretches the image to these bounds.
                                        imageScaleType = ImageView.ScaleType.FIT_XY
                                        // The aspect ratio is set alongside the fixed size.
                                        imageAspectRatio = 1.1f
                                    }
                                    snippetList.add(it)
                                } else if (it is V2ImageTextSnippetDataType44) {
                                    // Type 44 items take the section identifier as their id. The
                                    // identifier is also the key for the animation state and the
                                    // blocker lookup.
                                    val identifier = snippetResponseData.snippetConfig?.identifier
                                    // Each type 44 item is changed in place.
                                    it.apply {
                                        // The section identifier is copied to the item.
                                        id = identifier
                                        // The image is made fully opaque.
                                        imageAlpha = 1.0f
                                        // Looks up whether this section already played its
                                        // animation on this mapper instance.
                                        var playAnimationForRendering = startAnimationStates[identifier]

                                        // A missing entry means this is the first mapping, so the
                                        // animation should play.
                                        if (playAnimationForRendering == null) {
                                            // Default for the first mapping.
                                            playAnimationForRendering = true
                                        }
                                        // For example, on the first call for an identifier this is
                                        // true and the entry is then stored as false, so a later
                                        // rebuild binds without the animation.
                                        startImageAnimationOnBind = playAnimationForRendering
                                        // Written after the read, so only the first mapping sees
                                        // true.
                                        startAnimationStates[identifier] = false
                                    }
                                    // Finds the blocker item that belongs to this section's
                                    // identifier, if any.
                                    val blockerItemData =
                                        ScratchCardBlockerItemHelperImpl.findBlockerItem(
                                            identifier,
                                            blockerItems
                                        )
                                    // Blocker data is bound onto the snippet only when a matching
                                    // blocker item exists.
                                    if (blockerItemData != null) {
                                        // The section response is passed along with the item and
                                        // the blocker data.
                                        ScratchCardBlockerItemHelperImpl.bindSnippetData(
                                            it,
                                            blockerItemData,
                                            snippetResponseData
                                        )
                                    }
                                    // The background animation is shown only when the blocker's
                                    // state reads as 2. It is false when there is no blocker or
                                    // config.
                                    it.shownViewBgAnimation =
                                        blockerItemData?.blockerConfig?.let { config ->
                                            GeneralUtils.getBlockerStateAsInt(config.id) == 2
                                        } ?: false
                                    // The color_switch match is case-sensitive. A matching
                                    // container animation gives the item base margins on all four
                                    // sides.
                                    val hasColorSwitchAnimation =
                                        it.imageData?.containerAnimation?.any { item ->
                                            item.containerAnimationType.equals("color_switch", false)
                                        } ?: false
                                    // Without such an animation, the item keeps its existing
                                    // layout config.
                                    if (hasColorSwitchAnimation) {
                                        // Same base margin on every side.
                                        it.layoutConfig = LayoutConfigData(
                                            marginStart = R.dimen.sushi_spacing_base,
                                            marginEnd = R.dimen.sushi_spacing_base,
                                            marginTop = R.dimen.sushi_spacing_base,
                                            marginBottom = R.dimen.sushi_spacing_base
                                        )
                                    }

                                    // a snippet whose blocker state is 0 is left out and the section is not shown
                                    if (blockerItemData?.blockerConfig?.let { config ->
                                            GeneralUtils.getBlockerStateAsInt(config.id) == 0
                                        } == true
                                    ) {
                                        // This makes addSnippetItems return false, so
                                        // createSnippetList adds no bottom separator for this
                                        // section.
                                        shouldShowSnippet = false
                                    } else {
                                        // Any other blocker state, or no blocker at all, keeps the
                                        // item.
                                        snippetList.add(it)
                                    }
                                } else {
                                    // Items of any other type are added unchanged.
                                    snippetList.add(it)
                                }
                            }

                            (items.lastOrNull() as? RadiusHolder)?.apply {
                                // Applied to the last item of the list, even when that item was
                                // filtered out above. With a title shown it gets 0 top radius,
                                // because the title row holds the rounded top. Without a title it
                                // takes the config's top radius.
                                topRadius =
                                    if (snippetItemList.titleData?.text.isNullOrEmpty() &&
                                        snippetItemList.titleImage?.url.isNullOrEmpty()
                                    ) {
                                        // Config top radius, from dp to pixels.
                                        snippetResponseData.snippetConfig?.topRadius?.getDensityPixels()?.toFloat()
                                    } else {
                                        // The title row sits above, so the top is square.
                                        0f
                                    }
                                // The config's bottom radius always goes on the last item.
                                bottomRadius = snippetResponseData.snippetConfig?.bottomradius?.getDensityPixels()?.toFloat()
                            }
                        } else {
                            // Only the first item decides: when it is type 12, every item is cast
                            // and flagged as Crystal data.
                            if (items.isNotEmpty() &&
                                items.first() is ImageTextSnippetDataType12
                            ) {
                                // Each item is flagged in place.
                                items.forEach {
                                    (it as ImageTextSnippetDataType12)
                                        .apply { isDataForCrystal = true }
                                }
                            }
                            // Copied so that appending the list action does not change the
                            // response's own item list.
                            val itemList = ArrayList<UniversalRvData>(items)
                            // The list action, when present, becomes the last card of the
                            // horizontal row. It gets the LiveData shared with the title row.
                            snippetItemList.listAction?.also {
                                // The same LiveData instance the title row received.
                                snippetItemList.listAction?.visibleLD = postbackCopy
                                // Added after the items, so it shows at the end of the row.
                                itemList.add(it)
                            }
                            // A background layout selects the overlay variant. Top radius is set
                            // only when there is no title data object at all, whatever its text.
                            if (snippetItemList.bgLayout != null) {
                                // The overlay row wraps the copied items and the background
                                // layout.
                                snippetList.add(
                                    HorizontalOverlayRvData(
                                        snippetItemList.bgLayout!!,
                                        horizontalListItems = itemList,
                                        bgColor = bgColor,
                                        topRadius =
                                        if (snippetItemList.titleData == null) {
                                            // Config top radius when no title object exists.
                                            snippetResponseData.snippetConfig?.topRadius?.getDensityPixels()?.toFloat()
                                        } else {
                                            // With a title object present, the row gets no top
                                            // radius.
                                            null
                                        },
                                        bottomRadius =
                                        snippetResponseData.snippetConfig?.bottomradius?.getDensityPixels()?.toFloat()
                                    )
                                )
                            } else {
                                // Plain horizontal row, with the same radius rules as the overlay
                                // variant.
                                snippetList.add(
                                    HorizontalRvData(
                                        horizontalListItems = itemList,
                                        bgColor = bgColor,
                                        topRadius =
                                        if (snippetItemList.titleData == null) {
                                            // Config top radius when no title object exists.
                                            snippetResponseData.snippetConfig?.topRadius?.getDensityPixels()?.toFloat()
                                        } else {
                                            // No top radius when a title object exists.
                                            null
                                        },
                                        bottomRadius =
                                        snippetResponseData.snippetConfig?.bottomradius?.getDensityPixels()?.toFloat()
                                    )
                                )
                            }
                        }
                    }
                }
            }

            is ViewPagerSnippetType6Data -> {
                (snippetResponseData.snippetData as ViewPagerSnippetType6Data)
                    .apply { disableImpressionTracking = true }
                    .run { snippetList.add(this) }
            }

            is TickerContainer<*> ->
                when (type) {
                    "ticker_snippet_type_1" -> {
                        // Only the type 1 ticker produces a row. Other ticker types add nothing.
                        // Only ResBottomContainer items are kept, and the start index comes from
                        // the map keyed by section identifier, defaulting to 0.
                        BottomImageSubtitleRendererData(
                            bottomImageSubtitle = (
                                snippetResponseData.snippetData
                                    as TickerContainer<*>
                                ).itemList?.filterIsInstance<ResBottomContainer>(),
                            paddingLayoutConfigData =
                            LayoutConfigData(
                                paddingStart = R.dimen.sushi_spacing_mini,
                                paddingEnd = R.dimen.sushi_spacing_mini,
                                paddingTop = R.dimen.sushi_spacing_mini,
                                paddingBottom = R.dimen.sushi_spacing_base
                            ),
                            currentItemIndex =
                            tickerSnippetCurrentItemIndexMap[
                                snippetResponseData.snippetConfig?.identifier ?: ""
                            ]
                                ?: 0,
                            id = snippetResponseData.snippetConfig?.identifier
                        ).run {
                            // Appended as a single row.
                            snippetList.add(this)
                        }
                    }
                }

            is CartDeliveryInstructionData ->
                (snippetResponseData.snippetData as CartDeliveryInstructionData)
                    .apply {
                        // Cart delivery instructions get fixed margins for the title container,
                        // bottom item title and bottom item button.
                        titleContainerLayoutConfigData =
                            LayoutConfigData(
                                marginTop = R.dimen.dimen_10
                            )
                        // Bottom item title gets a mini start margin and a macro top margin.
                        bottomItemTitleLayoutConfigData =
                            LayoutConfigData(
                                marginStart = R.dimen.sushi_spacing_mini,
                                marginTop = R.dimen.sushi_spacing_macro
                            )
                        // Bottom item button gets a macro top margin.
                        bottomItemButtonLayoutConfigData =
                            LayoutConfigData(
                                marginTop = R.dimen.sushi_spacing_macro
                            )
                    }
                    .run { snippetList.add(this) }

            is CrystalSnippetDataType5 ->
                (snippetResponseData.snippetData as CrystalSnippetDataType5)
                    .apply {
                        // The section identifier is copied to the type 5 data.
                        id = snippetResponseData.snippetConfig?.identifier
                    }
                    .run { snippetList.add(this) }

            is DeliveryInstructionsV2Data ->
                (snippetResponseData.snippetData as DeliveryInstructionsV2Data)
                    .apply {
                        // The section identifier becomes the data id. The snippet's current
                        // expanded state, when known, is recorded in expandedStates under that
                        // identifier.
                        id = snippetResponseData.snippetConfig?.identifier
                        (snippetResponseData.snippetData as? ExpandableSnippet)?.isExpanded?.let {
                            // Nothing is recorded when the section has no identifier.
                            snippetResponseData.snippetConfig?.identifier?.let { identifier ->
                                expandedStates?.set(identifier, it)
                            }
                        }
                        // Set on every mapping of this type.
                        curatedValue = true
                    }
                    .run { snippetList.add(this) }

            is ErrorType1Data -> {
                (snippetResponseData.snippetData as ErrorType1Data).apply {
                    // The shared no-content error icon replaces any image on the error data.
                    imageDrawable = NoContentViewResources.errorIcon
                }.run {
                    // Wrapped in the renderer's data class, which then takes the error data's
                    // radii.
                    ErrorType1Renderer.ErrorType1RVData(this)
                }.apply {
                    (snippetResponseData.snippetData as? ErrorType1Data)?.let { errorData ->
                        topRadius = errorData.topRadius
                        // Both radii are copied from the error data, not from the snippet config.
                        bottomRadius = errorData.bottomRadius
                    }
                }
                    .run {
                        // The wrapper, not the raw error data, goes into the list.
                        snippetList.add(this)
                    }
            }
            // A section header is drawn by SectionHeaderVR, which takes it wrapped with its position.
            is SectionHeaderData ->
                snippetList.add(SectionHeaderVR.Data(snippetResponseData.snippetData as SectionHeaderData, snippetList.size))
            else -> snippetResponseData.snippetData?.let { snippetList.add(it as UniversalRvData) }
        }
        // False only after a type 44 grid item with blocker state 0 was dropped.
        return shouldShowSnippet
    }

    /**
     * Maps one section outside the list flow: no visibility checks, no top separator and no
     * installed-app filtering. A bottom separator is added whenever the config has a separator
     * type.
     */
    override fun convertSnippets(
        snippetResponseData: SnippetResponseData,
        blockerItems: ArrayList<BlockerItemData>?
    ): ArrayList<UniversalRvData> {
        // A fresh list, so the result holds only this section's rows.
        val snippetList = ArrayList<UniversalRvData>()

        // installedApps and blockerCheck are null here, so type 37 grid items are filtered only
        // through the other conditions in addSnippetItems.
        addSnippetItems(
            snippetResponseData = snippetResponseData,
            snippetList = snippetList,
            installedApps = null,
            blockerCheck = null,
            blockerItems = blockerItems
        )

        // Passes true, so the result of addSnippetItems is ignored and the separator is added even
        // when a blocked type 44 item was dropped.
        addBottomSeparator(
            true,
            snippetResponseData.snippetConfig?.bottomSeparator,
            snippetList
        )
        // Returns only this section's rows, followed by its bottom separator when one is
        // configured.
        return snippetList
    }

    /**
     * Builds the full recycler list from all sections in their given order. Hide flags are written
     * back onto each section's config, and installedApps may gain entries while it runs.
     */
    override fun createSnippetList(
        snippetList: List<SnippetResponseData>,
        installedApps: HashSet<String>,
        blockerCheck: BlockerCheck?,
        sectionVisibilityOverrideMap: LinkedHashMap<String, Boolean>?,
        shouldAutoScroll: Boolean?,
        carouselKey: String?,
        timeLineSnippetItemExpandStatus: Boolean?,
        rvType: RVType,
        shouldShowReplacementPolicyUi: Boolean,
        tickerSnippetCurrentItemIndexMap: Map<String, Int>,
        blockerItems: List<BlockerItemData>?,
        crystalSessionId: String?,
        expandedStates: MutableMap<String, Boolean?>?,
    ): ArrayList<UniversalRvData> {
        // Output shared by all sections. Each section's rows are appended in order.
        val snippetDataList = ArrayList<UniversalRvData>()
        // Goes through the sections in the order they were given.
        val snippetsIterator = snippetList.iterator()
        // Each section is handled in turn and may be skipped.
        for (snippet in snippetsIterator) {
            // For TimelineSnippet
            (snippet.snippetData as? TimelineDataType1)
                ?.takeIf { timeLineSnippetItemExpandStatus != null }
                ?.apply {
                    // Timeline expansion is forced to the given value only when one is passed. A
                    // null status leaves the timeline as it was.
                    isExpanded = timeLineSnippetItemExpandStatus ?: false
                }

            // do special casing for replacement policy type 48 snippet
            if (snippet.type == "image_text_snippet_type_48") {
                // The type 48 replacement policy section is hidden whenever the caller says the
                // replacement policy UI should not show.
                snippet.snippetConfig?.shouldHide = !shouldShowReplacementPolicyUi
            } else if (snippet.snippetConfig?.identifier == "OFFLINE_CHAT_SUPPORT") {
                // The offline chat section follows a remote config flag. It is hidden when the
                // flag is false, and the flag's default applies when no remote value is fetched.
                snippet.snippetConfig?.shouldHide =
                    !FirebaseRemoteConfig.getInstance().getBoolean("IS_ONE_SUPPORT_ENABLED_O2")
            } else if (snippet.snippetConfig?.identifier == "ADS") {
                // The ADS section starts hidden. Only type 37 items with both an id and postback
                // params are checked, and any such item that is neither installed nor blocked
                // makes the section visible. For example, two items that are both already in
                // installedApps keep it hidden. A section with no qualifying items stays hidden.
                snippet.snippetConfig?.shouldHide = true
                (snippet.snippetData as? SnippetItemListResponse<*>)?.itemList?.filter {
                    it is ImageTextSnippetDataType37 && !(it.id.isNullOrEmpty() || it.postbackParams.isNullOrEmpty())
                }?.apply {
                    // Checks each qualifying item in turn.
                    for (entry in this) {
                        // The filter already guarantees type 37; the check only enables the smart
                        // cast.
                        if (entry is ImageTextSnippetDataType37) {
                            // Item id, passed to the blocker check.
                            val snippetId = entry.id
                            // Postback params, the key stored in installedApps.
                            val postbackParam = entry.postbackParams

                            // installed or blocked items are recorded in installedApps,
                            // any other item makes the section visible again
                            if (postbackParam != null &&
                                (installedApps.contains(postbackParam) ||
                                    blockerCheck != null && blockerCheck.isBlocked(snippetId))
                            ) {
                                // Recording installed or blocked items lets later sections and the
                                // grid filter in addSnippetItems skip them too.
                                installedApps.add(postbackParam)
                            } else {
                                // One visible item is enough to show the section again.
                                snippet.snippetConfig?.shouldHide = false
                            }
                        }
                    }
                }
            }

            // Sections without an identifier use an empty id in the session key.
            val snippetId = (snippet.snippetConfig?.identifier ?: "")
            // The session id and section identifier are joined into one key, so a section hidden
            // in one Crystal session is not hidden in another.
            val visibilityKey = (crystalSessionId ?: "") + snippetId
            // Reads the persisted set of session keys for hidden sections.
            val sectionVisibilitySet =
                SharedPrefs.getStringSet("crystal_section_visibility_map", HashSet())
            // Membership in the persisted set hides the section for this session, whatever the
            // other flags say.
            val isHiddenForSession = HashSet(sectionVisibilitySet).contains(visibilityKey)
            // the override map takes precedence over the hide flag from the api
            val shouldHide =
                if (sectionVisibilityOverrideMap?.containsKey(snippet.snippetConfig?.identifier) == true) {
                    // An override entry replaces the API or special-case hide flag, and it is also
                    // written back onto the config. A null override value means not hidden.
                    snippet.snippetConfig?.shouldHide =
                        sectionVisibilityOverrideMap[snippet.snippetConfig?.identifier]
                    // The same override value is returned as the hide decision.
                    sectionVisibilityOverrideMap[snippet.snippetConfig?.identifier]
                        ?: false
                } else {
                    // Without an override, the hide flag from the API or the special cases above
                    // decides, with null meaning visible.
                    snippet.snippetConfig?.shouldHide ?: false
                }

            // section is visible only if it is neither hidden for this crystal session nor marked hidden
            if (!(isHiddenForSession or shouldHide)) {

                // The top separator is added only for visible sections that configure a separator
                // type. Its colors are written onto the shared separator object first.
                if (snippet.snippetConfig?.topSeparator?.snippetConfigSeparatorType != null) {
                    // Added before the section's own rows.
                    snippetDataList.add(
                        (
                            snippet.snippetConfig?.topSeparator?.snippetConfigSeparatorType as
                                SnippetConfigSeparatorType
                            )
                            .apply {
                                // Separator color from the config.
                                colorData = snippet.snippetConfig?.topSeparator?.colorData
                                // Triangle data from the config.
                                this.triangleData =
                                    snippet.snippetConfig?.topSeparator?.triangleData
                                // Background set from the config's color as well.
                                bgColor = snippet.snippetConfig?.topSeparator?.colorData
                            }
                    )
                }

                // An empty snippet adds no rows but still counts as shown, so it keeps its bottom
                // separator.
                val shouldShowSnippetPerSnippet =
                    if (snippet.snippetData is EmptySnippetData) {
                        true
                    } else {
                        // Appends this section's rows directly to the shared output list.
                        addSnippetItems(
                            snippet,
                            snippetDataList,
                            installedApps,
                            blockerCheck,
                            shouldAutoScroll,
                            carouselKey,
                            tickerSnippetCurrentItemIndexMap,
                            blockerItems,
                            expandedStates,
                        )
                    }

                // Skipped when addSnippetItems returned false, so a section whose only content was
                // dropped leaves no orphan separator.
                addBottomSeparator(
                    shouldShowSnippetPerSnippet,
                    snippet.snippetConfig?.bottomSeparator,
                    snippetDataList
                )
                // Runs after mapping, so the stored state is written back onto the snippet data
                // object. Several branches add that object to the list directly. For delivery
                // instructions v2 this reads back the value just recorded by addSnippetItems.
                if (expandedStates?.get(snippet.snippetConfig?.identifier) != null) {
                    (snippet.snippetData as? ExpandableSnippet)?.isExpanded =
                        expandedStates[snippet.snippetConfig?.identifier]
                }
            }
        }

        // Adding line separator after the last item of the bottom sheet list
        if (RVType.CRYSTAL_BOTTOMSHEET_RV == rvType &&
            snippetDataList.isNotEmpty() && snippetDataList.last() !is SnippetConfigSeparatorType
        ) {
            // In the bottom sheet list a closing line is added unless the last row is already a
            // separator. An empty list gets none.
            snippetDataList.add(SnippetConfigSeparatorType.createLineEndToEnd())
        }

        // Holds every visible section's separators and rows, in section order.
        return snippetDataList
    }

    /**
     * Builds a single text field row; the action's postback params become the row's postback params.
     */
    override fun mapDeliveryInstruction(action: AddDeliveryInstructionAction): InstructionsDataWrapper {
        // The identifier is the fixed delivery text field identifier, and the row always starts
        // active.
        val instructionData =
            AddInstructionData(
                InstructionBottomSheetType.DELIVERY_INSTRUCTION_TEXT_FIELD_IDENTIFIER.value,
                title = action.title,
                subtitle1 = action.subtitle1,
                placeholder = action.placeholder?.text,
                isInactive = false,
                postbackParams = action.postBackParams,
                maxTextLength = action.maxTextLength
            )

        // The sheet holds exactly this one row.
        val instructionDataList: ArrayList<UniversalRvData> = arrayListOf(instructionData)

        // Header title and source are set, and the type marks it as the delivery instruction
        // sheet.
        return InstructionsDataWrapper(
            title = action.headerTitle,
            bottomSheetType = InstructionBottomSheetType.DELIVERY_INSTRUCTION_BOTTOM_SHEET,
            dataList = instructionDataList,
            source = InstructionsDataSource.CRYSTAL,
        )
    }

    /**
     * Builds one text field row per cooking instruction item, in order, and counts the active ones
     * so a single active field can get focus.
     */
    override fun mapCookingInstruction(action: AddCookingInstructionAction): InstructionsDataWrapper {
        val instructionsList = arrayListOf<UniversalRvData>()
        // Counts only items whose inactive flag is explicitly false. Items with a null flag are
        // shown as active but are not counted.
        var activeCookingInstructionCount = 0
        // A null item list gives an empty sheet list.
        action.cookingInstructionItemList?.forEach { cookingInstruction ->
            val isInactive =
                cookingInstruction.textFieldData?.isInactive?.apply {
                    // The apply block runs only when the flag is not null, and then only false
                    // adds to the count.
                    if (!this) {
                        activeCookingInstructionCount += 1
                    }
                }
            // A missing item id becomes an empty identifier. Inactive items show their existing
            // text, and active items start with an empty field.
            instructionsList.add(
                AddInstructionData(
                    identifier = cookingInstruction.itemId ?: "",
                    title = cookingInstruction.title,
                    subtitle1 = cookingInstruction.subtitle1,
                    placeholder = cookingInstruction.textFieldData?.placeholder?.text,
                    isInactive = isInactive ?: false,
                    instructionText =
                    if (isInactive == true) {
                        // Existing text from the text field, shown read-only.
                        cookingInstruction.textFieldData?.text?.text
                    } else {
                        ""
                    },
                    postbackParams = cookingInstruction.postbackParams,
                    maxTextLength = cookingInstruction.textFieldData?.maxTextLength
                )
            )
        }
        // a single active instruction gets the focus when the sheet opens
        if (activeCookingInstructionCount == 1) {
            // With exactly one counted active item, a match is guaranteed. For example, three
            // items with flags true, false and true focus the second one.
            instructionsList.first { it is AddInstructionData && !it.isInactive }
                .apply {
                    (this as AddInstructionData).shouldBeFocusedAtStart = true
                }
        }
        // Unlike the delivery sheet, this one also carries the action's bottom text.
        return InstructionsDataWrapper(
            title = action.headerTitle,
            bottomSheetType = InstructionBottomSheetType.COOKING_INSTRUCTION_BOTTOM_SHEET,
            dataList = instructionsList,
            source = InstructionsDataSource.CRYSTAL,
            bottomText = action.bottomText
        )
    }

}
