package com.library.zomato.ordering.searchv14.source.curators

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.crystal.data.ResourceUtils
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.radiobutton.RadioButtonData
import com.zomato.ui.atomiclib.data.radiobutton.ZRadioButtonData
import com.zomato.ui.atomiclib.data.radiobutton.type3.RadioButton3Data
import com.zomato.ui.atomiclib.data.zbutton.ZCollapsibleButtonRendererData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.DummyViewData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.getDensityPixels
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.interfaces.BorderHolder
import com.zomato.ui.atomiclib.utils.rv.interfaces.RadiusHolder
import com.zomato.ui.lib.data.textfield.FormFieldData
import com.zomato.ui.lib.organisms.snippets.calculation.ZCalculationsSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.footer.FooterSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type1.TagLayoutDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type5.TagLayoutDataType5
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type9.V2ImageTextSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.V2ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.V2ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type55.V2ImageTextSnippetDataType55
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type55.ZV2ImageTextSnippetDataType55
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type63.V2ImageTextSnippetType63Data
import com.zomato.ui.lib.organisms.snippets.models.BottomImageSubtitleRendererData
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.organisms.snippets.rescards.ResBottomContainer
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.rv.data.TitleRvData

/**
 * Turns one snippet section from a search response into flat rows for a list, setting borders and
 * radii on the items in place.
 */
object SearchSnippetCurator {

    @JvmField
    val cachedItems = arrayListOf<Any>()

    /**
     * Appends this section's rows to universalList and mutates snippetData's items. position is
     * used only as a fallback identifier for the collapse button.
     */
    fun curateSnippet(snippetType: String?,
                      snippetData: SnippetItemListResponse,
                      data: SnippetResponseData,
                      universalList: ArrayList<Any?>,
                      position: Int,
                      isTopicPage: Boolean,
                      checkIfAllvals: Boolean) {
        val borderData = data.snippetConfig?.border
        // The block after ?: runs only when titleData is null. The title lambda ends in an
        // assignment, so let yields Unit rather than null, and the first-item branch is skipped
        // whenever a title exists.
        var topPartInjectedToATrackingLayout = false
        (snippetData.titleData?.let {
            // topRadius and bottomradius are converted to pixels with getDensityPixels, and null
            // stays null.
            snippetData.topRadius = data.snippetConfig?.topRadius?.getDensityPixels()?.toFloat()
            snippetData.highlightData = data.snippetConfig?.highlightData
            borderData?.let { border ->
                snippetData.border = Border(border.width,
                    border.colors,
                    border.radius,
                    Border.Config(border.config?.left,
                        border.config?.top,
                        border.config?.right,
                        false),
                    border.type)
            }
            // Records that the title row, not the first item, carries the top radius and top edge.
            // The middle-border loop reads this flag.
            topPartInjectedToATrackingLayout = true
        } ?: snippetData.itemList?.getOrNull(0)?.let { item ->
            (item as? BaseSnippetData)?.let {
                it.topRadius = data.snippetConfig?.topRadius?.getDensityPixels()?.toFloat()
                it.highlightData = data.snippetConfig?.highlightData
                borderData?.let { border ->
                    it.border = Border(border.width,
                        border.colors,
                        border.radius,
                        Border.Config(border.config?.left,
                            border.config?.top,
                            border.config?.right,
                            false),
                        border.type)
                }
            }
        })

        // Middle items keep only their side borders
        snippetData.itemList?.forEachIndexed { index, i ->
            if (index != (snippetData.itemList?.size?.minus(1) ?: -1) && (topPartInjectedToATrackingLayout || index != 0)) {
                (i as? BorderHolder)?.apply {
                    // With a title row the first item counts as a middle item, because the title
                    // already carries the top edge. Without a title, index 0 is skipped so the top
                    // edge set above stays. The last item is always left to the step below. When
                    // borderData is null, items keep their own border.
                    borderData?.let { border ->
                        this.border = Border(border.width,
                            border.colors,
                            border.radius,
                            Border.Config(border.config?.left,
                                false,
                                border.config?.right,
                                false),
                            border.type)
                    }
                }
            }
        }

        (snippetData.itemList?.getOrNull((snippetData.itemList?.size ?: 0) - 1) as? BaseSnippetData)?.let {
            it.bottomRadius = data.snippetConfig?.bottomradius?.getDensityPixels()?.toFloat()
            // Edges already set on this item win over the config, including an explicit false, and
            // only the bottom edge comes from the config. Example: a one-item list with no title
            // gets its top edge from the first-item step and is skipped as a middle item, so it
            // ends with all four config edges. An item with no border of its own takes left, top
            // and right from the config.
            borderData?.let { border ->
                it.border = Border(border.width,
                    border.colors,
                    border.radius,
                    Border.Config(it.border?.config?.left ?: border.config?.left,
                        it.border?.config?.top ?: border.config?.top,
                        it.border?.config?.right ?: border.config?.right,
                        border.config?.bottom),
                    border.type)
            }
        }


        // Form fields inside the snippet take the snippet's id. Without a snippet id they keep
        // their own.
        snippetData.id?.let { id ->
            snippetData.itemList?.filterIsInstance<FormFieldData>()?.forEach { formFieldData ->
                formFieldData.id = id
            }
        }
        updateSnippetResponseData(data)
        val hasListAction = snippetData.listAction != null
        // Created only when listAction is set. Otherwise null is passed to the rows below.
        val listActionLiveData = if (hasListAction) MutableLiveData<Boolean>() else null

        // Topic pages get a placeholder row carrying the response id ahead of this snippet's rows.
        if (snippetData.id != null && isTopicPage) {
            universalList.add(DummyViewData(dummyViewID = "response_dummy_id_placeholder_type",
                responseId = snippetData.id))
        }

        // Bottom containers are shown only if at least one item has content for them
        if (snippetData.itemList?.getOrNull(0) is V2ImageTextSnippetDataType40) {
            // Checked only when the first item is type 40. A single type 40 item with a bottom
            // title or a top-container bottom separator turns the bottom container on for every
            // type 40 item, so all of them share one setting.
            val isSeeMoreRequired = snippetData.itemList?.firstOrNull { item ->
                (item as? V2ImageTextSnippetDataType40)?.bottomContainer?.titleData != null ||
                    (item as? V2ImageTextSnippetDataType40)?.topContainer?.bottomSeparator != null
            } != null

            snippetData.itemList?.forEach { item ->
                if (item is V2ImageTextSnippetDataType40) item.shouldShowBottomContainer =
                    isSeeMoreRequired
            }
        }
        when (snippetType) {
            "calculation_snippet_type_1" -> {
                val items = ArrayList<UniversalRvData>()

                (snippetData.itemList as? ArrayList<UniversalRvData>)?.run {
                    items.addAll(this)
                }

                // A title row is added when the title has text, or when it has none but the title
                // image has a non-empty url. The calculation row is added even when itemList is
                // not an ArrayList, with no items.
                if (TextUtils.isEmpty(snippetData.titleData?.text)) {
                    snippetData.titleImage?.let {
                        val imageUrl: String? = it.url

                        if (!TextUtils.isEmpty(imageUrl)) {
                            addTitleRvSnippet(snippetData,
                                universalList,
                                snippetData.bgColor)
                        }
                    }
                } else {
                    addTitleRvSnippet(snippetData,
                        universalList,
                        snippetData.bgColor)
                }

                universalList.add(ZCalculationsSnippetDataType1(items, snippetData.bgColor))
            }
            "tag_layout_type_1" -> {
                val tags = ArrayList<TagData>()

                (snippetData.itemList as? ArrayList<TagData>)?.run {
                    tags.addAll(this)
                }

                // The title row appears if any of title, subtitle or right button is present.
                if (snippetData.titleData != null || snippetData.subtitleData != null || snippetData.rightButton != null) {
                    addTitleRvSnippet(snippetData,
                        universalList,
                        snippetData.bgColor,
                        shouldTrackApiFailure = listActionLiveData)
                }

                universalList.add(TagLayoutDataType1(tags, snippetData.bgColor))
            }
            "media_snippet_type_1" -> {
                curateSnippetItems(snippetData, data, universalList, listActionLiveData)
            }
            "ticker_snippet_type_1" -> {
                // Only ResBottomContainer items are kept, and a null itemList passes null.
                universalList.add(BottomImageSubtitleRendererData(
                    snippetData.itemList?.filterIsInstance(ResBottomContainer::class.java)))
            }

            "info_rail_type_3" -> {
                addInfoRailType3(snippetData, data, universalList)
            }

            "info_rail_type_8" -> {
                curateSnippetItems(snippetData, data, universalList, listActionLiveData)
            }

            "info_rail_type_10" -> {
                addInfoRailType10(snippetData, universalList, listActionLiveData)
            }

            "multi_line_text_snippet_type_1" -> {
                addMultiLineTextType1(snippetData, universalList)
            }

            "multi_line_text_snippet_type_3" -> {
                addMultiLineTextType3(snippetData, universalList)
            }

            "image_text_snippet_type_16" -> {
                curateSnippetItems(snippetData, data, universalList, listActionLiveData)
            }

            "image_text_snippet_type_19" -> {
                curateSnippetItems(snippetData, data, universalList, listActionLiveData)
            }

            "image_text_snippet_type_36" -> {
                addImageTextType36(snippetData, universalList, listActionLiveData)
            }

            "radio_button_snippet_type_1" -> {
                snippetData.titleData?.let {
                    addTitleRvSnippet(snippetData,
                        universalList,
                        snippetData.bgColor,
                        layoutConfigData = LayoutConfigData(0, 0, 0, 0,
                            R.dimen.sushi_spacing_extra,
                            R.dimen.sushi_spacing_page_side))
                }
                val radioButtonSnippet = ArrayList<ZRadioButtonData>()
                // An empty or null itemList adds no radio rows, and items that are not
                // RadioButtonData are dropped. Each wrapper carries snippetData.id.
                snippetData.itemList?.let {
                    if (it.isEmpty()) null
                    else it
                }?.forEach {
                    (it as? RadioButtonData)?.apply {
                        radioButtonSnippet.add(
                            ZRadioButtonData(this, snippetData.id).apply {
                                this.layoutConfigData = LayoutConfigData(0,
                                    R.dimen.sushi_spacing_mini,
                                    R.dimen.sushi_spacing_macro,
                                    R.dimen.sushi_spacing_page_side
                                )
                            }
                        )
                    }
                }
                universalList.addAll(radioButtonSnippet)
            }

            "v2_image_text_snippet_type_26" -> {
                // Items are appended unchanged, with no title row.
                snippetData.itemList?.let { universalList.addAll(it) }
            }

            "v2_image_text_snippet_type_9" -> {
                // Only the first item is shown, and the rest of itemList is ignored.
                val firstElem =
                    (snippetData.itemList?.getOrNull(0) as? V2ImageTextSnippetDataType9)
                firstElem?.let { item ->
                    item.layoutConfig = LayoutConfigData(0, 0, 0, 0,
                        R.dimen.sushi_spacing_base,
                        R.dimen.sushi_spacing_base,
                        R.dimen.sushi_spacing_base,
                        R.dimen.sushi_spacing_base)
                    universalList.add(item)
                }
            }

            "v2_image_text_snippet_type_55" -> {
                // Only the first item is added, converted with fromV2Data. Other items are
                // ignored.
                val firstElem =
                    (snippetData.itemList?.getOrNull(0) as? V2ImageTextSnippetDataType55)
                firstElem?.let { item ->
                    universalList.add(ZV2ImageTextSnippetDataType55.fromV2Data(item))
                }
            }

            "v2_image_text_snippet_type_63" -> {
                (snippetData.itemList?.getOrNull(0) as? V2ImageTextSnippetType63Data)?.let { v2ImageTextSnippetType63Data ->
                    v2ImageTextSnippetType63Data.apply {
                        if (shouldRoundCorner == true) {
                            // radius is overwritten in pixels. A given radius goes through
                            // getDensityPixels, and a missing one takes sushi_spacing_extra as a
                            // pixel offset. The gradient corner then uses the same pixel value.
                            radius = (radius?.getDensityPixels() ?: ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)).toFloat()
                            radius?.toFloat()?.let {
                                gradientColorData?.cornerRadius = it
                            }
                        }
                    }
                    universalList.add(v2ImageTextSnippetType63Data)
                }
            }

            "v2_image_text_snippet_type_67" -> {
                addV2ImageTextType67(snippetData, data, universalList)
            }

            else -> {
                applyResponseConfig(data, snippetData)
                // String?.equals returns false for a null snippetType, so a null type falls
                // through to the generic layout below.
                if (snippetType.equals("image_text_snippet_type_12",
                        ignoreCase = false) || snippetType.equals(
                        "image_text_snippet_type_13",
                        ignoreCase = false)) {
                    // For types 12 and 13 laid out as a paging carousel, items go straight to
                    // curateSnippetItems and the whole function returns. No title, header, bottom
                    // button, footer or collapse row is added here, and applyResponseConfig has
                    // already run.
                    if (data.layoutData?.layoutType.equals("carousel", ignoreCase = false) && data.layoutData?.pagingConfig != null) {
                        curateSnippetItems(snippetData, data, universalList, listActionLiveData)
                        return
                    }
                }
                // When checkIfAllvals is set, a bgColor whose type is "white" in any case becomes
                // null. This value feeds the title, the carousel and the bottom button. Header,
                // staggered rows and bottom tag still use snippetData.bgColor as is.
                val bgColor =
                    if (checkIfAllvals) snippetData.bgColor?.takeUnless {
                        "white".equals(it.type, true)
                    } else snippetData.bgColor

                // A null itemList adds nothing in this branch, not even the title.
                snippetData.itemList?.let { itemList ->
                    val shouldAddTitleSnippet =
                        !(TextUtils.isEmpty(snippetData.titleData?.text) && TextUtils.isEmpty(
                            snippetData.titleImage?.url))
                    if (shouldAddTitleSnippet) {
                        addTitleRvSnippet(
                            snippetData,
                            universalList,
                            bgColor,
                            0f,
                            listActionLiveData,
                            config = data.snippetConfig,
                            data = data,
                            bgGradient = snippetData.bgGradient)
                        (snippetData.separator)?.let {
                            // The separator is added only right after a title row and only when
                            // its type is set.
                            if (it.snippetConfigSeparatorType != null) {
                                addSeparator(universalList, snippetData.separator)
                            }
                        }
                    }

                    snippetData.header?.data?.let {
                        addHeaderSnippet(it as? UniversalRvData, snippetData.bgColor, universalList)
                    }

                    // A null or unknown layoutType adds no item rows, but the title, bottom
                    // button, footer and collapse button are still added.
                    when (data.layoutData?.layoutType) {
                        "carousel" -> {
                            universalList.add(SearchSnippetCurator.createSnippetData(
                                itemList,
                                snippetData,
                                listActionLiveData,
                                universalList,
                                bgColor,
                                data,
                                snippetData.bgGradient))
                        }

                        "grid" -> {
                            // Reads the last row, so this must stay after the title and header
                            // appends. When a header or nothing was appended last, the cast may
                            // give null.
                            addGridSnippets(itemList,
                                universalList,
                                snippetData.maxCount,
                                data.layoutData?.collapsedCount,
                                data.layoutData?.sectionCount,
                                data.snippetConfig,
                                universalList.lastOrNull() as? TitleRvData,
                                snippetData.bgGradient,
                                data)
                        }

                        "multi_scroll_carousel" -> {
                            addMultiScrollCarousel(snippetData, data, universalList)
                        }

                        "staggered" -> {
                            addStaggeredSnippets(itemList,
                                universalList,
                                snippetData.bgColor,
                                data.layoutData)
                        }
                    }
                    // This needs non-empty button text, not just a button.
                    if (snippetData.bottomButton != null && !TextUtils.isEmpty(snippetData.bottomButton?.text)) {
                        addBottomButton(snippetType,
                            snippetData,
                            bgColor,
                            universalList)
                    }

                    (snippetData.bottomTag)?.let { bottomTagData ->
                        TagLayoutDataType5(bottomTagData,
                            LayoutConfigData(0, 0, 0, 0,
                                R.dimen.sushi_spacing_mini,
                                R.dimen.sushi_spacing_mini,
                                R.dimen.sushi_spacing_base,
                                R.dimen.sushi_spacing_base),
                            snippetData.bgColor,
                            bottomTagData.id).let {
                            universalList.add(it)
                        }
                    }

                    (snippetData.footer?.data as? UniversalRvData)?.let { footerRvData ->
                        var footerItem: UniversalRvData = footerRvData
                        (snippetData.footer?.data as? FooterSnippetType2Data)?.let { footerData ->
                            when (snippetData.itemList?.getOrNull(0)) {
                                is V2ImageTextSnippetDataType16 -> {
                                    // A FooterSnippetType2Data footer under a type 16 or
                                    // RadioButton3Data first item is replaced by a copy with fixed
                                    // spacing. Other footers are added as they came.
                                    footerItem = footerData.copy(
                                        spacingConfiguration = LayoutConfigData(
                                            R.dimen.sushi_spacing_femto,
                                            R.dimen.sushi_spacing_femto,
                                            R.dimen.sushi_spacing_femto,
                                            R.dimen.sushi_spacing_femto,
                                            R.dimen.sushi_spacing_femto,
                                            R.dimen.sushi_spacing_extra,
                                            R.dimen.sushi_spacing_base,
                                            R.dimen.sushi_spacing_femto),
                                        titleTopSeparatorSpacingConfiguration = LayoutConfigData(
                                            R.dimen.sushi_spacing_femto,
                                            R.dimen.sushi_spacing_femto,
                                            R.dimen.sushi_spacing_femto,
                                            R.dimen.sushi_spacing_femto,
                                            R.dimen.sushi_spacing_femto,
                                            R.dimen.sushi_spacing_femto,
                                            R.dimen.sushi_spacing_femto,
                                            R.dimen.sushi_spacing_femto))
                                }

                                is RadioButton3Data -> {
                                    // This copy also sets bottomRadiusProvided to
                                    // sushi_spacing_nano as a pixel offset.
                                    footerItem = footerData.copy(
                                        spacingConfiguration = LayoutConfigData(
                                            R.dimen.sushi_spacing_femto,
                                            R.dimen.sushi_spacing_femto,
                                            R.dimen.sushi_spacing_femto,
                                            R.dimen.sushi_spacing_femto,
                                            R.dimen.sushi_spacing_femto,
                                            R.dimen.sushi_spacing_femto,
                                            R.dimen.sushi_spacing_femto,
                                            R.dimen.sushi_spacing_femto),
                                        titleTopSeparatorSpacingConfiguration = LayoutConfigData(
                                            R.dimen.sushi_spacing_femto,
                                            R.dimen.sushi_spacing_femto,
                                            R.dimen.sushi_spacing_femto,
                                            R.dimen.sushi_spacing_femto,
                                            R.dimen.sushi_spacing_base,
                                            R.dimen.sushi_spacing_base,
                                            R.dimen.sushi_spacing_base,
                                            R.dimen.sushi_spacing_femto),
                                        bottomRadiusProvided = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)
                                    )
                                }
                            }
                        }
                        (footerItem as? BaseTrackingData)?.let {
                            (snippetData.footer?.data as? BaseTrackingData)?.let { oldBaseTrackingData ->
                                it.extractAndSaveBaseTrackingData(oldBaseTrackingData)
                            }
                        }
                        // The footer takes over the bottom radius of the snippet above it
                        (footerItem as? RadiusHolder)?.apply {
                            (universalList.lastOrNull() as? RadiusHolder)?.let { lastSnippet ->
                                bottomRadius = lastSnippet.bottomRadius
                                // Clearing the last row's radius leaves the bottom rounding to the
                                // footer alone. When the last row is not a RadiusHolder, the
                                // footer keeps its own radius.
                                lastSnippet.bottomRadius = null
                            }
                        }
                        // footerItem is the response footer itself unless one of the copies above
                        // was made. The tracking data from the response footer is saved onto it
                        // either way.
                        universalList.add(footerItem)
                    }
                    // A collapse button follows whenever collapsedCount is set, whatever the
                    // layout. Its click action names the snippet by id, or by position as a string
                    // when id is null.
                    data.layoutData?.collapsedCount?.let {
                        val actionItemData = ActionItemData().apply {
                            snippetIdentifier = snippetData.id ?: position.toString()
                        }
                        val collapseBtnData = ZCollapsibleButtonRendererData(
                            bgColor = snippetData.bottomButton?.bgColor,
                            borderColor = snippetData.bottomButton?.borderColor,
                            expandButtonClickAction = actionItemData
                        ).apply {
                            // Without a bottom button color, the see more and see less texts and
                            // colors are left as the renderer data sets them.
                            snippetData.bottomButton?.color?.let { color ->
                                expandedText?.color = color
                                expandedText?.text = ResourceUtils.getString(R.string.see_less)
                                collapsedText?.color = color
                                collapsedText?.text = ResourceUtils.getString(R.string.see_more)
                            }
                        }
                        universalList.add(collapseBtnData)
                    }
                }
            }
        }
    }
}
