package com.library.zomato.ordering.searchv14.source.curators

import com.application.zomato.R
import com.library.zomato.ordering.common.OrderPrefsHelper
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.Animatable
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.data.interfaces.GridItemAware
import com.zomato.ui.atomiclib.data.interfaces.HasRightIcon
import com.zomato.ui.atomiclib.data.interfaces.PositionAware
import com.zomato.ui.atomiclib.data.radiobutton.type3.RadioButton3Data
import com.zomato.ui.atomiclib.data.radiobutton.type3.ZRadioButton3Data
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.markdown.MarkdownParser
import com.zomato.ui.atomiclib.snippets.SnippetConfig
import com.zomato.ui.atomiclib.utils.getDensityPixels
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.interfaces.BorderHolder
import com.zomato.ui.atomiclib.utils.rv.interfaces.OffsetRemovalHolder
import com.zomato.ui.atomiclib.utils.rv.interfaces.RadiusHolder
import com.zomato.ui.lib.data.GradientDataProvider
import com.zomato.ui.lib.data.TimerData
import com.zomato.ui.lib.data.textfield.FormField
import com.zomato.ui.lib.data.textfield.FormFieldData
import com.zomato.ui.lib.organisms.snippets.crystal.data.OpenGalleryActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type2.TagLayoutItemDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type2.ZTagLayoutItemDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.type14.ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.imagetext.type24.ImageTextSnippetDataType24
import com.zomato.ui.lib.organisms.snippets.imagetext.type31.ImageTextSnippetDataType31
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type22.V2ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type22.ZV2ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.V2ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.ZV2ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type41.V2ImageTextSnippetDataType41
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type6.V2ImageTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type6.ZV2ImageTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7.V2ImageTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7.ZV2ImageTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type13.V2ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.V2ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.ZV2ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.V2ImageTextSnippetDataType19
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type24.V2ImageTextSnippetDataType24
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type24.ZV2ImageTextSnippetDataType24
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type30.V2ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type30.ZV2ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type34.V2ImageTextSnippetDataType34
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type38.V2ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.V2ImageTextSnippetDataType59
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type70.V2ImageTextSnippetType70Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type70.ZV2ImageTextSnippetType70Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type78.V2ImageTextSnippetDataType78
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type13.V3ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type13.ZV3ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type33.V3ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type33.ZV3ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type32.V3ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type32.ZV3ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type4.MultilineTextSnippetType4Data
import com.zomato.ui.lib.organisms.snippets.promo.type1.PromoRailType1Data
import com.zomato.ui.lib.organisms.snippets.promo.type3.PromoRailType3Data
import com.zomato.ui.lib.organisms.snippets.savings.type1.SavingSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.savings.type1.ZSavingSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.ticket.type5.TicketSnippetType5Data
import com.zomato.ui.lib.organisms.snippets.ticket.type5.ZTicketSnippetType5Data
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.GlobalTimer
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import java.util.Collections

/**
 * The curator keeps no state between calls apart from itemList. All work happens on the lists
 * passed in.
 */
object SearchSnippetCurator {

    @JvmField
    val itemList = ArrayList<Any>()

    // Adjusts grid, radius, border and gallery settings of each item and adds the items to
    // addedItems, converted according to their type.
    fun curateSnippetItems(
        it: List<UniversalRvData>,
        addedItems: ArrayList<Any>,
        sectionCount: Int?,
        spacingMultiplier: Int?,
        maxSnippetCount: Int?,
        config: SnippetConfig?,
        props: TitleRvData?,
        gradientData: GradientColorData?,
        snippet: SnippetResponseData
    ) {
        it.forEachIndexed { index, baseSnippetItem ->
            (baseSnippetItem as? GridItemAware)?.apply {
                this.isGridItem = true
                // maxSnippetCount acts as the column count. With 6 items and 3 columns, indices 0
                // to 2 are flagged first row and indices 3 to 5 are flagged last row. When it is
                // null, one column is assumed, so only the first item is first row and only the
                // last item is last row.
                this.isFirstRowItem = index < (maxSnippetCount ?: 1)
                this.isLastRowItem = it.size - (maxSnippetCount ?: 1) <= index
                // totalGridItems counts the full input list, not the number left after the section
                // cap.
                this.totalGridItems = it.size
                // This stores maxSnippetCount, not the sectionCount parameter, and uses 0 when it
                // is null.
                this.sectionCount = maxSnippetCount ?: 0
            }
            (baseSnippetItem as? PositionAware)?.position = addedItems.size

            (baseSnippetItem as? GradientDataProvider)?.run {
                // A gradient the item already has is kept. The section gradient only fills a null.
                this.gradientColorData = this.gradientColorData ?: gradientData
            }

            (baseSnippetItem as? OffsetRemovalHolder)?.shouldRemoveOffset = config?.shouldRemoveOffset

            (baseSnippetItem as? RadiusHolder)?.apply {
                // Only the first item gets the top radius, and only when there is no header. When
                // props is set, the header takes the top corners instead. All other items have the
                // value cleared to null.
                this.topRadius =
                    if (index == 0 && props == null) config?.topRadius?.getDensityPixels()?.toFloat()
                    else null
                // Only the last item gets the bottom radius. Every other item is reset to null, so
                // stale values are not kept.
                this.bottomRadius =
                    if (index == it.size - 1) config?.bottomradius?.getDensityPixels()?.toFloat()
                    else null
            }

            // The item is updated only when both shouldAnimate and the layout id are non-null. A
            // false shouldAnimate still counts as present and is copied.
            snippet.layoutData?.shouldAnimate?.let {
                snippet.layoutData?.id?.let { id ->
                    if (baseSnippetItem is Animatable) {
                        baseSnippetItem.id = id
                    }
                    if (baseSnippetItem is Animatable) {
                        baseSnippetItem.shouldAnimate = snippet.layoutData?.shouldAnimate
                    }
                }
            }

            (baseSnippetItem as? BorderHolder)?.run {
                // The second and fourth Border.Config flags follow the same rules as the radii
                // above. The second is true only for the first item without a header, and the
                // fourth only for the last item.
                config?.border?.let { border ->
                    this.border =
                        Border(
                            width = border.width,
                            colors = border.colors,
                            radius = border.radius,
                            config = Border.Config(
                                true,
                                index == 0 && props == null,
                                true,
                                index == it.size - 1
                            ),
                            borderType = border.type
                        )
                }
            }
        }

        // The header takes the top edge of the card. It also closes the bottom edge only when the
        // list is empty, because otherwise the last item holds the bottom.
        if (props != null) {
            config?.border?.let { border ->
                props.border = Border(
                    width = border.width,
                    colors = border.colors,
                    radius = border.radius,
                    config = Border.Config(true, true, true, it.isEmpty()),
                    borderType = border.type,
                )
            }

            // This is assigned unconditionally, so a null config clears any top radius the header
            // had.
            props.topRadius = config?.topRadius?.getDensityPixels()?.toFloat()
            props.bottomRadius =
                if (it.isEmpty()) config?.bottomradius?.getDensityPixels()?.toFloat()
                else null
        }

        (snippet.snippetData as? SnippetItemListResponse)?.run {
            // When sectionData is present, addSectionPaddedItems handles the whole response and
            // the per-type conversion below is skipped. The grid, radius, border and animation
            // settings from the first pass have still been applied to the items.
            if (this.sectionData != null) {
                addSectionPaddedItems(
                    this,
                    addedItems
                )
                // This returns from curateSnippetItems itself, not only from run, so nothing after
                // this point runs for sectioned responses.
                return
            }
        }

        // This pass drops items beyond the cap. The test index <= limit - 1 is the same as index <
        // limit, so sectionCount 4 keeps indices 0 to 3, and a null value means no cap. The first
        // pass above has already changed every item, including the dropped ones.
        it.forEachIndexed { index, baseSnippetItem ->
            if (index <= (sectionCount ?: Int.MAX_VALUE) - 1) {
                // spacingMultiplier is a second cap of the same kind, so the number of items kept
                // is the smaller of the two limits. A value of 0 in either cap keeps nothing.
                if (index <= (spacingMultiplier ?: Int.MAX_VALUE) - 1) {

                    if (baseSnippetItem is RadiusHolder) {
                        // When the layout has more than one section, every kept item gets both
                        // radii from snippet.snippetConfig. This overrides the first/last-only
                        // rule applied in the first pass.
                        if ((snippet.layoutData?.sectionCount ?: 1) > 1) {
                            baseSnippetItem.topRadius =
                                snippet.snippetConfig?.topRadius?.getDensityPixels()?.toFloat()
                            baseSnippetItem.bottomRadius =
                                snippet.snippetConfig?.bottomradius?.getDensityPixels()?.toFloat()
                        }
                    }

                    // A form field is added as its FormFieldData, not as the wrapper item.
                    if (baseSnippetItem is FormField && baseSnippetItem.formFieldData is FormFieldData) {
                        addedItems.add(baseSnippetItem.formFieldData as FormFieldData)
                    } else {
                        // A Type24 banner with an id is added only if that id has not been
                        // dismissed. A Type24 item without an id falls through to the generic
                        // handling below.
                        val baseItem =
                            if (baseSnippetItem is ImageTextSnippetDataType24) baseSnippetItem else null
                        if (baseItem != null && baseItem.id != null) {
                            baseItem.id?.let {
                                // The dismissed banner set is read again for every such item.
                                if (!OrderPrefsHelper.getDismissedBanners().contains(it)) {
                                    addedItems.add(baseSnippetItem)
                                }
                            }
                        } else if (baseSnippetItem is V2ImageTextSnippetDataType13) {
                            // Items with a separator get extra spacing on three sides and femto
                            // spacing on the right. Items without one get base spacing on all
                            // sides.
                            baseSnippetItem.layoutConfigData =
                                if (baseSnippetItem.separatorData == null) LayoutConfigData(
                                    topMarginResId = R.dimen.sushi_spacing_base,
                                    bottomMarginResId = R.dimen.sushi_spacing_base,
                                    leftMarginResId = R.dimen.sushi_spacing_base,
                                    rightMarginResId = R.dimen.sushi_spacing_base
                                ) else LayoutConfigData(
                                    topMarginResId = R.dimen.sushi_spacing_extra,
                                    bottomMarginResId = R.dimen.sushi_spacing_extra,
                                    leftMarginResId = R.dimen.sushi_spacing_extra,
                                    rightMarginResId = R.dimen.sushi_spacing_femto
                                )
                            addedItems.add(baseSnippetItem)
                        } else {
                            when (baseSnippetItem) {
                                is TagLayoutItemDataType2 -> {
                                    addedItems.add(
                                        ZTagLayoutItemDataType2.fromNetworkData(
                                            baseSnippetItem
                                        )
                                    )
                                }

                                is V2ImageTextSnippetDataType6 -> {
                                    addedItems.add(
                                        ZV2ImageTextSnippetDataType6.fromNetworkData(
                                            baseSnippetItem
                                        )
                                    )
                                }

                                is V2ImageTextSnippetDataType7 -> {
                                    addedItems.add(ZV2ImageTextSnippetDataType7.fromNetworkData(baseSnippetItem))
                                }

                                else -> {
                                    // Gallery items without images get the images of all items in the list
                                    if (baseSnippetItem is HasRightIcon && baseSnippetItem is ClickActionProvider && baseSnippetItem.clickAction?.actionType == "open_gallery" && (baseSnippetItem.clickAction?.actionData as? OpenGalleryActionData)?.images.isNullOrEmpty()) {
                                        // A position stored in the action data wins. Otherwise the
                                        // item's position in the full list is used. This shadows
                                        // the loop index.
                                        val index =
                                            (baseSnippetItem.clickAction?.actionData as? OpenGalleryActionData)?.index
                                                ?: it.indexOf(baseSnippetItem)

                                        (baseSnippetItem.clickAction?.actionData as? OpenGalleryActionData)?.images =
                                            if (index != -1) {
                                                // Images are collected from the whole list in order,
                                                // including items beyond the section cap, and items
                                                // without an image URL are skipped. An empty image
                                                // list triggers this fill just as a null one does.
                                                it.filter {
                                                    (it as? HasRightIcon)?.imageData?.url?.isNotEmpty() == true

                                                }.map {
                                                    (it as? HasRightIcon)?.imageData
                                                }.filterNotNull()
                                            } else null

                                        (baseSnippetItem.clickAction?.actionData as? OpenGalleryActionData)?.index =
                                            index

                                        addedItems.add(baseSnippetItem)

                                    } else {
                                        when (baseSnippetItem) {
                                            is TicketSnippetType5Data -> {
                                                addedItems.add(
                                                    ZTicketSnippetType5Data.convert(
                                                        baseSnippetItem
                                                    )
                                                )
                                            }

                                            is ImageTextSnippetDataType12 -> {
                                                // Blank subtitle3 text is left untouched. Non-blank
                                                // text is parsed as markdown, and the plain text is
                                                // then emptied, so the parsed version is the only
                                                // non-empty subtitle3 text.
                                                baseSnippetItem.subtitle3Data?.text?.takeIf { it.isNotBlank() }
                                                    ?.let { markdownText ->
                                                        baseSnippetItem.markdownSubtitle3Text =
                                                            MarkdownParser.parseSimple(
                                                                markdownText
                                                            )
                                                        baseSnippetItem.subtitle3Data?.text = ""
                                                    }
                                                addedItems.add(baseSnippetItem)
                                            }

                                            is ImageTextSnippetDataType31 -> {
                                                // On the last item kept by the section cap, a title
                                                // "+N" is overlaid, where N is the number of items
                                                // hidden. For example, with 7 items and sectionCount
                                                // 4, the item at index 3 shows "+3". A title the
                                                // item already has is never replaced.
                                                if (sectionCount != null && sectionCount == index + 1 && baseSnippetItem.titleData == null) {
                                                    baseSnippetItem.titleData = TextData(
                                                        "+${it.size - sectionCount}",
                                                        textSizeData = TextSizeData("semibold", "800"),
                                                        colorData = ColorData("white", null),
                                                        alignment = "center"
                                                    )
                                                }

                                                if (baseSnippetItem.actionitemData?.actionType == "open_gallery") {
                                                    if (baseSnippetItem.actionitemData?.actionData == null) {
                                                        // This runs only when the open_gallery action has no
                                                        // data yet. Existing action data is kept as it is.
                                                        val index = it.indexOf(baseSnippetItem)
                                                        val list: List<ImageData>? =
                                                            if (index != -1) {
                                                                it.filter { item ->
                                                                    (item as? ImageTextSnippetDataType31)?.imageData?.url?.isNotEmpty() == true

                                                                }.map {
                                                                    (it as? ImageTextSnippetDataType31)?.imageData
                                                                }.filterNotNull()
                                                            } else null

                                                        // The image list is wrapped read-only, so later code
                                                        // cannot change the gallery contents through this
                                                        // action.
                                                        baseSnippetItem.actionitemData =
                                                            ActionItemData(
                                                                "open_gallery",
                                                                OpenGalleryActionData(
                                                                    Collections.unmodifiableList(list),
                                                                    index
                                                                )
                                                            )
                                                    }
                                                }
                                                addedItems.add(baseSnippetItem)
                                            }

                                            is SavingSnippetDataType1 -> {
                                                val spacingConfig =
                                                    createSpacingConfiguration(
                                                        R.dimen.sushi_spacing_page_side,
                                                        0,
                                                        R.dimen.sushi_spacing_page_side,
                                                        0,
                                                        10,
                                                    )

                                                addedItems.add(
                                                    ZSavingSnippetDataType1.fromNetwork(
                                                        baseSnippetItem,
                                                        spacingConfig
                                                    )
                                                )
                                            }

                                            is V2ImageTextSnippetDataType24 -> {
                                                addedItems.add(
                                                    ZV2ImageTextSnippetDataType24(
                                                        baseSnippetItem
                                                    )
                                                )
                                            }

                                            is V2ImageTextSnippetDataType22 -> {
                                                addedItems.add(
                                                    ZV2ImageTextSnippetDataType22.fromNetworkData(
                                                        baseSnippetItem
                                                    )
                                                )
                                            }

                                            is V2ImageTextSnippetDataType16 -> {
                                                addedItems.add(
                                                    ZV2ImageTextSnippetDataType16.fromNetworkData(
                                                        baseSnippetItem
                                                    )
                                                )
                                            }

                                            is V2ImageTextSnippetDataType27 -> {
                                                addedItems.add(
                                                    ZV2ImageTextSnippetDataType27.fromNetworkData(
                                                        baseSnippetItem
                                                    )
                                                )
                                            }

                                            is V3ImageTextSnippetDataType32 -> {
                                                addedItems.add(
                                                    ZV3ImageTextSnippetDataType32.fromNetworkData(
                                                        baseSnippetItem
                                                    )
                                                )
                                            }

                                            is V3ImageTextSnippetDataType13 -> {
                                                val id =
                                                    baseSnippetItem.identificationData?.id
                                                        ?: "v3_image_text_snippet_type_13"

                                                // Any timer registered under this id is cancelled
                                                // before a new one may be created. Items without an
                                                // identification id all share the fallback id, so
                                                // they cancel and share a single timer.
                                                GlobalTimer.cancelTimer(id)

                                                // A timer is created only for a positive duration. A
                                                // missing, zero or negative duration gives no timer.
                                                val timer =
                                                    if (baseSnippetItem.topContainer?.timer?.duration != null && baseSnippetItem.topContainer?.timer?.duration!! > 0) {
                                                        GlobalTimer.getOrCreateTimer(
                                                            GlobalTimer.InitModel(
                                                                timerData = TimerData(
                                                                    duration = baseSnippetItem.topContainer?.timer?.duration?.toLong(),
                                                                ),
                                                                timerType = GlobalTimer.getDefaultTimerType(),
                                                                id =  baseSnippetItem.identificationData?.id ?: "v3_image_text_snippet_type_13"
                                                            )
                                                        )
                                                    } else {
                                                        null
                                                    }
                                                addedItems.add(
                                                    ZV3ImageTextSnippetDataType13
                                                        .fromV3Type(baseSnippetItem, timer)
                                                )
                                            }

                                            is V3ImageTextSnippetDataType33 -> {
                                                val id =
                                                    baseSnippetItem.identificationData?.id
                                                        ?: "v3_image_text_snippet_type_33"

                                                // This follows the same rule as type 13: the timer
                                                // under this id is cancelled first, and items
                                                // without an id share the fallback id.
                                                GlobalTimer.cancelTimer(id)

                                                // As with type 13, only a positive duration yields a
                                                // timer. Otherwise null is passed on.
                                                val timer =
                                                    if (baseSnippetItem.topContainer?.timer?.duration != null && baseSnippetItem.topContainer?.timer?.duration!! > 0) {
                                                        GlobalTimer.getOrCreateTimer(
                                                            GlobalTimer.InitModel(
                                                                timerData = TimerData(
                                                                    duration = baseSnippetItem.topContainer?.timer?.duration?.toLong(),
                                                                ),
                                                                timerType = GlobalTimer.getDefaultTimerType(),
                                                                id =  baseSnippetItem.identificationData?.id ?: "v3_image_text_snippet_type_33"
                                                            )
                                                        )
                                                    } else {
                                                        null
                                                    }

                                                addedItems.add(
                                                    ZV3ImageTextSnippetDataType33.fromNetworkData(
                                                        baseSnippetItem,
                                                        timer
                                                    )
                                                )
                                            }

                                            is V2ImageTextSnippetDataType41 -> {
                                                // The image is loaded before the item is added.
                                                loadImage(baseSnippetItem)
                                                addedItems.add(baseSnippetItem)
                                            }

                                            is V2ImageTextSnippetDataType30 -> {
                                                val item =
                                                    ZV2ImageTextSnippetDataType30.fromNetworkData(
                                                        baseSnippetItem
                                                    )

                                                // Page-side margins are applied only when the
                                                // converted item has a background or border color.
                                                if (item.bgColor != null || item.borderColor != null) {
                                                    item.layoutConfigData = LayoutConfigData(
                                                        leftMarginResId = R.dimen.sushi_spacing_page_side,
                                                        rightMarginResId = R.dimen.sushi_spacing_page_side,
                                                        bottomMarginResId = R.dimen.sushi_spacing_page_side,
                                                        topMarginResId = R.dimen.sushi_spacing_page_side,
                                                    )
                                                }

                                                addedItems.add(item)

                                            }

                                            is V2ImageTextSnippetDataType59 -> {
                                                // A null shouldShowMargin becomes true when a
                                                // gradient is set. An explicit false is kept.
                                                if (baseSnippetItem.gradientColorData != null && baseSnippetItem.shouldShowMargin != false) {
                                                    baseSnippetItem.shouldShowMargin = true
                                                }
                                                addedItems.add(baseSnippetItem)
                                            }

                                            is RadioButton3Data -> {
                                                addedItems.add(
                                                    ZRadioButton3Data.fromRadioButton3(
                                                        baseSnippetItem
                                                    )
                                                )
                                            }

                                            is MultilineTextSnippetType4Data -> {
                                                addedItems.add(baseSnippetItem)
                                            }

                                            is PromoRailType1Data -> {
                                                // The index passed on is the item's position in the
                                                // input list.
                                                addedItems.add(
                                                    toMenuPromoV2Default(
                                                        baseSnippetItem,
                                                        index
                                                    )
                                                )
                                            }

                                            is PromoRailType3Data -> {
                                                addedItems.add(
                                                    toMenuPromoV3Default(baseSnippetItem, index)
                                                )
                                            }

                                            is V2ImageTextSnippetDataType38 -> {
                                                addedItems.add(baseSnippetItem)
                                            }

                                            is V2ImageTextSnippetType70Data -> {
                                                addedItems.add(
                                                    ZV2ImageTextSnippetType70Data.fromNetworkData(
                                                        baseSnippetItem
                                                    )
                                                )
                                            }

                                            is V2ImageTextSnippetDataType78 -> {
                                                // As with type 41, the image is loaded before the
                                                // item is added.
                                                loadImage(baseSnippetItem)
                                                addedItems.add(baseSnippetItem)
                                            }

                                            is V2ImageTextSnippetDataType34 -> {
                                                // The whole list is passed once for every Type34
                                                // item. A null maxSnippetCount is treated as 2.
                                                applyMinLinesType34(
                                                    maxSnippetCount?.toFloat() ?: 2f,
                                                    it as MutableList<UniversalRvData>
                                                )
                                                addedItems.add(baseSnippetItem)
                                            }

                                            is V2ImageTextSnippetDataType19 -> {
                                                // If the list cannot be cast, an empty list is used,
                                                // so hasAnyTag sees no items.
                                                val allItemsFromList =
                                                    (it as? MutableList<UniversalRvData>) ?: ArrayList()
                                                baseSnippetItem.shouldTagInvisible =
                                                    hasAnyTag(allItemsFromList)
                                                addedItems.add(baseSnippetItem)
                                            }

                                            is ImageTextSnippetDataType14 -> {
                                                val horizontalSubtitles = baseSnippetItem.horizontalSubtitles
                                                baseSnippetItem.ratingSnippetItemData
                                                // When the item has an image URL, the size_64
                                                // dimension is passed to the measurement. Otherwise
                                                // zero is passed.
                                                val measured =
                                                    measureTwoLineWidths(
                                                        horizontalSubtitles,
                                                        if (baseSnippetItem.imageData?.url != null)
                                                            ResourceHelper.getDimension4(R.dimen.size_64)
                                                        else
                                                            ResourceHelper.getDimension4(R.dimen.dimen_0)
                                                    )

                                                // A measured value above 1 marks the matching
                                                // subtitle as multiline.
                                                baseSnippetItem.firstHorizontalSubtitleMultiline = measured.first > 1
                                                baseSnippetItem.horizontalSubtitlesInMultiLine = measured.second > 1

                                                addedItems.add(baseSnippetItem)
                                            }

                                            else -> {
                                                // Types not handled above are added unchanged.
                                                addedItems.add(baseSnippetItem)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
