/*
 * Turns a server list of SnippetResponseData into one flat ArrayList<UniversalRvData> for a
 * recycler adapter. curateSnippets walks the entries in order: it copies snippetConfig styling
 * onto each snippet, appends the top separator, dispatches on the snippet's runtime type, then
 * appends the bottom separator. List responses expand into optional placeholder, title, separator
 * and header rows plus their items, which handleGridSnippetItemList lays out or a HorizontalRvData
 * wraps as a carousel. The helpers append to the same list they are given and read data.size to
 * set positions, so the order of appends fixes those values. Many input objects are changed in
 * place.
 */
package payments.zomato.upibind.generic.curator

import android.text.TextUtils
import android.util.Base64
import android.view.Gravity
import android.view.ViewGroup
import com.application.zomato.R
import com.zomato.commons.helpers.CommonExtensions
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.UnderlineButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.data.interfaces.GridItemAware
import com.zomato.ui.atomiclib.data.interfaces.PositionAware
import com.zomato.ui.atomiclib.data.interfaces.SnapshotAware
import com.zomato.ui.atomiclib.data.interfaces.VisibleCardsAware
import com.zomato.ui.atomiclib.data.radiobutton.RadioButtonData
import com.zomato.ui.atomiclib.data.radiobutton.ZRadioButtonData
import com.zomato.ui.atomiclib.data.radiobutton.type4.RadioButton4Data
import com.zomato.ui.atomiclib.data.radiobutton.type4.ZRadioButton4Data
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemData
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemRendererData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.DummyViewData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.getDensityPixels
import com.zomato.ui.atomiclib.utils.getGravityFromString
import com.zomato.ui.atomiclib.utils.toPixels
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.SpanLayoutConfigData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutHolder
import com.zomato.ui.atomiclib.utils.rv.interfaces.BorderHolder
import com.zomato.ui.atomiclib.utils.rv.interfaces.HighlightHolder
import com.zomato.ui.atomiclib.utils.rv.interfaces.RadiusHolder
import com.zomato.ui.lib.data.dates.DatePickerType1Data
import com.zomato.ui.lib.data.ztextview.ZTextViewItemData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.organisms.separator.textseparator.ZSeparatorWithTextData
import com.zomato.ui.lib.organisms.snippets.accordion.type1.AccordionSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.data.EmptySnippetData
import com.zomato.ui.lib.organisms.snippets.image.type1.ImageSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type26.ImageTextSnippetDataType26
import com.zomato.ui.lib.organisms.snippets.imagetext.type30.ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.type32.ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.type43.ImageTextSnippetDataType43
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type26.V3ImageTextSnippetDataType26
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type27.V3ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type1.V3ImageTextSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type11.V3ImageTextSnippetDataType11
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type2.V3ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type3.V3ImageTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type1.MultilineTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type8.MultilineTextSnippetDataType8
import com.zomato.ui.lib.organisms.snippets.textbutton.type4.TextButtonSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.textfield.type4.TextFieldSnippetType4Data
import com.zomato.ui.lib.organisms.snippets.transactionDetailData.ZTransactionDetailTableViewData
import com.zomato.ui.lib.organisms.snippets.transactionTopImageViewData.ZTransactionTopImageViewData
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType2Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType4DataV2
import com.zomato.ui.lib.utils.rv.data.TextSnippetType1Data
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data
import com.zomato.ui.lib.utils.rv.data.TitleRvData

object UpiSnippetCurator {
    // region Curator generic

    @JvmStatic
    fun curateSnippets(
        snippets: List<SnippetResponseData>?,
        withGrouping: Boolean = false,
        addMarginToVisibleItemInGrid: Boolean = false,
    ): ArrayList<UniversalRvData> {
        // Single output list shared with every helper call below. Each helper appends to it and
        // many read data.size to record positions, so reordering it during the walk would make
        // positions recorded earlier stale.
        val data = ArrayList<UniversalRvData>()

        // A null input list returns an empty list. The index i counts entries of the input, not
        // rows of data; only the ActionSnippetType2Data branch uses it, to look back at the
        // previous input entry.
        snippets?.forEachIndexed { i, snippetData ->
            val snippet = snippetData.snippetData
            val layoutData = snippetData.layoutData
            // Only compared against "multi_line_text_snippet_type_1" inside the list-response
            // branch; other branches ignore it.
            val snippetType = layoutData?.snippetType

            // List responses are skipped here because their radius and highlight go onto their
            // first or last inner item, or onto the response itself, further down. Radii arrive in
            // dp and are converted with getDensityPixels. A missing config value sets the field to
            // null, replacing whatever the snippet already held.
            if (snippetData.snippetData !is SnippetItemListResponse<*>) {
                if (snippetData.snippetData is RadiusHolder) {
                    (snippetData.snippetData as RadiusHolder).topRadius = snippetData.snippetConfig?.topRadius?.getDensityPixels()?.toFloat()
                }
                if (snippetData.snippetData is RadiusHolder) {
                    (snippetData.snippetData as RadiusHolder).bottomRadius = snippetData.snippetConfig?.bottomradius?.getDensityPixels()?.toFloat()
                }
                if (snippetData.snippetData is HighlightHolder) {
                    (snippetData.snippetData as HighlightHolder).highlightData = snippetData.snippetConfig?.highlightData
                }

                // Unlike radius and highlight, a border already present on the snippet wins; the
                // config border only fills in when the snippet has none.
                if (snippetData.snippetData is BorderHolder) {
                    (snippetData.snippetData as? BorderHolder)?.border = (snippetData.snippetData as? BorderHolder)?.border ?: snippetData.snippetConfig?.border
                }
            }

            // Applied to every snippet, list responses included; the inner items of a grid receive
            // the same flag again in handleGridSnippetItemList.
            if (snippetData.snippetData is SnapshotAware) {
                (snippetData.snippetData as? SnapshotAware)?.shouldIncludeInSnapshot = snippetData.snippetConfig?.shouldIncludeInSnapshot
            }

            // Recorded before the top separator is appended. When a separator is present, this
            // value is therefore the separator's index rather than the snippet's own. For a list
            // response it is the index where its group begins.
            if (snippet is PositionAware) {
                snippet.position = data.size
            }
            // addSeparator checks the separator type again, so this outer check only saves the
            // call.
            val topSeparator = snippetData.snippetConfig?.topSeparator
            if (topSeparator?.snippetConfigSeparatorType != null) {
                addSeparator(data, snippetData.snippetConfig?.topSeparator)
            }

            // Taken after the top separator has been added. When one was added, prevData is that
            // separator. TextSnippetType1Data uses this value to decide on card-style spacing.
            val prevData = data.lastOrNull()

            // Order of the branches matters: SnippetItemListResponse and the specific types are
            // tested before the final UniversalRvData catch-all. A snippet matching none of them,
            // including one that is not UniversalRvData, adds no row, though its separators are
            // still added.
            when {
                snippet is SnippetItemListResponse<*> -> {
                    val response = snippet

                    // With no title row, the group's first inner item has to carry the highlight,
                    // rounded top and snapshot flag itself.
                    if (response.titleData == null) {
                        val firstItem = response.itemList?.let { CommonExtensions.getOrNull(0, it) } as? UniversalRvData
                        (firstItem as? BaseSnippetData)?.highlightData = snippetData.snippetConfig?.highlightData
                        (firstItem as? RadiusHolder)?.topRadius = snippetData.snippetConfig?.topRadius?.getDensityPixels()?.toFloat()
                        (firstItem as? SnapshotAware)?.shouldIncludeInSnapshot = snippetData.snippetConfig?.shouldIncludeInSnapshot
                    } else {
                        // With a title, the response keeps the top radius and highlight, and
                        // addTitleRvData later copies response.topRadius onto the TitleRvData.
                        response.topRadius = snippetData.snippetConfig?.topRadius?.getDensityPixels()?.toFloat()
                        response.highlightData = snippetData.snippetConfig?.highlightData
                    }
                    // The last inner item, at index size - 1, takes the bottom radius in both the
                    // titled and untitled cases.
                    val nextItem =
                        response.itemList?.let { CommonExtensions.getOrNull((response.itemList?.size ?: 0) - 1, it) } as? UniversalRvData

                    (nextItem as? RadiusHolder)?.bottomRadius = snippetData.snippetConfig?.bottomradius?.getDensityPixels()?.toFloat()

                    (
                        response.itemList?.let {
                            CommonExtensions.getOrNull((response.itemList?.size ?: 0) - 1, it)
                        } as? RadiusHolder
                        )?.bottomRadius = snippetData.snippetConfig?.bottomradius?.getDensityPixels()?.toFloat()

                    // Only with withGrouping and a non-null id: a DummyViewData placeholder
                    // carrying the response id is placed ahead of all of the group's rows.
                    if (response.id != null && withGrouping) {
                        data.add(
                            DummyViewData(
                                placeHolderType = "response_dummy_id_placeholder_type",
                                id = response.id,
                            ),
                        )
                    }
                    // Collects only the MultilineTextSnippetDataType1 items; inner items of any
                    // other type are left out of layoutList.
                    val layoutList: ArrayList<UniversalRvData> = ArrayList()
                    // Items are styled first but appended last, so within data this branch
                    // produces: title row, then separator, then the collected items.
                    if (snippetType == "multi_line_text_snippet_type_1") {
                        response.itemList?.forEach {
                            if (it is MultilineTextSnippetDataType1) {
                                // Gravity follows the item's title alignment. It falls back to
                                // START when the alignment is missing or getGravityFromString
                                // returns null.
                                val gravity =
                                    (it.titleData?.alignment)?.getGravityFromString()
                                        ?: Gravity.START
                                // A response background colour overrides the item's own. When the
                                // response has none, the item keeps its colour.
                                it.bgColor = response.bgColor ?: it.bgColor
                                it.layoutConfigData =
                                    LayoutConfigData(
                                        0,
                                        0,
                                        0,
                                        0,
                                        R.dimen.sushi_spacing_extra,
                                        R.dimen.sushi_spacing_extra,
                                        R.dimen.sushi_spacing_extra,
                                        R.dimen.sushi_spacing_extra,
                                        0,
                                        gravity,
                                    )
                                layoutList.add(it)
                            }
                        }

                        // The title row is skipped only when both the title text and the title
                        // image url are null or empty. Either one alone is enough to add it.
                        val isEmptyHeader = TextUtils.isEmpty(response.titleData?.text) && TextUtils.isEmpty(response.titleImage?.url)
                        if (!isEmptyHeader) {
                            val layoutConfigData = LayoutConfigData()
                            // Title rows in this branch get page-side spacing above and below, and
                            // they receive the response colour unchanged, including white.
                            layoutConfigData.marginTop = R.dimen.sushi_spacing_page_side
                            layoutConfigData.marginBottom = R.dimen.sushi_spacing_page_side
                            addTitleRvData(response, data, response.bgColor, layoutConfigData = layoutConfigData)
                        }

                        // Appended directly, without the colour and background copying that
                        // addSeparator performs.
                        response.separator?.snippetConfigSeparatorType?.let {
                            data.add(it)
                        }
                        data.addAll(layoutList)
                    } else {
                        // A background type of white, compared case-insensitively, is dropped so
                        // that the title row gets no colour; any other colour passes through.
                        // Example: type "WHITE" gives null.
                        val bgColor =
                            if ("white".equals(response.bgColor?.type, ignoreCase = true)) {
                                null
                            } else {
                                response.bgColor
                            }
                        // Here the title is added only when itemList is non-null, unlike the
                        // multiline branch. Passing 0f as custom spacing also overrides the
                        // response's own letter-spacing setting.
                        response.itemList?.let {
                            val isEmptyHeader = TextUtils.isEmpty(response.titleData?.text) && TextUtils.isEmpty(response.titleImage?.url)
                            if (!isEmptyHeader) {
                                addTitleRvData(response, data, bgColor, customHorizontalSpacing = 0f)

                                response.separator?.snippetConfigSeparatorType?.let {
                                    data.add(it)
                                }
                            }
                        }
                    }
                    // Whenever layoutData exists, every SpanLayoutHolder inner item gets a span
                    // config built from layoutType and sectionCount, whichever layout branch it
                    // takes later.
                    val config = snippetData.layoutData
                    val bgColor = response.bgColor
                    response.itemList?.forEach {
                        if (config != null && it is SpanLayoutHolder) {
                            val layoutConfig = SpanLayoutConfig.createFromData(
                                SpanLayoutConfigData(config.layoutType, config.sectionCount),
                            )

                            it.spanLayoutConfig = layoutConfig
                        }

                        // The response colour is pushed onto items only when it is set; a null
                        // colour leaves each item's own colour. ImageTextSnippetDataType32 is also
                        // assigned through its own bgColor property.
                        if (bgColor != null) {
                            if (it is BgColorAware) {
                                it.bgColor = bgColor
                            }
                            if (it is ImageTextSnippetDataType32) {
                                it.bgColor = bgColor
                            }
                        }
                    }

                    (response.header?.data as? UniversalRvData)?.let { item ->
                        (item as? PositionAware)?.position = data.size

                        // A SnippetHeaderType4DataV2 keeps its own colour if it has one and
                        // otherwise takes the response colour. Other header types are added
                        // without any colour change.
                        val bgColorv2 = if (item is SnippetHeaderType4DataV2) item.bgColor ?: response.bgColor else response.bgColor

                        // This header is added as a copy, so the header object inside the response
                        // stays unchanged. The first spacing value of the copy is micro when it
                        // ends up with a colour and femto otherwise.
                        if (item is SnippetHeaderType4DataV2) {
                            data.add(
                                item.copy(
                                    bgColor = bgColorv2,
                                    layoutConfigData = LayoutConfigData(
                                        0,
                                        0,
                                        0,
                                        0,
                                        if (bgColorv2 != null) R.dimen.sushi_spacing_micro else R.dimen.sushi_spacing_femto,
                                        R.dimen.sushi_spacing_femto,
                                        R.dimen.sushi_spacing_femto,
                                        R.dimen.sushi_spacing_femto,
                                    ),
                                ),
                            )
                        } else {
                            // Added as is. Its position was set just above from data.size, which
                            // equals the index it lands at.
                            data.add(item)
                        }
                    }

                    val bgColor2 = response.bgColor
                    response.itemList?.let { itemList ->
                        val spanLayoutType = snippetData.layoutData?.layoutType

                        // Only "carousel" wraps the items into a single horizontal row. "grid",
                        // any other layout type and a null one all go through
                        // handleGridSnippetItemList with identical arguments.
                        if (spanLayoutType == "grid") {
                            handleGridSnippetItemList(
                                snippets = itemList,
                                data = data,
                                snippetData = snippetData,
                                maxCount = response.maxCount,
                                collapsedCount = snippetData.layoutData?.collapsedCount,
                                sectionCount = snippetData.layoutData?.sectionCount,
                                addMarginToVisibleItemInGrid = addMarginToVisibleItemInGrid,
                                id = response.id,
                            )
                        } else if (spanLayoutType == "carousel") {
                            // map returns the same objects after setting visibleCards on them in
                            // place. For V3ImageTextSnippetDataType3 and
                            // V3ImageTextSnippetDataType26 the value is raised by 0.001, so 2.5
                            // becomes 2.501. A null visibleCards stays null.
                            val updatedResponseItemList = itemList.map { item ->
                                if (item is V3ImageTextSnippetDataType3 || item is V3ImageTextSnippetDataType26) {
                                    (item as? VisibleCardsAware)?.visibleCards =
                                        snippetData.layoutData?.visibleCards?.let {
                                            it + 0.001f
                                        }
                                } else {
                                    (item as? VisibleCardsAware)?.visibleCards = snippetData.layoutData?.visibleCards
                                }
                                item
                            }

                            val firstItem = CommonExtensions.getOrNull(0, updatedResponseItemList) as? UniversalRvData

                            // The whole item list becomes one HorizontalRvData row carrying the
                            // config's radii, highlight and offset flag. Its load-more state
                            // starts at FINISHED, and its position is set to its own index in
                            // data.
                            HorizontalRvData(
                                horizontalListItems = updatedResponseItemList,
                                bgColor = bgColor2,
                                id = snippetData.loadMoreConfig?.api?.id ?: "",
                                loadMoreConfig = snippetData.loadMoreConfig,
                                loadMoreRequestState = UniversalAdapter.LoadMoreRequestState.FINISHED,
                                topRadius = snippetData.snippetConfig?.topRadius?.getDensityPixels()?.toFloat(),
                                bottomRadius = snippetData.snippetConfig?.bottomradius?.getDensityPixels()?.toFloat(),
                                highlightData = snippetData.snippetConfig?.highlightData,
                                shouldRemoveOffset = snippetData.snippetConfig?.shouldRemoveOffset,
                            ).apply { position = data.size }.run { data.add(this) }
                        } else {
                            handleGridSnippetItemList(
                                snippets = itemList,
                                data = data,
                                snippetData = snippetData,
                                maxCount = response.maxCount,
                                collapsedCount = snippetData.layoutData?.collapsedCount,
                                sectionCount = snippetData.layoutData?.sectionCount,
                                addMarginToVisibleItemInGrid = addMarginToVisibleItemInGrid,
                                id = response.id,
                            )
                        }
                    }
                }
                snippet is TextButtonSnippetDataType4 -> {
                    data.add(snippet)
                }

                // The offset flag comes from snippetConfig and replaces any value the snippet
                // already had, null included.
                snippet is EmptySnippetData -> {
                    snippet.shouldRemoveOffset = snippetData.snippetConfig?.shouldRemoveOffset
                    data.add(snippet)
                }

                snippet is SnippetHeaderType4DataV2 -> {
                    snippet.bgColor = snippet.bgColor ?: snippet.bgColor
                    data.add(snippet)
                }

                // Rebuilt as a ZButtonItemRendererData, followed by an optional text row for the
                // title beneath the button.
                snippet is ActionSnippetType2Data -> {
                    // Looks at the previous entry of the input list, not of data. Consecutive
                    // action snippets are therefore detected even when separators sit between them
                    // in data.
                    val prevSnippet = CommonExtensions.getOrNull(i - 1, snippets) as? SnippetResponseData
                    val buttonData = snippet.buttonData
                    val itemType = buttonData?.type
                    val itemSize = buttonData?.size
                    // Missing button text becomes an empty TextData. A missing colour falls back
                    // to ColorData("red", "500").
                    val itemText = TextData(text = buttonData?.text ?: "")
                    val itemLeftIcon = buttonData?.prefixIcon
                    val itemClickAction = buttonData?.clickAction
                    val itemColorData = buttonData?.color ?: ColorData("red", "500")
                    // Only isActionDisabled == 1 disables the button; null or any other value
                    // leaves it enabled.
                    val itemEnabled = !(buttonData?.isActionDisabled == 1)
                    val itemRightIcon = buttonData?.suffixIcon
                    val subTextData = buttonData?.subtext ?: ""
                    val subTextItem = TextData(subTextData, null, TextSizeData("medium", "100"))

                    // The first action snippet of a run gets surrounding spacing. One that
                    // directly follows another in the input gets a default LayoutConfigData. The
                    // second spacing value drops from base to macro when a title row will follow.
                    val buttonLayoutConfigData = if (prevSnippet?.snippetData is ActionSnippetType2Data) {
                        LayoutConfigData()
                    } else {
                        LayoutConfigData(
                            R.dimen.sushi_spacing_base,
                            if (snippet.titleData != null) {
                                R.dimen.sushi_spacing_macro
                            } else {
                                R.dimen.sushi_spacing_base
                            },
                            R.dimen.sushi_spacing_base,
                            R.dimen.sushi_spacing_base,
                        )
                    }

                    val zButtonData = ZButtonItemData(
                        buttonType = itemType,
                        widthType = ViewGroup.LayoutParams.MATCH_PARENT,
                        heightType = ViewGroup.LayoutParams.WRAP_CONTENT,
                        buttonDimension = itemSize,
                        text = itemText,
                        prefixIcon = itemLeftIcon,
                        suffixIcon = itemRightIcon,
                        clickAction = itemClickAction,
                        subtext = subTextItem,
                        buttonColor = itemColorData,
                        isEnabled = itemEnabled,
                        underlineButtonData = buttonData?.underlineData ?: UnderlineButtonData(),
                        layoutConfigData = buttonLayoutConfigData,
                    )

                    // The renderer takes the snippet's background colour. Tracking data from the
                    // button is stored on it, and its radii are copied from the snippet rather
                    // than read from snippetConfig.
                    val item = ZButtonItemRendererData(
                        zButtonItemData = zButtonData,
                        bgColor = snippet.bgColor,
                    )

                    buttonData?.let { item.extractAndSaveBaseTrackingData(it) }
                    item.topRadius = snippet.topRadius
                    item.bottomRadius = snippet.bottomRadius
                    data.add(item)

                    // The title row is appended after the button, so it renders below it. The
                    // title's alignment fills both gravity slots, defaulting to START.
                    snippet.titleData?.let {
                        val gravity =
                            it.alignment?.getGravityFromString()
                                ?: Gravity.START
                        val titleItemData = ZTextData.create(12, it)
                        val titleLayoutConfigData = LayoutConfigData(
                            0,
                            R.dimen.sushi_spacing_base,
                            R.dimen.sushi_spacing_base,
                            R.dimen.sushi_spacing_base,
                            0,
                            0,
                            0,
                            0,
                            gravity,
                            gravity,
                        )

                        data.add(
                            ZTextViewItemData(
                                textData = titleItemData,
                                textColorAttr = android.R.attr.textColorPrimary,
                                layoutConfigData = titleLayoutConfigData,
                            ).run { ZTextViewItemRendererData(this) },
                        )
                    }
                }

                // Width and height come from the same dimension resource, so the top image is
                // square in pixels.
                snippet is ZTransactionTopImageViewData -> {
                    snippet.imageWidth =
                        ResourceHelper.getDimensionPixelSize(R.dimen.size_44)
                    snippet.imageHeight =
                        ResourceHelper.getDimensionPixelSize(R.dimen.size_44)
                    data.add(snippet)
                }

                snippet is ZTransactionDetailTableViewData -> {
                    data.add(snippet)
                }

                // Rebuilt as one ZTextViewItemRendererData holding a title row and a subtitle row.
                // Each row takes gravity from its own alignment, defaulting to START.
                snippet is TextSnippetType1Data -> {
                    val gravity =
                        (snippet.titleData?.alignment)?.getGravityFromString()
                            ?: Gravity.START
                    val gravityStartEnd =
                        (snippet.subtitle1Data?.alignment)?.getGravityFromString()
                            ?: Gravity.START
                    val isMarkdown = snippet.titleData?.isMarkdown?.toInt() ?: 0
                    // Card-style spacing applies when the last row already in data is an
                    // ImageTextSnippetDataType43 or a button renderer. When a top separator was
                    // just added, prevData is that separator and this is false.
                    val isCardView = prevData is ImageTextSnippetDataType43 || prevData is ZButtonItemRendererData

                    val titleItemData = ZTextData.create(25, snippet.titleData)
                    // In card view, the title's second spacing drops from base to femto.
                    val verticalMargin =
                        if (isCardView) R.dimen.sushi_spacing_femto else R.dimen.sushi_spacing_base
                    val titleTextViewData = ZTextViewItemData(
                        textData = titleItemData,
                        textColorAttr = android.R.attr.textColorPrimary,
                        layoutConfigData = LayoutConfigData(
                            0,
                            0,
                            0,
                            0,
                            R.dimen.sushi_spacing_base,
                            verticalMargin,
                            R.dimen.sushi_spacing_base,
                            R.dimen.sushi_spacing_base,
                            gravity,
                            gravity,
                        ),
                    )

                    val subtitleData = ZTextData.create(13, snippet.subtitle1Data)
                    // In card view, the subtitle margins become micro and base instead of macro
                    // for both.
                    val topMargin = if (isCardView) {
                        R.dimen.sushi_spacing_micro
                    } else {
                        R.dimen.sushi_spacing_macro
                    }
                    val bottomMargin = if (isCardView) {
                        R.dimen.sushi_spacing_base
                    } else {
                        R.dimen.sushi_spacing_macro
                    }
                    val subtitleTextViewData = ZTextViewItemData(
                        textData = subtitleData,
                        textColorAttr = android.R.attr.textColorPrimary,
                        layoutConfigData = LayoutConfigData(
                            topMargin,
                            bottomMargin,
                            0,
                            0,
                            0,
                            0,
                            0,
                            0,
                            gravityStartEnd,
                            gravityStartEnd,
                        ),
                    )

                    val bgColor = snippet.bgColor
                    var bgColorInternal: ZColorData? = null
                    snippet.bgColor?.let {
                        bgColorInternal = ZColorData.create(colorData = it)
                    }
                    // Style and identity fields are copied straight from the snippet. cornerRadius
                    // is only converted to Float, with no pixel conversion, unlike
                    // addTextSnippetType3Data, which applies toPixels.
                    val borderColor = snippet.borderColor
                    val cornerRadius = snippet.cornerRadius?.toFloat()
                    val id = snippet.id
                    val hash = snippet.comparisonHash
                    val identificationData = snippet.identificationData
                    val topRadius = snippet.topRadius
                    val bottomRadius = snippet.bottomRadius

                    val rendererData =
                        ZTextViewItemRendererData(
                            textViewItemData = titleTextViewData,
                            subtitleTextViewItemData = subtitleTextViewData,
                            bgColor = bgColor,
                            id = id,
                            comparisonHash = hash,
                            borderColor = borderColor,
                            cornerRadiusData = cornerRadius,
                            topRadius = topRadius,
                            bottomRadius = bottomRadius,
                            identificationData = identificationData,
                        )

                    data.add(rendererData)
                }

                snippet is TextSnippetType3Data -> {
                    addTextSnippetType3Data(data, snippet)
                }

                // The text field gets page-side spacing on both sides and base spacing above and
                // below. The getters return dimension resource ids, not pixel values.
                snippet is TextFieldSnippetType4Data -> {
                    snippet.spacingConfiguration = object : SpacingConfiguration {
                        override val leftSpacing: Int get() = R.dimen.sushi_spacing_page_side
                        override val topSpacing: Int get() = R.dimen.sushi_spacing_base
                        override val rightSpacing: Int get() = R.dimen.sushi_spacing_page_side
                        override val bottomSpacing: Int get() = R.dimen.sushi_spacing_base
                    }
                    data.add(snippet)
                }

                // addMultilineSnippetType7Data sets the spacing on this snippet and then appends
                // it.
                snippet is MultilineTextSnippetDataType8 -> {
                    addMultilineSnippetType7Data(data, snippet)
                }

                snippet is AccordionSnippetDataType1 -> {
                    data.add(snippet)
                }

                snippet is DatePickerType1Data -> {
                    addDatePickerType1Data(data, snippet)
                }

                // Catch-all for any remaining row type, which is added unchanged.
                snippet is UniversalRvData -> {
                    data.add(snippet)
                }
            }

            // Added after whatever the branch produced, even when that branch added nothing.
            val bottomSeparator = snippetData.snippetConfig?.bottomSeparator
            if (bottomSeparator?.snippetConfigSeparatorType != null) {
                addSeparator(
                    data,
                    snippetData.snippetConfig?.bottomSeparator,
                )
            }
        }

        return data
    }

    // endregion

    // region Grid layout curator
    @JvmStatic
    fun handleGridSnippetItemList(
        snippets: List<UniversalRvData>,
        data: ArrayList<UniversalRvData>,
        snippetData: SnippetResponseData,
        maxCount: Int?,
        collapsedCount: Int?,
        sectionCount: Int?,
        addMarginToVisibleItemInGrid: Boolean,
        id: String?,
    ) {
        // Appends one list response's items to data in two passes. The first pass marks grid items
        // with row flags and sets positions. The second appends at most min(maxCount,
        // collapsedCount) items, styling some types along the way. A null count means no limit
        // from it.
        snippets.forEachIndexed { index, item ->
            if (item is GridItemAware) {
                item.apply {
                    isGridItem = true
                    // sectionCount is used as the number of items per row, defaulting to 1. With 5
                    // items and 2 per row, indices 0 and 1 are first-row items. The last row holds
                    // indices where 5 - 2 <= index, that is 3 and 4, so index 2 is neither. The
                    // stored sectionCount defaults to 0 instead.
                    isFirstRowItem = index < (sectionCount ?: 1)
                    isLastRowItem = !(snippets.size - (sectionCount ?: 1) > index)
                    totalGridItems = snippets.size
                    this.sectionCount = sectionCount ?: 0
                }
            }
            if (item is PositionAware) {
                // Nothing is appended during this pass, so every PositionAware item receives the
                // same value: the size of data before the first grid item.
                item.position = data.size
            }
        }

        snippets.forEachIndexed { index, item ->
            if (index <= (maxCount ?: Int.MAX_VALUE) - 1) {
                if (index <= (collapsedCount ?: Int.MAX_VALUE) - 1) {
                    // Radii from snippetConfig are set on each RadiusHolder item only when
                    // layoutData has more than one section; then every appended item gets both the
                    // top and bottom radius.
                    if (item is RadiusHolder &&
                        ((snippetData.layoutData?.sectionCount ?: 1) > 1)
                    ) {
                        item.topRadius = snippetData.snippetConfig?.topRadius?.getDensityPixels()?.toFloat()
                        item.bottomRadius = snippetData.snippetConfig?.bottomradius?.getDensityPixels()?.toFloat()
                    }
                    (item as? SnapshotAware)?.shouldIncludeInSnapshot = snippetData.snippetConfig?.shouldIncludeInSnapshot

                    when {
                        // region RadioButton2
                        item is RadioButtonData -> {
                            (data.lastOrNull() as? TitleRvData)?.spacingConfiguration = object : SpacingConfiguration {
                                override val leftSpacing: Int get() = R.dimen.sushi_spacing_page_side
                                override val topSpacing: Int get() = R.dimen.sushi_spacing_base
                                override val rightSpacing: Int get() = R.dimen.sushi_spacing_page_side
                                override val bottomSpacing: Int get() = R.dimen.dimen_0
                            }

                            // The raw item is wrapped together with the response id. Radii and
                            // colour are copied across because the wrapper, not the raw item, is
                            // what goes into data.
                            val config = ZRadioButtonData(item, id)
                            config.layoutConfigData =
                                LayoutConfigData(
                                    0,
                                    0,
                                    R.dimen.sushi_spacing_macro,
                                    R.dimen.sushi_spacing_page_side,
                                )
                            config.topRadius = item.topRadius
                            config.bottomRadius = item.bottomRadius
                            config.bgColor = item.bgColor
                            data.add(config)
                        }
                        // endregion

                        // region RadioButton4Data
                        item is RadioButton4Data -> {
                            // height is derived from the width and the aspect ratio
                            item.imageData?.let { imageData ->
                                val width = item.imageData?.width?.toInt()
                                // Height = width / aspectRatio, truncated to Int. Example: width
                                // 300 and ratio 1.5 give 200. A ratio of zero or below, a missing
                                // ratio or a missing width sets height to null, replacing any
                                // height already given.
                                var aspectRatio: Number? = item.imageData?.aspectRatio
                                if (aspectRatio != null && aspectRatio.toFloat() <= 0f) {
                                    aspectRatio = null
                                }
                                imageData.height = if (width != null && aspectRatio != null) {
                                    (width / aspectRatio.toFloat()).toInt()
                                } else {
                                    null
                                }
                            }
                            // Title and subtitle are built with fixed text styles, the subtitle
                            // using the sushi_grey_700 colour. isSelected is true only when
                            // isDefaultSelected is exactly true. Tracking data from the raw item
                            // is stored on the wrapper.
                            val config =
                                ZRadioButton4Data(
                                    id = item.id,
                                    titleData = ZTextData.create(35, item.titleData),
                                    subtitleData = ZTextData.create(22, item.subtitleData, textColor = R.color.sushi_grey_700),
                                    imageData = ZImageData.create(item.imageData),
                                    isSelected = item.isDefaultSelected == true,
                                    clickAction = item.clickAction,
                                )
                            config.extractAndSaveBaseTrackingData(item)
                            data.add(config)
                        }
                        // endregion

                        // region ImageTextSnippetDataType32
                        item is ImageTextSnippetDataType32 -> {
                            item.buildContinousText = true
                            data.add(item)
                        }
                        // endregion

                        // region V3ImageTextSnippetDataType27
                        item is V3ImageTextSnippetDataType27 -> {
                            // height is derived from the width and the aspect ratio
                            item.imageData?.let { imageData ->
                                val width = item.imageData?.width?.toInt()
                                // Same height rule as for RadioButton4Data: width 160 and ratio
                                // 0.8 give 200. Non-positive or missing values leave the height
                                // null.
                                var aspectRatio: Number? = item.imageData?.aspectRatio
                                if (aspectRatio != null && aspectRatio.toFloat() <= 0f) {
                                    aspectRatio = null
                                }
                                imageData.height = if (width != null && aspectRatio != null) {
                                    (width / aspectRatio.toFloat()).toInt()
                                } else {
                                    null
                                }
                            }
                            item.layoutConfigData = LayoutConfigData(
                                0,
                                0,
                                0,
                                0,
                                R.dimen.sushi_spacing_page_side,
                                R.dimen.sushi_spacing_page_side,
                                R.dimen.sushi_spacing_macro,
                                R.dimen.sushi_spacing_page_side,
                            )
                            data.add(item)
                        }
                        // endregion

                        // region V3ImageTextSnippetDataType2
                        item is V3ImageTextSnippetDataType2 -> {
                            item.shouldShowMargin = true
                            data.add(item)
                        }
                        // endregion

                        // region V3ImageTextSnippetType1Data
                        item is V3ImageTextSnippetType1Data -> {
                            // Bottom spacing is micro when the item directly follows a title row
                            // in data, and base otherwise. After the first item of a group the
                            // previous row is the previous item, so the remaining items get base.
                            val spacingConfiguration =
                                if (data.size > 0 && data[data.size - 1] is TitleRvData) {
                                    getSpacingConfiguration(R.dimen.sushi_spacing_micro)
                                } else {
                                    getSpacingConfiguration(R.dimen.sushi_spacing_base)
                                }
                            item.spacingConfiguration = spacingConfiguration
                            data.add(item)
                        }
                        // endregion

                        // region V3ImageTextSnippetDataType11
                        item is V3ImageTextSnippetDataType11 -> {
                            item.shouldRemoveStateListAnimator = true
                            data.add(item)
                        }
                        // endregion

                        // region ImageTextSnippetDataType30
                        item is ImageTextSnippetDataType30 -> {
                            // Runs only when the image has a height. That height in dp is
                            // truncated to a whole number and converted to pixels for imageHeight;
                            // the width is height / ratio. Example: height 60.8 becomes 60, and
                            // ratio 2 gives width 30 dp before conversion. A ratio of zero or
                            // below leaves imageWidth unchanged.
                            item.imageData?.height?.let {
                                val heightValue = it.toInt().toFloat()
                                item.imageHeight = dpToPx(ResourceHelper.getContext(), heightValue).toInt()
                                item.imageData?.apply {
                                    var aspectRatio: Number? = this.aspectRatio
                                    if (aspectRatio?.toFloat()?.let { ratio -> ratio > 0f } == false) {
                                        aspectRatio = null
                                    }
                                    aspectRatio?.let { ratio ->
                                        item.imageWidth = dpToPx(ResourceHelper.getContext(), heightValue / ratio.toFloat()).toInt()
                                    }
                                }
                            }

                            item.spacingConfiguration = getSpacingConfiguration(R.dimen.sushi_spacing_micro)
                            data.add(item)
                            // The item's own bottom separator is appended right after it, with
                            // colours copied onto the separator type object. Unlike addSeparator,
                            // a title on this separator does not produce a text separator.
                            item.bottomSeparator?.snippetConfigSeparatorType?.let { separator ->
                                separator.colorData = item.bottomSeparator?.colorData
                                separator.bgColor = item.bottomSeparator?.bgColor
                                data.add(separator)
                            }
                        }
                        // endregion

                        // region ImageTextSnippetDataType43
                        item is ImageTextSnippetDataType43 -> {
                            // Same steps as for type 30, except that the width is height * ratio
                            // and the ratio is also stored. Height 40 dp and ratio 1.5 give width
                            // 60 dp before conversion.
                            item.imageData?.height?.let {
                                val heightValue = it.toInt().toFloat()
                                item.imageHeight = dpToPx(ResourceHelper.getContext(), heightValue).toInt()
                                item.imageData?.apply {
                                    var aspectRatio: Number? = this.aspectRatio
                                    if (aspectRatio?.toFloat()?.let { ratio -> ratio > 0f } == false) {
                                        aspectRatio = null
                                    }
                                    aspectRatio?.let { ratio ->
                                        item.imageWidth = dpToPx(ResourceHelper.getContext(), heightValue * ratio.toFloat()).toInt()
                                        item.imageAspectRatio = ratio.toFloat()
                                    }
                                }
                            }

                            // Base64.decode throws IllegalArgumentException on malformed input.
                            // Nothing here catches it, so such input ends the whole curateSnippets
                            // call.
                            item.imageData?.encodedData?.let { // handle encoded images for Base64
                                item.decodedData = Base64.decode(it, Base64.DEFAULT)
                            }
                            data.add(item)
                        }
                        // endregion

                        // region ImageTextSnippetDataType26
                        item is ImageTextSnippetDataType26 -> {
                            data.add(item)
                        }
                        // endregion

                        // region ImageSnippetDataType1
                        item is ImageSnippetDataType1 -> {
                            data.add(item)
                        }
                        // endregion

                        else -> {
                            data.add(item)
                        }
                    }
                    // Separators between items are added only when the caller asks for them and
                    // the config has a bottom separator. The test compares against the full list
                    // size, so with 6 items and maxCount 4 a separator still follows the fourth.
                    // The same separator object is appended each time.
                    if (index < snippets.size - 1) {
                        if (addMarginToVisibleItemInGrid) {
                            if (snippetData.snippetConfig?.bottomSeparator?.snippetConfigSeparatorType != null) {
                                addSeparator(data, snippetData.snippetConfig?.bottomSeparator)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds a SpacingConfiguration with macro spacing left and right, dimen_0 at the top and the
     * given bottom spacing. All values are dimension resource ids, returned by getters that read
     * the captured locals.
     */
    @JvmStatic
    fun getSpacingConfiguration(bottomSpacing: Int): SpacingConfiguration {
        val leftSpacing = R.dimen.sushi_spacing_macro
        val rightSpacing = R.dimen.sushi_spacing_macro
        val topSpacing = R.dimen.dimen_0
        return object : SpacingConfiguration {
            override val leftSpacing: Int get() = leftSpacing
            override val rightSpacing: Int get() = rightSpacing
            override val bottomSpacing: Int get() = bottomSpacing
            override val topSpacing: Int get() = topSpacing
        }
    }
    // endregion

    // region Separator curator
    @JvmStatic
    fun addSeparator(
        data: ArrayList<UniversalRvData>,
        separator: SnippetConfigSeparator?,
    ) {
        // A separator without a type adds nothing. A non-empty title turns the whole config into a
        // ZSeparatorWithTextData. Otherwise the type object itself is recoloured and appended, so
        // repeated calls with one config mutate and append the same instance.
        if (separator?.snippetConfigSeparatorType == null) {
            return
        }

        if (!separator.title?.text.isNullOrEmpty()) {
            data.add(ZSeparatorWithTextData(separator))
        } else {
            separator.snippetConfigSeparatorType?.let {
                it.colorData = separator.colorData
                it.bgColor = separator.bgColor
                data.add(it)
            }
        }
    }
    // endregion

    // region Title Data Curator
    @JvmStatic
    fun addTitleRvData(
        response: SnippetItemListResponse<*>,
        data: ArrayList<UniversalRvData>,
        bgColor: ColorData? = null,
        customHorizontalSpacing: Float? = null,
        layoutConfigData: LayoutConfigData? = null,
    ) {
        // Appends one TitleRvData whose position is its own index in data. For letter spacing, a
        // custom value wins, even 0f. Otherwise it is 0 when letterSpacingDisabled is true, and
        // the letter_spacing_2 dimension in every other case, null included. topRadius comes from
        // the response, which curateSnippets fills in for titled lists.
        data.add(
            TitleRvData(
                titleData = response.titleData,
                subtitleData = response.subtitleData,
                buttonData = response.rightButton,
                titleImage = response.titleImage,
                letterSpacing =
                customHorizontalSpacing ?: if (response.letterSpacingDisabled == true) {
                    0f
                } else {
                    ResourceHelper.getFloatValue(R.dimen.letter_spacing_2)
                },
                verticalSubtitles = response.verticalSubtitles,
                id = response.id,
                bgColor = bgColor,
                layoutConfigData = layoutConfigData,
                position = data.size,
                spaceTop = R.dimen.sushi_spacing_extra,
                topRadius = response.topRadius,
                bottomRadius = response.bottomRadius,
            ),
        )
    }
    // endregion

    @JvmStatic
    fun addDatePickerType1Data(data: ArrayList<UniversalRvData>, datePickerType1Data: DatePickerType1Data) {
        // The date picker gets page-side spacing on both sides, dimen_0 on top and base below,
        // plus page-side values in its layout config, and is then appended.
        datePickerType1Data.spacingConfiguration = object : SpacingConfiguration {
            override val leftSpacing: Int get() = R.dimen.sushi_spacing_page_side
            override val topSpacing: Int get() = R.dimen.dimen_0
            override val rightSpacing: Int get() = R.dimen.sushi_spacing_page_side
            override val bottomSpacing: Int get() = R.dimen.sushi_spacing_base
        }
        datePickerType1Data.layoutConfigData = LayoutConfigData(
            0,
            0,
            0,
            0,
            R.dimen.sushi_spacing_page_side,
            R.dimen.sushi_spacing_page_side,
        )

        data.add(datePickerType1Data)
    }

    @JvmStatic
    fun addMultilineSnippetType7Data(data: ArrayList<UniversalRvData>, multilineTextSnippetDataType8: MultilineTextSnippetDataType8) {
        // Same spacing as the date picker: page-side on both sides, dimen_0 on top and base below.
        // No layout config is set.
        multilineTextSnippetDataType8.spacingConfiguration = object : SpacingConfiguration {
            override val leftSpacing: Int get() = R.dimen.sushi_spacing_page_side
            override val topSpacing: Int get() = R.dimen.dimen_0
            override val rightSpacing: Int get() = R.dimen.sushi_spacing_page_side
            override val bottomSpacing: Int get() = R.dimen.sushi_spacing_base
        }
        data.add(multilineTextSnippetDataType8)
    }

    @JvmStatic
    fun addTextSnippetType3Data(data: ArrayList<UniversalRvData>, textSnippetType3Data: TextSnippetType3Data) {
        // Converted to a ZTextViewItemRendererData. The single cornerRadius is converted with
        // toPixels and used for both the top and bottom radius; a null cornerRadius leaves both
        // null.
        val gravity = textSnippetType3Data.titleData?.alignment?.getGravityFromString() ?: Gravity.START
        val titleItemData = ZTextData.create(
            25,
            textSnippetType3Data.titleData,
        )
        val layoutConfigData =
            LayoutConfigData(
                0,
                0,
                0,
                0,
                R.dimen.sushi_spacing_femto,
                R.dimen.sushi_spacing_femto,
                R.dimen.sushi_spacing_base,
                R.dimen.sushi_spacing_base,
                gravity,
                gravity,
            )

        val textViewItemData = ZTextViewItemData(
            textData = titleItemData,
            textColorAttr = android.R.attr.textColorPrimary,
            layoutConfigData = layoutConfigData,
        )
        data.add(
            ZTextViewItemRendererData(
                textViewItemData = textViewItemData,
                bgColor = textSnippetType3Data.bgColor,
                topRadius = textSnippetType3Data.cornerRadius?.toPixels()?.toFloat(),
                bottomRadius = textSnippetType3Data.cornerRadius?.toPixels()?.toFloat(),
            ),
        )
    }
}
