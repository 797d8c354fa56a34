/*
 * Converts deserialized server data for edition screens into UI item models and appends them to a
 * caller-owned ArrayList<Any>, whose order becomes the on-screen order. Each override of
 * EditionSnippetBuilder handles one kind of API payload. Most unwrap a nullable inner model, give
 * it spacing or padding as dimension resource ids, and append it; a null payload usually adds
 * nothing. List-shaped responses go through addSnippetItemList, which reads layoutData.layoutType
 * and either delegates to addCarouselItems or addGridItems, builds a paged indicator carousel
 * itself, or lays items out vertically between optional SnippetConfig separators. Many methods set
 * fields directly on the objects they receive before appending them, so the caller's data is
 * changed as a side effect.
 */
package com.zomato.library.editiontsp.misc.helpers

import android.os.Bundle
import android.view.Gravity

import androidx.recyclerview.widget.PagerSnapHelper

import com.application.zomato.R
import com.zomato.library.editiontsp.misc.models.EditionGenericBannerData
import com.zomato.library.editiontsp.misc.models.EditionRvGridData
import com.zomato.library.editiontsp.misc.models.EditionTransactionModel
import com.zomato.library.editiontsp.misc.models.EditionZInputTypeData
import com.zomato.library.editiontsp.misc.models.EditionZMultiButtonSnippetDataType1
import com.zomato.library.editiontsp.misc.models.EditionZTextViewData
import com.zomato.library.editiontsp.misc.models.EditionZV2ImageTextSnippetDataType61
import com.zomato.library.editiontsp.misc.models.ZEditionCardSnippetType1Data
import com.zomato.library.editiontsp.misc.models.ZEditionCrystalSnippetType6Data
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.checkbox.ZCheckBox2Data
import com.zomato.ui.atomiclib.data.checkbox.ZCheckBox3Data
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.inputtext.ZInputType2Data
import com.zomato.ui.atomiclib.data.inputtext.ZInputTypeData
import com.zomato.ui.atomiclib.data.interfaces.VisibleCardsAware
import com.zomato.ui.atomiclib.data.radiobutton.ZRadioButton2Data
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTagData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.data.textbutton.ZTextButton1Data
import com.zomato.ui.atomiclib.snippets.SnippetConfig
import com.zomato.ui.atomiclib.utils.getGravityFromString
import com.zomato.ui.atomiclib.utils.getItemWidth
import com.zomato.ui.atomiclib.utils.getTypeface
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvIndicatorData
import com.zomato.ui.atomiclib.utils.rv.data.SpanLayoutConfigData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutHolder
import com.zomato.ui.lib.data.ContainerViewData
import com.zomato.ui.lib.data.progress.ProgressCircleDataType1
import com.zomato.ui.lib.data.progress.ZProgressCircleDataType1
import com.zomato.ui.lib.data.slider.ZSliderSnippetType1Data
import com.zomato.ui.lib.data.ztextview.ZTextViewItemData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.type47.ImageTextSnippetDataType47
import com.zomato.ui.lib.organisms.snippets.imagetext.type6.ImageTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type25.ZV2ImageTextSnippetDataType25
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type30.ZV2ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type55.ZV2ImageTextSnippetDataType55
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type61.ZV2ImageTextSnippetDataType61
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type73.V2ImageTextSnippetDataType73
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type73.ZV2ImageTextSnippetDataType73
import com.zomato.ui.lib.organisms.snippets.models.LayoutData
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.organisms.snippets.textsnippet.type5.ZTextSnippetType5Data
import com.zomato.ui.lib.utils.ViewStyleUtils
import com.zomato.ui.lib.utils.rv.data.ZMultiButtonSnippetType1Data
import com.zomato.commons.helpers.CommonExtensions
import com.zomato.commons.helpers.ResourceHelper

/**
 * Holds no fields of its own, so one instance can map any number of responses. Every method's only
 * output is what it appends to the passed list, apart from the in-place changes it makes to the
 * API objects and separators it is given.
 */
class EditionSnippetMapper : EditionSnippetBuilder {
    /**
     * Always appends exactly one EditionZTextViewData, even when apiData is null, because apiData
     * goes straight to ZTextData.create without a null check. The parentGroupId and groupId tags
     * let grouped items be related to each other; addCellSnippetType1 calls this with the cell
     * list's id as groupId to title a cell group.
     */
    override fun addTextSnippet(
        list: ArrayList<Any>,
        apiData: TextData?,
        parentGroupId: String?,
        groupId: String?
    ) {

        val textSnippet = ZTextData.create(25, apiData)
        // Padding fields hold dimension resource ids, not pixels, except paddingEnd, which is the
        // literal 0.
        var layoutConfig = LayoutConfigData(
            paddingStart = R.dimen.sushi_spacing_loose,
            paddingEnd = 0,
            paddingTop = R.dimen.sushi_spacing_extra,
            paddingBottom = R.dimen.sushi_spacing_extra
        )

        val zTextViewItemData = ZTextViewItemData(
        textData = textSnippet,
            textColorAttr = android.R.attr.textColorPrimary,
            layoutConfigData = layoutConfig
        )

        val zTextViewItemRendererData = EditionZTextViewData(
            textViewItemData = zTextViewItemData,
        )
        // Marked as a top-level item. Input fields nested under a radio group are the ones flagged
        // as children, as seen in addRadioButtonType1Snippet.
        zTextViewItemRendererData.isChild = false
        zTextViewItemRendererData.parentGroupID = parentGroupId
        zTextViewItemRendererData.groupID = groupId

        list.add(zTextViewItemRendererData)

    }

    /**
     * Creates a ZInputTypeData from the API input data with fixed vertical padding and no
     * horizontal padding. It then fills in the text that initialValues holds under the field's id,
     * so a caller-supplied value appears in the field.
     */
    override fun addInputTextType1Snippet(
        list: ArrayList<Any>,
        apiData: InputTextType1Data,
        initialValues: Bundle?
    ) {
        val layoutConfig = LayoutConfigData(paddingStart = 0, paddingEnd = 0, paddingTop = R.dimen.sushi_spacing_extra, paddingBottom = R.dimen.sushi_spacing_extra)
        var inputTextData = ZInputTypeData(apiData.inputTextData)
        inputTextData.layoutConfigData = layoutConfig
        // Only a non-blank stored value replaces the text. For example, initialValues {"pin": "
        // "} leaves the text as ZInputTypeData set it, while {"pin": "560001"} sets it to
        // "560001". A missing key gives null and the let block is skipped.
        initialValues?.getString(apiData.inputTextData?.id)?.let {
            if (it.isNotBlank()) {
                inputTextData.text = it
            }
        }
        list.add(inputTextData)
    }

    override fun addMonthSwitcherSnippet(list: ArrayList<Any>, apiData: EditionGenericListDeserializer.EditionMonthSwitcherData) {
        val model = apiData.monthSwitcherModel
        // A missing month switcher model adds nothing, so the screen has no placeholder for it.
        if (model == null) return
        list.add(model)
    }

    /**
     * Emits an optional title, then a single EditionRvGridData that wraps every radio option, and
     * then the child snippets of the default-selected option. Every emitted item is tagged with
     * groupID = the radio list's id and parentGroupID = parentId. Nested children take this list's
     * id as their parent, so the grouping forms a tree that can be walked by id.
     */
    override fun addRadioButtonType1Snippet(
        list: ArrayList<Any>,
        apiData: RadioButtonType1Data,
        typeDataMap: HashMap<String, EditionGenericListDeserializer.TypeData>?,
        isChild: Boolean,
        parentId: String?
    ) {
        // Read once: the property is a var, so it can't be smart cast after the null check.
        val radioButtonDataList = apiData.radioButtonDataList ?: return

        // Options are collected here rather than in the outer list so they render together inside
        // the one grid item appended below.
        val mappedData : ArrayList<UniversalRvData> = ArrayList()
        val radioItemList = radioButtonDataList.itemList
        val layoutConfig = apiData.layoutConfigData

        // Title Data
        radioButtonDataList.titleData?.let {
            val titleItem  = EditionFormViewDataBuilder.createTitleItem(
                titleData = it, parentGroupID = parentId, groupID = radioButtonDataList.id, child = isChild
            )
            list.add(titleItem)
        }

        // Radio Button Data
        var defaultChildren: List<String>? = null

        radioItemList?.forEach {
            val radioItem = EditionFormViewDataBuilder.createRadioButtonItem(
                rawData = it, parentGroupID = parentId, groupID = radioButtonDataList.id, layoutData = layoutConfig,
                child = isChild
            )
            mappedData.add(radioItem)
            if (radioItem.radioButtonData?.isDefaultSelected == true && radioItem.radioButtonData?.snippetChildrenIDs?.isNotEmpty() == true) defaultChildren = radioItem.radioButtonData?.snippetChildrenIDs
        }

        // Appended even when itemList is null or empty, in which case the grid simply has no
        // items.
        val zRvGridItemRendererData = EditionRvGridData(
            items = mappedData
        )
        zRvGridItemRendererData.parentGroupID = parentId
        zRvGridItemRendererData.groupID = radioButtonDataList.id
        zRvGridItemRendererData.isChild = isChild

        list.add(zRvGridItemRendererData)

        // Default Children Recursive call
        if (defaultChildren == null) return
        defaultChildren?.let { childrenList ->
            val groupId = radioButtonDataList.id
            childrenList.forEach { childId ->
                if (typeDataMap == null) return@forEach
                val child = typeDataMap[childId] ?: return@forEach
                // Only radio-button type 1 and input-text type 1 children are expanded. Ids
                // missing from the map, children with null data, and any other data types are
                // skipped silently.
                when (val childData = child.data ?: return@forEach) {
                    is RadioButtonType1Data -> {
                        // Recursion with isChild = true and this group's id as the parent, so the
                        // nested group's items are tagged as children of this group.
                        addRadioButtonType1Snippet(list, childData, null, true, groupId)
                    }
                    is InputTextType1Data -> {
                        childData.inputTextData?.let {
                            // Child inputs get a macro start inset, which differs from the
                            // top-level input padding in addInputTextType1Snippet.
                            val layout = LayoutConfigData(
                                paddingStart = R.dimen.sushi_spacing_macro,
                                paddingTop = R.dimen.sushi_spacing_extra,
                                paddingBottom = R.dimen.sushi_spacing_extra
                            )
                            // The input is tied to its radio group in two places, the constructor
                            // argument and parentGroupID. Its own groupID is the input field's id,
                            // which is how a specific child field can be found later.
                            var inputTextData = EditionZInputTypeData(it, groupId)
                            inputTextData.layoutConfigData = layout
                            inputTextData.parentGroupID = groupId
                            inputTextData.groupID = it.id
                            inputTextData.isChild = true
                            list.add(inputTextData)
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    override fun addImageTextVerticalType2Snippet(
        list: ArrayList<Any>,
        apiData: EditionGenericListDeserializer.EditionImageTextVerticalType2Data
    ) {
        // Sets spacing on the nested model itself, so the object inside apiData is the one shown
        // and is changed in place.
        apiData.imageTextVerticalData?.let {
            it.spacingConfiguration = EditionSpacingConfiguration(
                leftSpacing = R.dimen.sushi_spacing_base,
                rightSpacing = R.dimen.sushi_spacing_base,
                topSpacing = R.dimen.sushi_spacing_base,
            )
            list.add(it)
        }
    }
    override fun addImageTextCarouselType3Snippet(
        list: ArrayList<Any>,
        apiData: ImageTextCarouselType3Data
    ) {
        // Only left and bottom spacing are set. The right and top values come from whatever
        // EditionSpacingConfiguration uses by default.
        apiData.carouselData?.let {
            it.spacingConfiguration = EditionSpacingConfiguration(
                leftSpacing = R.dimen.sushi_spacing_base,
                bottomSpacing = R.dimen.sushi_spacing_base,
            )
            list.add(it)
        }
    }
    override fun addHorizontalListSnippet(
        list: ArrayList<Any>,
        apiData: EditionGenericListDeserializer.EditionHorizontalListData
    ) {
        // A null horizontal list or a null item list returns without adding anything, including no
        // empty row.
        val items = apiData.horizontalListData?.items ?: return
        // A new EditionSnippetMapper2 is created on each call to map the raw items. The result is
        // passed through toList so HorizontalRvData receives its own read-only List.
        val itemsList = EditionSnippetMapper2().mapSnippets(items, 3)
        val data = HorizontalRvData(horizontalListItems = itemsList.toList())
        list.add(data)
    }
    override fun addImageTextType73Snippet(
        list: ArrayList<Any>,
        apiData: ImageTextType73Model,
        snippetConfigData: SnippetConfig?,
        layoutData: LayoutData?
    ) {
        // Shape is decided entirely by addSnippetItemList from layoutData.layoutType: carousel,
        // grid, multi_scroll_carousel, or a vertical list with the given separators.
        addSnippetItemList(
            list = list,
            response = apiData.snippetData,
            layoutData = layoutData,
            snippetConfig = snippetConfigData
        )
    }

    override fun addButtonSnippet(
        list: ArrayList<Any>,
        apiData: EditionGenericListDeserializer.EditionButtonSnippetData
    ) {
        apiData.editionButtonModel?.let {
            // Replaces any server-provided layout config on the button with fixed padding: extra
            // on start, top and bottom, and 0 at the end.
            it.layoutConfigData = LayoutConfigData(
                paddingStart = R.dimen.sushi_spacing_extra,
                paddingEnd = 0,
                paddingTop = R.dimen.sushi_spacing_extra,
                paddingBottom = R.dimen.sushi_spacing_extra
            )
            list.add(it)
        }


    }
    override fun addImageTextVerticalType1Snippet(
        list: ArrayList<Any>,
        apiData: EditionGenericListDeserializer.EditionImageTextVerticalType1Data
    ) {
        // Appended as received, with no spacing or layout changes.
        apiData.imageTextData?.let {
            list.add(it)
        }
    }
    override fun addIconTextSnippet(
        list: ArrayList<Any>,
        apiData: EditionGenericListDeserializer.EditionIconTextData,
        snippetConfig: SnippetConfig?
    ) {
        // The top separator, the item and the bottom separator are each optional on their own. A
        // config with separators but a null iconTextData still adds both separators with nothing
        // between them.
        snippetConfig?.topSeparator?.snippetConfigSeparatorType?.let { list.add(it) }
        apiData.iconTextData?.let { list.add(it) }
        snippetConfig?.bottomSeparator?.snippetConfigSeparatorType?.let { list.add(it) }
    }

    override fun addSliderSnippet(
        list: ArrayList<Any>,
        apiData: EditionSliderData
    ) {
        apiData.editionSliderModel?.let {
            // The top spacing is extra while the other three sides are base, giving the slider
            // more room above than the surrounding edges.
            it.spacingConfiguration = EditionSpacingConfiguration(leftSpacing = R.dimen.sushi_spacing_base,rightSpacing = R.dimen.sushi_spacing_base,topSpacing = R.dimen.sushi_spacing_extra,bottomSpacing = R.dimen.sushi_spacing_base)
            list.add(it)
        }

    }
    override fun addTimelineSnippet(
        list: ArrayList<Any>,
        apiData: EditionGenericListDeserializer.TimelineSnippetType1Data
    ) {
        apiData.timelineData?.let {
            it.spacingConfiguration = EditionSpacingConfiguration(leftSpacing = R.dimen.sushi_spacing_base,rightSpacing = R.dimen.sushi_spacing_base,topSpacing = R.dimen.sushi_spacing_base,bottomSpacing = R.dimen.sushi_spacing_base)
            list.add(it)
        }

    }
    override fun addGradientTextSnippet(
        list: ArrayList<Any>,
        apiData: EditionGenericListDeserializer.EditionGradientTextData
    ) {
        apiData.gradientTextModel?.let {
            it.spacingConfiguration = EditionSpacingConfiguration(leftSpacing = R.dimen.sushi_spacing_base,rightSpacing = R.dimen.sushi_spacing_base,topSpacing = R.dimen.sushi_spacing_base,bottomSpacing = R.dimen.sushi_spacing_base)
            list.add(it)
        }

    }
    override fun addBoxedTextSnippet(
        list: ArrayList<Any>,
        apiData: EditionBoxedTextData
    ) {
        apiData.boxedData?.let {
            it.spacingConfiguration = EditionSpacingConfiguration(leftSpacing = R.dimen.sushi_spacing_base,rightSpacing = R.dimen.sushi_spacing_base,topSpacing = R.dimen.sushi_spacing_base,bottomSpacing = R.dimen.sushi_spacing_base)
            list.add(it)
        }

    }
    override fun addImageTextCompactSnippet(
        list: ArrayList<Any>,
        apiData: EditionGenericListDeserializer.EditionImageTextSnippetData2Compact,
        index: Int
    ) {
        // Spacing is overridden only for the item at index 2. Any other index keeps whatever
        // spacingConfiguration the model already carried. For example, index 0 is appended
        // unchanged, while index 2 gets base left, right and top spacing and extra bottom spacing.
        apiData.imageTextType2Model?.let {
            if (index == 2) {
                it.spacingConfiguration = EditionSpacingConfiguration(leftSpacing = R.dimen.sushi_spacing_base,rightSpacing = R.dimen.sushi_spacing_base,topSpacing = R.dimen.sushi_spacing_base,bottomSpacing = R.dimen.sushi_spacing_extra)
            }
            list.add(it)
        }

    }
    override fun addContainerSnippet(
        list: ArrayList<Any>,
        apiData: EditionGenericListDeserializer.EditionContainerSnippetModel
    ) {
        apiData.containerData?.let {
            it.spacingConfiguration = EditionSpacingConfiguration(leftSpacing = R.dimen.sushi_spacing_base,rightSpacing = R.dimen.sushi_spacing_base,topSpacing = R.dimen.sushi_spacing_base,bottomSpacing = R.dimen.sushi_spacing_base)
            list.add(it)
        }

    }

    override fun addTextSnippetType5(
        list: ArrayList<Any>,
        apiData: EditionGenericListDeserializer.TextSnippetType5Model
    ) {
        apiData.textSnippetType5Data?.let {
            // The network model is converted into a new ZTextSnippetType5Data, and the spacing is
            // set on that converted object, not on apiData.
            val networkData = ZTextSnippetType5Data.fromNetworkData(it)
            networkData.spacingConfiguration = EditionSpacingConfiguration(leftSpacing = R.dimen.sushi_spacing_base,rightSpacing = R.dimen.sushi_spacing_base,topSpacing = R.dimen.sushi_spacing_base,bottomSpacing = R.dimen.sushi_spacing_base)
            list.add(networkData)
        }

    }

    override fun addProgressCircleSnippet(
        list: ArrayList<Any>,
        progressData: ProgressCircleSnippetType1Data?,
        snippetConfig: SnippetConfig?,
        layoutData: LayoutData?
    ) {
        // Reads the layout and separator config carried inside progressData, not the snippetConfig
        // and layoutData parameters. A null progressData gives a null response, and
        // addSnippetItemList then returns without adding anything.
        addSnippetItemList(
            list = list,
            response = progressData?.progressCircleModel,
            layoutData = progressData?.layoutConfig,
            snippetConfig = progressData?.snippetConfig
        )
    }

    override fun addCardDisplaySnippet(
        list: ArrayList<Any>,
        apiData: EditionGenericListDeserializer.EditionCardDisplaySnippetData
    ) {
        apiData.cardData?.let {
            it.spacingConfiguration = EditionSpacingConfiguration(leftSpacing = R.dimen.sushi_spacing_base,rightSpacing = R.dimen.sushi_spacing_base,topSpacing = R.dimen.sushi_spacing_base,bottomSpacing = R.dimen.sushi_spacing_base)
            list.add(it)
        }

    }
    override fun addButtonFaqSnippet(
        list: ArrayList<Any>,
        apiData: EditionGenericListDeserializer.EditionButtonFAQData
    ) {
        // Only the inner button is appended; the FAQ wrapper itself never enters the list.
        apiData.buttonFAQModel?.buttonData?.let {
            it.layoutConfigData = LayoutConfigData(
                paddingStart = R.dimen.sushi_spacing_extra,
                paddingEnd = R.dimen.sushi_spacing_extra,
                paddingTop = R.dimen.sushi_spacing_extra,
                paddingBottom = R.dimen.sushi_spacing_extra
            )
            // Reaching this line means buttonFAQModel was non-null in the chain above, which is
            // why its itemType can be read without a safe call. The wrapper's itemType is copied
            // onto the appended button.
            it.itemType = apiData.buttonFAQModel.itemType
            list.add(it)
        }

    }
    override fun addMultiButtonViewSnippet(
        list: ArrayList<Any>,
        apiData: EditionMultiButtonViewType1Data
    ) {
        apiData.multiButtonData?.let {
            // Falls back to the generic buttonList when editionButtonList is null. If both are
            // set, the edition list wins and is passed both as the first argument and as the
            // action buttons.
            val actionButtons = it.editionButtonList ?: it.buttonList
            val data = EditionZMultiButtonSnippetDataType1(
                it.editionButtonList,
                actionButtons,
                it.orientation,
            )
            data.spacingConfiguration = EditionSpacingConfiguration(leftSpacing = R.dimen.sushi_spacing_base,rightSpacing = R.dimen.sushi_spacing_base,topSpacing = R.dimen.sushi_spacing_base,bottomSpacing = R.dimen.sushi_spacing_base)
            list.add(data)
        }

    }
    override fun addImageTextV2Type55Snippet(
        list: ArrayList<Any>,
        apiData: EditionGenericListDeserializer.EditionImageTextSnippetV2Type55,
        snippetConfig: SnippetConfig?
    ) {

        // The V2 snippet data is converted with fromV2Data and appended with no spacing; the
        // snippetConfig parameter plays no part.
        apiData.snippetData?.let { list.add(ZV2ImageTextSnippetDataType55.fromV2Data(it)) }

    }

    override fun addImageTextSnippet1(
        list: ArrayList<Any>,
        apiData: EditionGenericListDeserializer.EditionImageTextSnippetData1
    ) {

        apiData.imageTextData?.let { list.add(it) }

    }
    override fun addImageTextType12Listing(
        list: ArrayList<Any>,
        apiData: ImageTextType12DataListing,
        layoutData: LayoutData?
    ) {
        // Passes a null snippetConfig, so a vertical layout of these items never gets separators.
        addSnippetItemList(
            list = list,
            response = apiData.imageTextData,
            layoutData = layoutData,
            snippetConfig = null
        )
    }


    override fun addImageTextType43Snippet(
        list: ArrayList<Any>,
        apiData: ImageTextSnippetType43Model,
        layoutData: LayoutData?
    ) {
        apiData.imageTextData?.let {
            it.spacingConfiguration = EditionSpacingConfiguration(
                leftSpacing = R.dimen.sushi_spacing_base,
                rightSpacing = R.dimen.sushi_spacing_base,
                topSpacing = R.dimen.sushi_spacing_base,
                bottomSpacing = R.dimen.sushi_spacing_base
            )
            // The corner radius is forced to 0 and the layout config is replaced whole, so
            // server-sent values for both are discarded.
            it.backgroundCornerRadius = 0f
            it.layoutConfigData = LayoutConfigData(0, 0, 0, 0, 0, R.dimen.sushi_spacing_extra)
            list.add(it)
        }
    }
    override fun addTabSnippet(
        list: ArrayList<Any>,
        apiData: EditionGenericListDeserializer.TabSnippetType6Model,
        snippetConfig: SnippetConfig?, layoutData: LayoutData?
    ) {
        // The tab model is appended as received, without spacing changes.
        apiData.snippetData?.let { data ->
            list.add(data)
        }
    }


    override fun addCrystalType6Snippet(
        list: ArrayList<Any>,
        apiData: CrystalSnippetType6Data,
        snippetConfig: SnippetConfig?
    ) {
        // Unlike addIconTextSnippet, the separators are added only when there is a crystal
        // snippet, so an empty payload adds nothing at all.
        apiData.crystalSnippet?.let {
            snippetConfig?.topSeparator?.snippetConfigSeparatorType?.let { sushiSeparator ->
                list.add(sushiSeparator)
            }

            // Builds a new view model from the raw snippet's image, title, subtitle and tag. Other
            // fields of the raw snippet reach the screen only through the tracking data copied on
            // the next line.
            val mappedData = ZEditionCrystalSnippetType6Data(
                leftImage = ZImageData.create(imageData = it.leftImage),
                titleData = ZTextData.create(35, it.titleData),
                subtitleData = ZTextData.create(13, it.subtitleData),
                rightTag = ZTagData.build(it.rightTagData)
            )

            mappedData.extractAndSaveBaseTrackingData(it)
            mappedData.spacingConfiguration = EditionSpacingConfiguration(
                leftSpacing = R.dimen.sushi_spacing_base,
                rightSpacing = R.dimen.sushi_spacing_base,
                topSpacing = R.dimen.sushi_spacing_base
            )

            list.add(mappedData)

            // Only the bottom separator has its spacing overwritten (macro on all sides). The top
            // separator keeps whatever spacing it already had.
            snippetConfig?.bottomSeparator?.snippetConfigSeparatorType?.let{ separator ->
                separator.spacingConfiguration = EditionSpacingConfiguration(
                    leftSpacing = R.dimen.sushi_spacing_macro,
                    rightSpacing = R.dimen.sushi_spacing_macro,
                    topSpacing = R.dimen.sushi_spacing_macro,
                    bottomSpacing = R.dimen.sushi_spacing_macro
                )
                list.add(separator)
            }
        }
    }

    override fun addCheckBoxType2Snippet(
        list: ArrayList<Any>,
        apiData: CheckBoxType2Data,
        layoutData: LayoutData?
    ) {
        // Emits an optional grey title, then one ZCheckBox3Data per item. Each checkbox has extra
        // horizontal spacing and only femto spacing above and below, so the items sit close
        // together as one group.
        apiData.checkboxSnippet?.let { checkboxSnippet ->
            checkboxSnippet.titleData?.let {
                val checkBoxSnippetTitle = EditionCellHelper.buildTextViewItemRendererData(
                    color = R.color.sushi_grey_600,
                    fontSize = 14,
                    apiData = it,
                )

                checkBoxSnippetTitle.spacingConfiguration = EditionSpacingConfiguration(
                    leftSpacing = R.dimen.sushi_spacing_extra,
                    rightSpacing = R.dimen.sushi_spacing_extra,
                    topSpacing = R.dimen.sushi_spacing_extra,
                    bottomSpacing = R.dimen.sushi_spacing_femto
                )

                list.add(checkBoxSnippetTitle)
            }

            // Null isChecked, isMandatory and isDisabled values become false. The deselectIDs list
            // is passed through unchanged for the checkbox model to use.
            checkboxSnippet.itemList?.forEach { checkBoxData ->
                val mappedData = ZCheckBox3Data(
                    null,
                    checkBoxData.id,
                    checkBoxData.leftIcon,
                    ZTextData.create(24, checkBoxData.titleData, textColorRes = R.color.sushi_grey_900),
                    ZTextData.create(14, checkBoxData.subtitleData, textColorRes = R.color.sushi_grey_600),
                    checkBoxData.isChecked ?: false,
                    checkBoxData.isMandatory ?: false,
                    checkBoxData.isDisabled ?: false,
                    ZTextData.create(14, checkBoxData.errorText),
                    checkBoxData.deselectIDs
                )

                mappedData.spacingConfiguration = EditionSpacingConfiguration(
                    leftSpacing = R.dimen.sushi_spacing_extra,
                    rightSpacing = R.dimen.sushi_spacing_extra,
                    topSpacing = R.dimen.sushi_spacing_femto,
                    bottomSpacing = R.dimen.sushi_spacing_femto
                )

                list.add(mappedData)
            }
        }
    }

    override fun addTextSnippetType4(
        list: ArrayList<Any>,
        apiData: EditionGenericListDeserializer.TextSnippetDataType4
    ) {
        apiData.snippetData?.let { list.add(it) }
    }


    override fun addEarningsValueSnippet(
        list: ArrayList<Any>,
        apiData: EditionGenericListDeserializer.EditionEarningsValueModel
    ) {
        // Nothing is appended when sliderValue is null.
        apiData.sliderValue?.let {
            // Overwrites whatever title text the server sent with the literal "0" before the item
            // is shown. If titleData is null this assignment is skipped.
            it.titleData?.text = "0"
            it.spacingConfiguration = EditionSpacingConfiguration(
                leftSpacing = R.dimen.sushi_spacing_base,
                rightSpacing = R.dimen.sushi_spacing_base,
                topSpacing = R.dimen.sushi_spacing_extra,
                bottomSpacing = R.dimen.sushi_spacing_extra
            )
            list.add(it)
        }
    }

    override fun addCreditLimitSnippet(
        list: ArrayList<Any>,
        apiData: EditionGenericListDeserializer.EditionCreditLimitSnippetData
    ) {
        apiData.creditLimitData?.let {
            // Vertical padding is extra and horizontal padding is 0, replacing any server-provided
            // layout config.
            it.layoutConfigData = LayoutConfigData(
                paddingStart = 0,
                paddingEnd = 0,
                paddingTop = R.dimen.sushi_spacing_extra,
                paddingBottom = R.dimen.sushi_spacing_extra
            )
            list.add(it)
        }
    }

    override fun addSliderType1Snippet(
        list: ArrayList<Any>,
        apiData: SliderType1Data,
        layoutData: LayoutData?,
        snippetConfig: SnippetConfig?
    ) {

        // Separators are added even when sliderData is null, and their spacing is overwritten in
        // place with extra on all sides.
        snippetConfig?.topSeparator?.snippetConfigSeparatorType?.let { sushiSeparator ->
            sushiSeparator.spacingConfiguration = EditionSpacingConfiguration(
                leftSpacing = R.dimen.sushi_spacing_extra,
                rightSpacing = R.dimen.sushi_spacing_extra,
                topSpacing = R.dimen.sushi_spacing_extra,
                bottomSpacing = R.dimen.sushi_spacing_extra
            )
            list.add(sushiSeparator)
        }

        apiData.sliderData?.let { sliderData ->
            sliderData.titleData?.let {
                val checkBoxSnippetTitle = EditionCellHelper.buildTextViewItemRendererData(
                    color = R.color.sushi_grey_600,
                    fontSize = 14,
                    apiData = it,
                )

                checkBoxSnippetTitle.spacingConfiguration = EditionSpacingConfiguration(
                    leftSpacing = R.dimen.sushi_spacing_extra,
                    rightSpacing = R.dimen.sushi_spacing_extra,
                    topSpacing = R.dimen.sushi_spacing_extra,
                    bottomSpacing = R.dimen.sushi_spacing_femto
                )

                list.add(checkBoxSnippetTitle)
            }

            // Each slider item becomes its own list entry rather than being nested in a container.
            // Its tag is limited to one line and its tracking data is copied from the raw item.
            sliderData.itemList?.forEach { sliderItem ->
                val mappedSliderData = ZSliderSnippetType1Data(
                    id = sliderItem.id,
                    titleData = ZTextData.create(24, sliderItem.titleData),
                    leftIcon = sliderItem.leftIcon,
                    tagData = ZTagData.build(sliderItem.tagData, maxLines = 1),
                    sliderData = sliderItem.sliderValueModel
                )
                mappedSliderData.extractAndSaveBaseTrackingData(sliderItem)
                mappedSliderData.spacingConfiguration = EditionSpacingConfiguration(
                    leftSpacing = R.dimen.sushi_spacing_extra,
                    rightSpacing = R.dimen.sushi_spacing_extra,
                    topSpacing = R.dimen.sushi_spacing_femto,
                    bottomSpacing = R.dimen.sushi_spacing_femto
                )
                list.add(mappedSliderData)
            }
        }

        snippetConfig?.bottomSeparator?.snippetConfigSeparatorType?.let { sushiSeparator ->
            sushiSeparator.spacingConfiguration = EditionSpacingConfiguration(
                leftSpacing = R.dimen.sushi_spacing_extra,
                rightSpacing = R.dimen.sushi_spacing_extra,
                topSpacing = R.dimen.sushi_spacing_extra,
                bottomSpacing = R.dimen.sushi_spacing_extra
            )
            list.add(sushiSeparator)
        }

    }

    override fun addDashboardCardSnippet(
        list: ArrayList<Any>,
        apiData: EditionGenericListDeserializer.EditionDashboardCardSnippetData
    ) {
        // Only left, right and top spacing are given; the bottom uses the
        // EditionSpacingConfiguration default.
        apiData.cardSnippet?.let { cardData ->
            cardData.spacingConfiguration = EditionSpacingConfiguration(
                leftSpacing = R.dimen.sushi_spacing_base,
                rightSpacing = R.dimen.sushi_spacing_base,
                topSpacing = R.dimen.sushi_spacing_base,
            )
            list.add(cardData)
        }

    }
    override fun addDashboardTransactionSnippet(
        list: ArrayList<Any>,
        apiData: EditionGenericListDeserializer.EditionDashboardTransactionData,
        ssnippetConfig: SnippetConfig?
    ) {
        // The separator's background colour is copied from the SnippetConfig separator entry onto
        // the separator item. Only a femto top spacing is set, and both changes are made on the
        // config's own object.
        ssnippetConfig?.topSeparator?.snippetConfigSeparatorType?.let {
            it.spacingConfiguration = EditionSpacingConfiguration(topSpacing = R.dimen.sushi_spacing_femto)
            it.bgColor = ssnippetConfig.topSeparator?.bgColor
            list.add(it)
        }
        // The separators above and below are added even when transactionData is null.
        apiData.transactionData?.let { list.add(it) }
        ssnippetConfig?.bottomSeparator?.snippetConfigSeparatorType?.let {
            it.spacingConfiguration = EditionSpacingConfiguration(
                bottomSpacing = R.dimen.sushi_spacing_femto,
                topSpacing = R.dimen.sushi_spacing_femto
            )
            it.bgColor = ssnippetConfig.bottomSeparator?.bgColor
            list.add(it)
        }
    }
    /**
     * Main router for list-shaped responses. "carousel" and "grid" are handed off entirely,
     * "multi_scroll_carousel" builds a paged indicator list here, and any other value, including a
     * null layoutData or layoutType, produces a vertical list of the items. Matching is an exact
     * string comparison, so a case difference falls through to the vertical path.
     */
    override fun addSnippetItemList(list: ArrayList<Any>, response: SnippetItemListResponse<*>?, layoutData: LayoutData?, snippetConfig: SnippetConfig?) {
        if (response == null) return

        // Each matched branch returns, so none of the code below runs for carousel or grid
        // layouts.
        when(layoutData?.layoutType){
            "carousel" -> {
                addCarouselItems(list, response, layoutData)
                return
            }
            "grid" ->{
                addGridItems(list, response, layoutData)
                return
            }
        }

        // The title is appended as a separate list item above the horizontal strip, using base
        // side insets and loose top spacing.
        if (layoutData?.layoutType == "multi_scroll_carousel") {
            response.titleData?.let {
                val checkBoxSnippetTitle = EditionCellHelper.buildTextViewItemRendererData(
                    color = Int.MIN_VALUE,
                    fontSize = 25,
                    apiData = it,
                )
                checkBoxSnippetTitle.spacingConfiguration = EditionSpacingConfiguration(
                    leftSpacing = R.dimen.sushi_spacing_base,
                    rightSpacing = R.dimen.sushi_spacing_base,
                    topSpacing = R.dimen.sushi_spacing_loose,
                    bottomSpacing = R.dimen.sushi_spacing_extra
                )
                list.add(checkBoxSnippetTitle)
            }

            val itemRendererList = ArrayList<UniversalRvData>()
            // Measured once for the whole response, so every type 73 card in the strip gets the
            // same subtitle line count. It is null when measurement is not possible.
            val titleMaxLines = measureCarouselSubtitle(response, layoutData)
            response.itemList?.forEach {
                // Any item that knows about visible cards gets the layout's count first. The two
                // converted types below build new objects, so they have visibleCards set again on
                // the result.
                when(it){
                    is VisibleCardsAware ->{
                        it.visibleCards = layoutData?.visibleCards
                    }
                }

                when(it) {
                    is ProgressCircleDataType1 -> {
                        // mapFrom returns a new ZProgressCircleDataType1. Its size is resolved to
                        // pixels here, while the card corner radius is stored as a resource id.
                        // When cardDetailData is null, the corner radius is skipped.
                        val progressCircleSnippet = ZProgressCircleDataType1.mapFrom(it)
                        progressCircleSnippet.visibleCards = layoutData?.visibleCards
                        progressCircleSnippet.progressCircleSize = ResourceHelper.getDimensionPixelSize(R.dimen.size_70)
                        progressCircleSnippet.cardDetailData?.cornerRadius = R.dimen.corner_radius_large
                        itemRendererList.add(progressCircleSnippet)
                    }
                    is EditionGenericBannerData -> {
                        val genericBannerData = it
                        // The banner itself is changed and appended, not a copy, and a spacing
                        // dimension id is used as its corner radius.
                        genericBannerData.cornerRadius = R.dimen.sushi_spacing_macro
                        itemRendererList.add(genericBannerData)
                    }

                    is V2ImageTextSnippetDataType73 -> {
                        ZV2ImageTextSnippetDataType73.fromV2Data(data = it).let { snippet ->
                            snippet.visibleCards = layoutData?.visibleCards
                            snippet.cornerRadius = R.dimen.corner_radius_large
                            snippet.tvSubTitleLines = titleMaxLines
                            snippet.cornerRadiusModel = CornerRadiusData(isTopLeft = true, isBottomLeft = true, isTopRight = true, isBottomRight = true)
                            itemRendererList.add(snippet)
                        }
                    }
                    else -> {
                        // Items of any other type are appended unchanged.
                        itemRendererList.add(it)
                    }
                }
            }

            HorizontalRvIndicatorData(
                items = itemRendererList
            ).apply {
                spacingConfiguration = EditionSpacingConfiguration(
                    leftSpacing = R.dimen.sushi_spacing_base,
                    rightSpacing = R.dimen.sushi_spacing_base,
                    bottomSpacing = R.dimen.sushi_spacing_base
                )
                // The PagerSnapHelper from androidx makes a fling settle on one item rather than
                // stopping between items. The paging config is taken from layoutData as is.
                snapHelperObject = PagerSnapHelper()
                pagingConfig = layoutData?.pagingConfig
            }.let {
                // The strip is appended only when it has items, but the title above may already be
                // in the list, so an empty item list can leave a title with nothing under it.
                if (itemRendererList.isNotEmpty()) {
                    list.add(it)
                }
            }
            return
        }

        // Vertical layout. Unlike the multi-scroll title, this title gets only extra side spacing.
        response.titleData?.let {
            val checkBoxSnippetTitle = EditionCellHelper.buildTextViewItemRendererData(
                color = Int.MIN_VALUE,
                fontSize = 25,
                apiData = it,
            )
            checkBoxSnippetTitle.spacingConfiguration = EditionSpacingConfiguration(
                leftSpacing = R.dimen.sushi_spacing_extra,
                rightSpacing = R.dimen.sushi_spacing_extra
            )
            list.add(checkBoxSnippetTitle)
        }

        // The top separator goes before every item, while the bottom separator goes only between
        // items and is skipped after the last one. For items a, b and c with top separator T and
        // bottom separator B, the list gets T a B T b B T c. The same separator instances are
        // appended again for each item.
        response.itemList?.forEachIndexed { index, data ->
            snippetConfig?.topSeparator?.snippetConfigSeparatorType?.let { sushiSeparator ->
                list.add(sushiSeparator)
            }

            list.add(data)

            snippetConfig?.bottomSeparator?.snippetConfigSeparatorType?.let { sushiSeparator ->
                val itemListSize = response.itemList?.lastIndex ?: 0
                if (index != itemListSize) {
                    list.add(sushiSeparator)
                }
            }
        }

    }

    /**
     * Returns the number of lines to reserve for the subtitles of a carousel of
     * [V2ImageTextSnippetDataType73] items, measured over all item subtitles so that every card
     * gets the same subtitle height; `null` if it cannot be measured.
     */
    private fun measureCarouselSubtitle(response: SnippetItemListResponse<out UniversalRvData>?, layoutData: LayoutData?): Int? {
        if (response == null) return null
        // The first element alone decides whether any measuring happens. getOrNull returns null
        // for an empty list, which falls through to the else branch.
        val firstObject = response.itemList?.let { CommonExtensions.getOrNull(0, it) }
        // Without an application context no measurement is possible, so the cards receive null
        // subtitle lines.
        val context = ResourceHelper.context ?: return null
        val mockTextList = mutableListOf<String>()
        when (firstObject) {
            is V2ImageTextSnippetDataType73 -> {
                // Items that are not type 73, or that have no subtitle, add an empty string, so
                // every item still has one entry in the list that gets measured.
                response.itemList?.forEach { tempItem ->
                    val subtitle = (tempItem as? V2ImageTextSnippetDataType73)?.subtitleData?.text ?: ""
                    mockTextList.add(subtitle)
                }
                // Base spacing is counted twice, once for each side, and taken off the item width
                // so only the width available to the text is measured.
                val padding = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base) * 2
                val itemsPerScreen = 2
                // The width of one card comes from getItemWidth with two items per screen and the
                // layout's visibleCards, which defaults to 1 when layoutData or visibleCards is
                // null.
                val itemWidth = getItemWidth(
                    context,
                    itemsPerScreen,
                    layoutData?.visibleCards ?: 1f
                )
                // The first item's subtitle font is used for every subtitle. If it cannot be
                // resolved the method returns null rather than measuring with some other font.
                val typeface = firstObject.subtitleData?.let { getTypeface(it, context) }
                if (typeface != null) {
                    val titleMaxLines = ViewStyleUtils.measureMaxTextWidth(
                        context = context,
                        texts = mockTextList,
                        defaultMaxLines = Int.MIN_VALUE.toFloat(),
                        letterSpacing = 0f,
                        typeface = typeface,
                        textSize = ResourceHelper.getFloatValue(R.dimen.sushi_textsize_300),
                        width = (itemWidth - padding).toFloat()
                    )
                    return titleMaxLines
                }
                return null
            }

            else -> {
                return null
            }
        }
    }

    /**
     * Unlike the carousel, grid items are appended directly to the outer list rather than wrapped
     * in one container. Each item that implements SpanLayoutHolder gets a span config built from
     * layoutType and sectionCount. A null or empty item list returns early, before even the title
     * is added.
     */
    fun addGridItems(
        list: ArrayList<Any>,
        response: SnippetItemListResponse<out UniversalRvData>?,
        layoutData: LayoutData?
    ) {
        if (response?.itemList.isNullOrEmpty()) return
        response?.titleData?.let {
            val checkBoxSnippetTitle = EditionCellHelper.buildTextViewItemRendererData(
                color = Int.MIN_VALUE,
                fontSize = 25,
                apiData = it,
            )
            checkBoxSnippetTitle.spacingConfiguration = EditionSpacingConfiguration(
                leftSpacing = R.dimen.sushi_spacing_extra,
                rightSpacing = R.dimen.sushi_spacing_extra
            )
            list.add(checkBoxSnippetTitle)
        }
        response?.itemList?.forEach {
            // Records whether a branch below has already appended this item or its converted form.
            // When it stays false, the item is appended once at the end, so no item is lost or
            // added twice.
            var network = false
            // The span config is set on the original item in place. The item itself is returned
            // from this expression, so item and it are the same object.
            val item = if (layoutData != null && it is SpanLayoutHolder) {
                val spanLayoutConfigData = SpanLayoutConfigData(layoutType = layoutData.layoutType, sectionCount = layoutData.sectionCount)
                it.spanLayoutConfig = SpanLayoutConfig.createFromData(spanLayoutConfigData)
                it
            } else {
                it
            }
            when (item) {
                is ProgressCircleDataType1 -> {
                    // mapFrom produces a new object, so the span config set on the original above
                    // does not carry over and is built again here when layoutData exists.
                    ZProgressCircleDataType1.mapFrom(item).apply {
                        if (layoutData != null) {
                            spanLayoutConfig = SpanLayoutConfig.createFromData(
                                SpanLayoutConfigData(layoutType = layoutData.layoutType, sectionCount = layoutData.sectionCount)
                            )
                        }
                        visibleCards = layoutData?.visibleCards
                    }.let {
                        list.add(it)
                        network = true
                    }
                }
                is ImageTextSnippetDataType6 -> {
                    // Only the spacing is reset. The network flag stays false, so the item is
                    // appended at the end of the loop.
                    item.spacingConfiguration = EditionSpacingConfiguration()
                }
                is EditionTransactionModel -> {
                    list.add(item)
                    network = true
                }
                is ImageTextSnippetDataType12 -> {
                    item.spacingConfiguration = EditionSpacingConfiguration()
                    list.add(item)
                    network = true
                }
                is ImageTextSnippetDataType47 -> {
                    item.spacingConfiguration = EditionSpacingConfiguration()
                    // This corner radius is in pixels, converted from the resource here, while the
                    // type 73 branch below stores a resource id. The two fields take different
                    // units.
                    item.cornerRadius = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_extra).toFloat()
                    list.add(item)
                    network = true
                }

                is V2ImageTextSnippetDataType73 -> {
                    // The converted snippet's spacing is reset to the defaults and all four
                    // corners are rounded. Unlike the carousel paths, tvSubTitleLines is not set
                    // here.
                    ZV2ImageTextSnippetDataType73.fromV2Data(data = item).also { snippet ->
                        snippet.visibleCards = layoutData?.visibleCards
                        snippet.cornerRadius = R.dimen.corner_radius_large
                        snippet.spacingConfiguration = EditionSpacingConfiguration()
                        snippet.cornerRadiusModel = CornerRadiusData(isTopLeft = true, isBottomLeft = true, isTopRight = true, isBottomRight = true)
                        list.add(snippet)
                    }
                    network = true
                }
            }

            if (!network) {
                list.add(item)
            }
        }
    }

    /**
     * Builds a single HorizontalRvData from all items. The title is appended whenever titleData
     * exists, even if the strip ends up empty and is left out.
     */
    fun addCarouselItems(
        list: ArrayList<Any>,
        response: SnippetItemListResponse<out UniversalRvData>?,
        layoutData: LayoutData?
    ) {
        if (response == null) return

        response.titleData?.let {
            val checkBoxSnippetTitle = EditionCellHelper.buildTextViewItemRendererData(
                color = Int.MIN_VALUE,
                fontSize = 25,
                apiData = it,
            )
            checkBoxSnippetTitle.spacingConfiguration = EditionSpacingConfiguration(
                leftSpacing = R.dimen.sushi_spacing_extra,
                rightSpacing = R.dimen.sushi_spacing_extra
            )
            list.add(checkBoxSnippetTitle)
        }

        val itemRendererList = ArrayList<UniversalRvData>()

        // Computed before the loop so every type 73 card gets the same subtitle line count, as in
        // the multi-scroll path.
        val titleMaxLines = measureCarouselSubtitle(response, layoutData)

        // Follows the same mapping as the multi-scroll carousel in addSnippetItemList, except that
        // generic banners get no corner radius change here and fall into the else branch
        // unchanged.
        response.itemList?.forEach {
            when(it){
                is VisibleCardsAware ->{
                    it.visibleCards = layoutData?.visibleCards
                }
            }
            when (it) {
                is ProgressCircleDataType1 -> {

                    val progressCircleSnippet = ZProgressCircleDataType1.mapFrom(it)
                    progressCircleSnippet.visibleCards = layoutData?.visibleCards
                    progressCircleSnippet.progressCircleSize = ResourceHelper.getDimensionPixelSize(R.dimen.size_70)
                    progressCircleSnippet.cardDetailData?.cornerRadius = R.dimen.corner_radius_large
                    itemRendererList.add(progressCircleSnippet)
                }

                is V2ImageTextSnippetDataType73 -> {
                    ZV2ImageTextSnippetDataType73.fromV2Data(data = it).let { snippet ->
                        snippet.visibleCards = layoutData?.visibleCards
                        snippet.cornerRadius = R.dimen.corner_radius_large
                        snippet.tvSubTitleLines = titleMaxLines
                        snippet.cornerRadiusModel = CornerRadiusData(isTopLeft = true, isBottomLeft = true, isTopRight = true, isBottomRight = true)
                        itemRendererList.add(snippet)
                    }
                }

                else -> {
                    itemRendererList.add(it)
                }
            }
        }

        HorizontalRvData(
            horizontalListItems = itemRendererList
        ).apply {
            // Only bottom spacing is given, so the strip sits against the screen edges on both
            // sides apart from any padding the items themselves carry.
            spacingConfiguration = EditionSpacingConfiguration(
                bottomSpacing = R.dimen.sushi_spacing_extra
            )
        }.let {
            if (itemRendererList.isNotEmpty()) {
                list.add(it)
            }

        }

    }

    override fun addGenericBannerSnippet(
        list: ArrayList<Any>,
        apiData: EditionGenericListDeserializer.EditionGenericBannerSnippetData
    ) {
        // Uses macro spacing on every side, which is tighter than most other single snippets here
        // that use base spacing.
        apiData.bannerData?.let {
            it.spacingConfiguration = EditionSpacingConfiguration(
                leftSpacing = R.dimen.sushi_spacing_macro,
                rightSpacing = R.dimen.sushi_spacing_macro,
                topSpacing = R.dimen.sushi_spacing_macro,
                bottomSpacing = R.dimen.sushi_spacing_macro
            )
            list.add(it)
        }
    }

    override fun addGenericBannerSnippetListing(
        list: ArrayList<Any>,
        apiData: EditionGenericListDeserializer.EditionGenericBannerSnippetListingData,
        layoutData: LayoutData?,
        snippetConfig: SnippetConfig?
    ) {
        // The whole shape comes from layoutData, so the same banner data can render as a carousel,
        // a grid or a vertical list.
        addSnippetItemList(
            list,
            apiData.bannerData,
            layoutData,
            snippetConfig
        )
    }

    override fun addCategorySnippet(
        list: ArrayList<Any>,
        apiData: EditionGenericListDeserializer.EditionCategoryData
    ) {
        // Items are copied into a new list. A missing or empty category list adds nothing, so no
        // empty horizontal row is created.
        val mappedList = arrayListOf<UniversalRvData>()
        apiData.categoryList?.itemList?.forEach {
            mappedList.add(it)
        }
        if (mappedList.isNotEmpty()) {
            HorizontalRvData(horizontalListItems = mappedList).let {
                list.add(it)
            }
        }
    }
    override fun addImageTextType60Snippet(
        list: ArrayList<Any>,
        apiData: ImageTextType60Model
        ,
        snippetConfig: SnippetConfig?,
        layoutData: LayoutData?
    ) {
        // Like the other list-backed snippets, this one relies entirely on addSnippetItemList for
        // titles, separators and layout.
        addSnippetItemList(
            list = list,
            response = apiData.snippetData,
            layoutData = layoutData,
            snippetConfig = snippetConfig
        )
    }

    override fun addImageTextType40Snippet(
        list: ArrayList<Any>,
        apiData: ImageTextSnippetType40Data
    ) {
        apiData.snippetData?.let {
            it.spacingConfiguration = EditionSpacingConfiguration(
                leftSpacing = R.dimen.sushi_spacing_base,
                rightSpacing = R.dimen.sushi_spacing_base,
                topSpacing = R.dimen.sushi_spacing_base
            )
            list.add(it)
        }

    }
    override fun addInputTextType2Snippet(
        list: ArrayList<Any>,
        apiData: InputTextSnippetType2Data,
        snippetConfig: SnippetConfig?
    ) {

        // The separators are added only when there is input data, and their spacing is overwritten
        // in place.
        apiData.inputData?.let {

            snippetConfig?.topSeparator?.snippetConfigSeparatorType?.let { sushiSeparator ->
                sushiSeparator.spacingConfiguration = EditionSpacingConfiguration(
                    leftSpacing = R.dimen.sushi_spacing_extra,
                    rightSpacing = R.dimen.sushi_spacing_extra,
                    topSpacing = R.dimen.sushi_spacing_extra
                )
                list.add(sushiSeparator)
            }

            val inputFieldData = ZInputType2Data(it)

            inputFieldData.spacingConfiguration = EditionSpacingConfiguration(
                leftSpacing = R.dimen.sushi_spacing_extra,
                rightSpacing = R.dimen.sushi_spacing_extra,
                topSpacing = R.dimen.sushi_spacing_extra
            )
            // The edit text width is resolved to pixels here from a fixed size resource, not taken
            // from the server data.
            inputFieldData.editTextWidth = ResourceHelper.getDimensionPixelSize(R.dimen.size_100)
            list.add(inputFieldData)

            snippetConfig?.bottomSeparator?.snippetConfigSeparatorType?.let { sushiSeparator ->
                sushiSeparator.spacingConfiguration = EditionSpacingConfiguration(
                    leftSpacing = R.dimen.sushi_spacing_extra,
                    rightSpacing = R.dimen.sushi_spacing_extra
                )
                list.add(sushiSeparator)
            }
        }
    }

    override fun addTextButtonSnippet(
        list: ArrayList<Any>,
        apiData: EditionGenericListDeserializer.TextButtonTypeData
    ) {
        apiData.textButtonData?.let { buttonData ->
            val spacing = EditionSpacingConfiguration(
                leftSpacing = R.dimen.sushi_spacing_extra,
                topSpacing = R.dimen.sushi_spacing_extra,
                rightSpacing = R.dimen.sushi_spacing_extra
            )
            // The spacing is applied with apply, so the wrapper is fully configured before it is
            // added.
            list.add(ZTextButton1Data(textButton1Data = buttonData).apply {
                spacingConfiguration = spacing
            })
        }
    }

    override fun addCellSnippetType1(
        list: ArrayList<Any>,
        apiData: CellSnippetType1Data,
        parentGroupId: String?,
        layoutData: LayoutData?
    ) {

        // The title is emitted through addTextSnippet, tagged with the caller's parentGroupId and
        // the cell list's own id as its groupId.
        apiData.cellList?.let {
            it.titleData?.let { title ->
                addTextSnippet(
                    list = list,
                    apiData = title,
                    parentGroupId = parentGroupId,
                    groupId = it.id
                )
            }
        }

        // "grid" spreads the individual cells into the outer list. "carousel", any other value,
        // and a null layoutData all append one horizontal list, and the last two build it the same
        // way.
        when (layoutData?.layoutType) {
            "grid" -> {
                val cells =
                    EditionCellHelper.buildCellList(
                        apiData.cellList?.itemList,
                        parentGroupId = parentGroupId,
                        layoutData = layoutData
                    )
                // addAll is used because buildCellList returns several items, not one container.
                list.addAll(cells)
                return
            }

            "carousel" -> {
                val cells = EditionCellHelper.buildHorizontalRvData(
                    parentGroupId,
                    apiData.cellList?.itemList
                )
                list.add(cells)
                return
            }

            else -> {
                val cells = EditionCellHelper.buildHorizontalRvData(
                    parentGroupId,
                    apiData.cellList?.itemList
                )
                list.add(cells)
            }
        }
    }

    override fun addSelectorSnippet(
        list: ArrayList<Any>,
        apiData: SelectorSnippetData
    ) {
        // The selector model is appended unchanged.
        apiData.selectorData?.let { it ->
            list.add(it)
        }
    }

    override fun addMultiButtonViewType1Snippet(
        list: ArrayList<Any>,
        apiData: MultiButtonViewType1Data
    ) {
        // Builds a new ZMultiButtonSnippetType1Data from the button list and orientation, copying
        // tracking data from the raw model so interactions can still be reported. Loose top
        // spacing separates it from the content above.
        apiData.multiButtonData?.let { multiButtonData ->
            val data = ZMultiButtonSnippetType1Data(
                buttons = multiButtonData.buttonList,
                orientation = multiButtonData.orientation
            )
            data.extractAndSaveBaseTrackingData(multiButtonData)
            data.spacingConfiguration = EditionSpacingConfiguration(
                leftSpacing = R.dimen.sushi_spacing_extra,
                rightSpacing = R.dimen.sushi_spacing_extra,
                topSpacing = R.dimen.sushi_spacing_loose
            )
            list.add(data)
        }

    }

    override fun addCheckBoxSnippet(
        list: ArrayList<Any>,
        apiData: CheckBoxSnippetType1Data
    ) {
        // There is no null check, so exactly one checkbox item is always appended, wrapping
        // whatever checkBoxData holds. The second constructor argument is passed as null.
        val mappedData  = ZCheckBox2Data(
            apiData.checkBoxData,
            null
        )
        mappedData.layoutConfigData = LayoutConfigData(
            paddingStart = R.dimen.sushi_spacing_macro,
            paddingEnd = 0,
            paddingTop = R.dimen.sushi_spacing_base,
            paddingBottom = R.dimen.sushi_spacing_base
        )
        list.add(mappedData)
    }

    override fun addRadioButtonType2Snippet(
        list: ArrayList<Any>,
        apiData: RadioButtonSnippetType2Data,
        snippetConfig: SnippetConfig?
    ) {
        // The title uses the same Int.MIN_VALUE colour argument as the other section titles in
        // this file and is appended only when both radioButtonData and its title exist.
        apiData.radioButtonData?.let {
            it.titleData?.let { title ->
                EditionCellHelper.buildTextViewItemRendererData(
                    Int.MIN_VALUE,
                    fontSize = 25,
                    title,
                ).apply {
                    this.spacingConfiguration = EditionSpacingConfiguration(
                        leftSpacing = R.dimen.sushi_spacing_extra,
                        rightSpacing = R.dimen.sushi_spacing_extra,
                        topSpacing = R.dimen.sushi_spacing_extra,
                        bottomSpacing = R.dimen.sushi_spacing_femto
                    )
                    list.add(this)
                }
            }
        }

        // The top separator comes from apiData's own snippetConfig, while the bottom separator
        // further down comes from the snippetConfig parameter, so the two can come from different
        // configs.
        apiData.snippetConfig?.topSeparator?.snippetConfigSeparatorType?.let { sushiSeparator ->
            sushiSeparator.spacingConfiguration = EditionSpacingConfiguration(
                topSpacing = R.dimen.sushi_spacing_extra
            )
            list.add(sushiSeparator)
        }
        // Each option becomes its own ZRadioButton2Data entry, with femto spacing above and loose
        // spacing below.
        apiData.radioButtonData?.itemList?.forEach { data ->
            val rbData = ZRadioButton2Data(
                radioButtonData = data
            ).apply {
                spacingConfiguration = EditionSpacingConfiguration(
                    leftSpacing = R.dimen.sushi_spacing_extra,
                    rightSpacing = R.dimen.sushi_spacing_extra,
                    topSpacing = R.dimen.sushi_spacing_femto,
                    bottomSpacing = R.dimen.sushi_spacing_loose
                )
            }
            list.add(rbData)
        }

        snippetConfig?.bottomSeparator?.snippetConfigSeparatorType?.let { sushiSeparator ->
            sushiSeparator.spacingConfiguration = EditionSpacingConfiguration(
                leftSpacing = R.dimen.sushi_spacing_macro,
                rightSpacing = R.dimen.sushi_spacing_macro,
                topSpacing = R.dimen.sushi_spacing_macro,
                bottomSpacing = R.dimen.sushi_spacing_macro
            )
            list.add(sushiSeparator)
        }
    }

    override fun addTransactionSnippetListing(
        list: ArrayList<Any>,
        apiData: EditionTransactionSnippetListing,
        ssnippetConfig: SnippetConfig?,
        layoutData: LayoutData?
    ) {
        // Transactions go through the shared list router, so their separators and layout follow
        // the same rules as the other list snippets.
        addSnippetItemList(
            list,
            apiData.transactionData,
            layoutData,
            ssnippetConfig
        )
    }

    override fun addImageTextCarouselType2Snippet(
        list: ArrayList<Any>,
        apiData: ImageTextCarouselType2Data
    ) {
        // The carousel model is changed and appended, with only left and bottom spacing, the same
        // as the type 3 carousel.
        apiData.carouselData?.let {
            it.spacingConfiguration = EditionSpacingConfiguration(
                leftSpacing = R.dimen.sushi_spacing_base,
                bottomSpacing = R.dimen.sushi_spacing_base,
            )
            list.add(it)
        }
    }

    override fun addImageTextVerticalSnippet(
        list: ArrayList<Any>,
        apiData: EditionGenericListDeserializer.EditionImageTextVerticalData
    ) {
        apiData.imageTextVerticalData?.let {
            it.spacingConfiguration = EditionSpacingConfiguration(
                leftSpacing = R.dimen.sushi_spacing_base,
                rightSpacing = R.dimen.sushi_spacing_base,
                topSpacing = R.dimen.sushi_spacing_base,
            )
            list.add(it)
        }
    }

    override fun addImageTextV2Type30Snippet(
        list: ArrayList<Any>,
        apiData: ImageTextSnippetV2Type30,
        snippetConfig: SnippetConfig?
    ) {
        // The list title and the items are read separately, so a list with a title but no items
        // still shows the title.
        apiData.snippetData?.titleData?.let {
            val snippetTitle = EditionCellHelper.buildTextViewItemRendererData(
                color = Int.MIN_VALUE,
                fontSize = 25,
                apiData = it,
            )
            snippetTitle.spacingConfiguration = EditionSpacingConfiguration(
                leftSpacing = R.dimen.sushi_spacing_extra,
                rightSpacing = R.dimen.sushi_spacing_extra
            )
            list.add(snippetTitle)
        }

        apiData.snippetData?.itemList?.forEach {
            // Each item is converted with fromNetworkData into a separate snippet and given base
            // spacing on the sides and top, so the items stack with equal gaps.
            val snippet = ZV2ImageTextSnippetDataType30.fromNetworkData(it)
            snippet.spacingConfiguration = EditionSpacingConfiguration(
                leftSpacing = R.dimen.sushi_spacing_base,
                rightSpacing = R.dimen.sushi_spacing_base,
                topSpacing = R.dimen.sushi_spacing_base
            )
            list.add(snippet)
        }
    }

    override fun addCardType1Snippet(
        list: ArrayList<Any>,
        apiData: EditionGenericListDeserializer.EditionCardType1Data
    ) {
        // One card per item, with tracking data copied from each raw item. Each card's layout
        // config is replaced with values built from positional arguments.
        apiData.editionCardData?.itemList?.forEach {
            val cardData = ZEditionCardSnippetType1Data(it)
            cardData.extractAndSaveBaseTrackingData(it)
            cardData.layoutConfigData = LayoutConfigData(0, 0, 0, 0, R.dimen.sushi_spacing_loose, R.dimen.sushi_spacing_loose)
            list.add(cardData)
        }
    }

    override fun addImageTextType25Snippet(
        list: ArrayList<Any>,
        apiData: ImageTextType25Data
    ) {
        apiData.imageTextData?.let {
            // Builds the v2 model positionally from the raw fields, with the title and subtitle
            // turned into ZTextData and the tag into ZTagData. The argument order must match the
            // constructor exactly.
            val snippet = ZV2ImageTextSnippetDataType25(
                it.actionItemData,
                it.bgColor,
                it.borderColor,
                it.logo,
                ZTextData.create(13, it.subtitleData),
                ZTextData.create(13, it.titleData),
                ZTagData.build(it.tagData),
                it.imageTag,
                it.imageData
            )
            // Tracking data is copied from the raw item so the new snippet reports the same
            // identity.
            snippet.extractAndSaveBaseTrackingData(it)
            snippet.spacingConfiguration = EditionSpacingConfiguration(
                leftSpacing = R.dimen.sushi_spacing_base,
                rightSpacing = R.dimen.sushi_spacing_base,
                topSpacing = R.dimen.sushi_spacing_base
            )
            list.add(snippet)
        }
    }

    /**
     * Always appends two items, a title and a subtitle, even when titleData is null. The title is
     * framed by a container using the server's background and border colours; the subtitle has no
     * container.
     */
    override fun addTextSnippetData(
        list: ArrayList<Any>,
        apiData: EditionGenericListDeserializer.TextSnippetData
    ) {
        // An alignment string is turned into a Gravity value, with Gravity.START when there is
        // none.
        val titleGravity = apiData.titleData?.titleData?.alignment?.let { getGravityFromString(it) } ?: Gravity.START
        // Extra top spacing when the title is drawn inside a coloured, bordered box
        val topSpacing = if (apiData.titleData?.bgColor != null && apiData.titleData?.borderColor != null) {
            // Example: with both bgColor and borderColor present, the title's computed layout uses
            // base top spacing. If either colour is null it uses femto.
            R.dimen.sushi_spacing_base
        } else {
            R.dimen.sushi_spacing_femto
        }
        val titleText = ZTextData.create(25, apiData.titleData?.titleData)
        // A layout config sent by the server replaces the computed one entirely, so in that case
        // the computed top spacing and gravity are not used.
        val titleLayoutConfig = apiData.titleData?.titleData?.layoutConfigData ?: LayoutConfigData(
            R.dimen.sushi_spacing_base, topSpacing, R.dimen.sushi_spacing_extra, R.dimen.sushi_spacing_extra,
            0, 0, 0, 0, titleGravity, titleGravity
        )
        val titleItemData = ZTextViewItemData(
            textData = titleText,
            textColorAttr = android.R.attr.textColorPrimary,
            layoutConfigData = titleLayoutConfig
        )
        // The colours may be null, and the container is built either way. The corner settings are
        // passed positionally.
        val containerViewData = ContainerViewData(
            apiData.titleData?.bgColor,
            apiData.titleData?.borderColor,
            CornerRadiusData(null, null, null, null, true)
        )
        list.add(ZTextViewItemRendererData(titleItemData, containerViewData = containerViewData))

        val subtitleGravity = apiData.titleData?.subtitle1Data?.alignment?.let { getGravityFromString(it) } ?: Gravity.START
        val subtitleText = ZTextData.create(23, apiData.titleData?.subtitle1Data)
        // The subtitle layout has no top spacing of its own and uses the same side values as the
        // computed title layout.
        val subtitleLayoutConfig = LayoutConfigData(
            R.dimen.sushi_spacing_base, 0, R.dimen.sushi_spacing_extra, R.dimen.sushi_spacing_extra,
            0, 0, 0, 0, subtitleGravity, subtitleGravity
        )
        val subtitleItemData = ZTextViewItemData(
            textData = subtitleText,
            textColorAttr = android.R.attr.textColorPrimary,
            layoutConfigData = subtitleLayoutConfig
        )
        list.add(ZTextViewItemRendererData(subtitleItemData))
    }

    override fun addV2Type61Snippet(
        list: ArrayList<Any>,
        apiData: EditionGenericListDeserializer.V2Type61SnippetData
    ) {
        apiData.snippetData?.let {
            // Read out before the snippet is rebuilt because shouldCaptureLocation is not one of
            // the fields passed to ZV2ImageTextSnippetDataType61. It is carried on the edition
            // wrapper instead.
            val shouldCaptureLocation = it.shouldCaptureLocation
            val snippet = ZV2ImageTextSnippetDataType61(
                it.id,
                it.bgColor,
                it.borderColor,
                it.cornerRadiusModel,
                it.hasElevation,
                it.tagTitle,
                it.tagSubTitle,
                it.imageData,
                ZTextData.create(23, it.titleData),
                ZTextData.create(23, it.subtitleData),
                it.buttonData,
                it.cornerRadius,
                it.shouldShowMargin
            )
            // The wrapper holds both the flag and the rebuilt snippet. Spacing and a corner
            // radius, given as a dimension id, are set on the wrapper, not on the inner snippet.
            val editionSnippet = EditionZV2ImageTextSnippetDataType61(shouldCaptureLocation, snippet)
            editionSnippet.spacingConfiguration = EditionSpacingConfiguration(
                leftSpacing = R.dimen.sushi_spacing_base,
                rightSpacing = R.dimen.sushi_spacing_base,
                topSpacing = R.dimen.sushi_spacing_base
            )
            editionSnippet.cornerRadius = R.dimen.sushi_spacing_base
            list.add(editionSnippet)
        }
    }

    override fun addImageTextType59Snippet(
        list: ArrayList<Any>,
        apiData: ImageTextSnippetType59Data
    ) {
        apiData.snippetData?.let {
            it.spacingConfiguration = EditionSpacingConfiguration(
                leftSpacing = R.dimen.sushi_spacing_base,
                rightSpacing = R.dimen.sushi_spacing_base,
                topSpacing = R.dimen.sushi_spacing_base
            )
            // Forces margins on and rounds all four corners, replacing whatever the server sent
            // for these fields.
            it.shouldShowMargin = true
            it.cornerRadiusModel = CornerRadiusData(isTopLeft = true, isBottomLeft = true, isTopRight = true, isBottomRight = true)
            it.cornerRadius = R.dimen.sushi_spacing_base
            list.add(it)
        }
    }

    override fun addImageTextVerticalType3Snippet(
        list: ArrayList<Any>,
        apiData: EditionGenericListDeserializer.EditionImageTextVerticalType3Data
    ) {
        // Appended as received, with no spacing changes.
        apiData.imageTextData?.let {
            list.add(it)
        }
    }

    override fun addImageTextType47Snippet(
        list: ArrayList<Any>,
        apiData: ImageTextType47Model,
        layoutData: LayoutData?,
        snippetConfig: SnippetConfig?
    ) {
        // The snippetConfig parameter is passed through, so separators apply when the layout falls
        // to the vertical path.
        addSnippetItemList(
            list = list,
            response = apiData.snippetData,
            layoutData = layoutData,
            snippetConfig = snippetConfig
        )
    }

    override fun addAccordionType5Snippet(
        list: ArrayList<Any>,
        apiData: AccordionSnippetType5Model,
        snippetConfig: SnippetConfig?
    ) {
        apiData.snippetData?.let {
            // The accordion model is changed in place with base spacing on all sides, then
            // appended. The snippetConfig parameter is not consulted, so no separators are added.
            it.spacingConfiguration = EditionSpacingConfiguration(
                leftSpacing = R.dimen.sushi_spacing_base,
                rightSpacing = R.dimen.sushi_spacing_base,
                topSpacing = R.dimen.sushi_spacing_base,
                bottomSpacing = R.dimen.sushi_spacing_base
            )
            list.add(it)
        }
    }

}
