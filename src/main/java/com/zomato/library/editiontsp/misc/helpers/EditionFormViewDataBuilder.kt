/*
 * Turns a deserialized list of form snippet entries into the flat list of UI data objects that a
 * recycler view renders, with one or more items per entry. curateItems walks the list in order and
 * picks a branch by the type of each entry's data, applying fixed padding and, for text inputs,
 * restoring typed text from a saved Bundle. Radio groups go through addRadioGroupItems, which
 * emits a title, a grid of buttons and then the snippets tied to the default-selected button,
 * looked up by ID in the mapping. createRadioButtonItem and createTitleItem build tagged items
 * whose parentGroupID, groupID and isChild fields record the nesting.
 */
package com.zomato.library.editiontsp.misc.helpers

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import android.os.Bundle
import android.view.inputmethod.EditorInfo
import com.application.zomato.R
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.zomato.library.editiontsp.misc.models.EditionRadioButtonData
import com.zomato.library.editiontsp.misc.models.EditionRvGridData
import com.zomato.library.editiontsp.misc.models.EditionSpaceData
import com.zomato.library.editiontsp.misc.models.EditionZInputTypeData
import com.zomato.library.editiontsp.misc.models.EditionZRadioButtonData
import com.zomato.library.editiontsp.misc.models.EditionZTextViewData
import com.zomato.ui.atomiclib.data.checkbox.ZCheckBox2Data
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.inputtext.ZInputTypeData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.SpanLayoutConfigData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.lib.data.ztextview.ZTextViewItemData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.organisms.snippets.models.LayoutData

/**
 * Has no fields of its own; all state lives in the lists passed in and in the deserialized models,
 * several of which are mutated and added directly.
 */
object EditionFormViewDataBuilder {

    /**
     * Returns items in the same order as mappedList, with a spacer appended last, so a null
     * mappedList yields just the spacer. mappedDataMapping is consulted only by radio groups, to
     * find child snippets by ID.
     */
    fun curateItems(
        mappedList: MutableList<EditionFormDeserializer.TypeData?>?,
        mappedDataMapping: HashMap<String, EditionFormDeserializer.TypeData>?,
        savedInstanceState: Bundle?
    ): ArrayList<Any> {
        val renderItems = arrayListOf<Any>()

        mappedList?.forEach {

            // Null entries and entries with null data match no typed branch, so they fall to the
            // else branch and are logged instead of rendered.
            when (val formData = it?.data) {

                is EditionFormDeserializer.EditionTextSnippetType1Data -> {
                    val titleData = formData.textSnippetData?.titleData
                    // The title style comes from ZTextData.create with the fixed value 25;
                    // createTitleItem builds the same text item but adds group tags.
                    val textData = ZTextData.Companion.create(
                        25,
                        titleData)
                    val layoutConfig = LayoutConfigData(
                        paddingTop = R.dimen.sushi_spacing_loose,
                        paddingStart = R.dimen.sushi_spacing_extra,
                        paddingEnd = R.dimen.sushi_spacing_extra
                    )
                    val zTextViewItemData = ZTextViewItemData(
                        textData = textData, layoutConfigData = layoutConfig,
                        textColorAttr = android.R.attr.textColorPrimary)

                    renderItems.add(
                        ZTextViewItemRendererData(
                            textViewItemData = zTextViewItemData
                        )
                    )
                }

                is EditionFormDeserializer.EditionBannerSnippetData -> {
                    // The banner model itself is added after its spacing configuration is replaced
                    // with a default one; a null model adds nothing.
                    formData.editionBannerModel?.let {
                        it.spacingConfiguration = EditionSpacingConfiguration()
                        renderItems.add(it)
                    }
                }

                is EditionFormDeserializer.InputTextType1Data -> {
                    // Wraps the raw input data, and padding and the Done IME action are then set
                    // on the wrapper.
                    val inputTextData = ZInputTypeData(formData.inputTextData)

                    inputTextData.layoutConfigData = LayoutConfigData(
                        paddingStart = R.dimen.sushi_spacing_base,
                        paddingEnd = R.dimen.sushi_spacing_base
                    )
                    inputTextData.imeOptions = EditorInfo.IME_ACTION_DONE

                    // A value saved under the input's ID is put back into the field; blank or
                    // absent saved text leaves the wrapper's text as built.
                    savedInstanceState?.getString(formData.inputTextData?.id)?.let { text ->
                        if (text.isNotBlank()) {
                            inputTextData.text = text
                        }
                    }

                    renderItems.add(inputTextData)
                }

                is EditionFormDeserializer.RadioButtonType1Data -> {
                    // May add several items for this one entry: a title, the button grid and any
                    // child snippets.
                    addRadioGroupItems(
                        renderItems,
                        formData,
                        mappedDataMapping
                    )
                }

                is EditionFormDeserializer.CheckBoxSnippetType1Data -> {
                    val checkBoxData = formData.checkBoxData
                    val zCheckBox2Data = ZCheckBox2Data(checkBoxData, null)
                    val layoutConfig = LayoutConfigData(
                        paddingTop = R.dimen.sushi_spacing_macro,
                        paddingStart = R.dimen.sushi_spacing_extra,
                        paddingEnd = R.dimen.sushi_spacing_extra
                    )
                    zCheckBox2Data.layoutConfigData = layoutConfig
                    renderItems.add(zCheckBox2Data)
                }

                is EditionFormDeserializer.CellSnippetType1Data -> {
                    val groupID = formData.cellList?.id
                    val layoutData = formData.layoutData
                    formData.cellList?.titleData?.let {
                        // The cell group's title, when present, goes in before its cells.
                        EditionSnippetMapper2().addTextSnippet(
                            renderItems,
                            it,
                            groupID,
                            formData.cellList?.id
                        )
                    }
                    // A grid layout adds each built cell as its own item, while carousel and every
                    // other type, including a null layoutData, add one horizontal list item
                    // holding all cells.
                    if (layoutData?.layoutType == "grid") {
                        val cellItems = formData.cellList?.itemList
                        renderItems.addAll(EditionCellHelper.buildCellList(cellItems, groupID, layoutData))
                    }
                    else if (layoutData?.layoutType == "carousel"){
                        val cellItems = formData.cellList?.itemList
                        renderItems.add(EditionCellHelper.buildHorizontalRvData(groupID,cellItems))
                    }
                    else {
                        val cellItems = formData.cellList?.itemList
                        renderItems.add(EditionCellHelper.buildHorizontalRvData(groupID, cellItems))
                    }

                }
                is EditionFormDeserializer.SelectorSnippetData -> {
                    // The selector model is added unchanged; a null one adds nothing.
                    formData.selectorData?.let { selectorData ->
                        renderItems.add(selectorData)
                    }
                }
                is EditionFormDeserializer.EditionCreditLimitSnippetData -> {
                    val creditLimitData = formData.creditLimitData
                    creditLimitData?.let {
                        // Padding is written onto the deserialized credit limit model, which is
                        // then added directly.
                        it.layoutConfigData = LayoutConfigData(
                            paddingStart = R.dimen.sushi_spacing_extra,
                            paddingEnd = R.dimen.sushi_spacing_extra
                        )
                        renderItems.add(it)
                    }
                }
                else -> {
                    // Missing or unsupported snippet: report it
                    val eventValues = arrayOf<String>()
                    // Records a tracking event named edition_null_snippet for each entry that
                    // matched no branch, so unsupported entries are left out of the UI but still
                    // reported.
                    JumboLogger.logEvent(CustomEventMetric.TrackingEvent().apply {
                        eventName = "edition_null_snippet"
                        value1 = eventValues.getOrNull(0)
                        value2 = eventValues.getOrNull(1)
                        value3 = eventValues.getOrNull(2)
                        value4 = eventValues.getOrNull(3)
                    }.build())
                }
            }
        }
        // The bottom spacer is always appended, even when the input list is null or empty.
        renderItems.add(
            EditionSpaceData(heightPadding = R.dimen.sushi_spacing_alone)
        )

        return renderItems
    }

    /**
     * Emits items for one radio group into renderItems: a title when titleData exists, then one
     * grid holding every button, then the snippets linked to the default-selected button. child
     * and parentGroupID tag every emitted item so a nested group can be told apart from its
     * parent. Nothing is added when radioButtonDataList is null.
     */
    fun addRadioGroupItems(
        renderItems: ArrayList<Any>, data: EditionFormDeserializer.RadioButtonType1Data,
        mappedDataMapping: HashMap<String, EditionFormDeserializer.TypeData>?, child: Boolean = false,
        parentGroupID: String? = null
    ) {
        val zRadioButtonDataList = arrayListOf<UniversalRvData>()
        val snippetItemListRadioButton = data.radioButtonDataList

        if (snippetItemListRadioButton != null) {

            snippetItemListRadioButton.titleData?.let {
                renderItems.add(createTitleItem(it, parentGroupID, snippetItemListRadioButton.id, child))
            }

            // Holds the child snippet IDs of the default-selected button; if several
            // default-selected buttons list children, the last one in itemList wins, and an empty
            // or null list never overwrites an earlier one.
            var childSnippetIDsList: List<String>? = null

            // Create radio button list items
            snippetItemListRadioButton.itemList?.forEach {
                val item = createRadioButtonItem(
                    it,
                    parentGroupID,
                    snippetItemListRadioButton.id,
                    data.layoutConfigData,
                    child
                )

                zRadioButtonDataList.add(item)
                if (item.radioButtonData?.isDefaultSelected == true &&
                    !item.radioButtonData?.snippetChildrenIDs.isNullOrEmpty()
                ) {
                    childSnippetIDsList = item.radioButtonData?.snippetChildrenIDs
                }
            }

            // Create Group with Radio buttons
            val zRvGridData = EditionRvGridData(items = zRadioButtonDataList)
            // The grid carries the same group tags as its buttons, placing the whole group under
            // parentGroupID.
            zRvGridData.parentGroupID = parentGroupID
            zRvGridData.groupID = snippetItemListRadioButton.id
            zRvGridData.isChild = child
            renderItems.add(zRvGridData)

            // Add dynamic snippets which are mapped to radio buttons
            // maintain hierarchy using Parent ID
            val groupID = snippetItemListRadioButton.id
            // A child ID missing from the mapping, or whose data is null, is skipped; data types
            // other than radio groups and text inputs add nothing.
            childSnippetIDsList?.forEach { snippetID ->
                val snippet = mappedDataMapping?.get(snippetID) ?: return@forEach
                val snippetFormData = snippet.data ?: return@forEach
                when (snippetFormData) {
                    is EditionFormDeserializer.RadioButtonType1Data -> {
                        // The nested group becomes a child of this group. Passing null for the
                        // mapping means its own default button's children are never looked up, so
                        // expansion stops one level down.
                        addRadioGroupItems(
                            renderItems,
                            snippetFormData,
                            mappedDataMapping = null,
                            parentGroupID = groupID,
                            child = true
                        )
                    }
                    is EditionFormDeserializer.InputTextType1Data -> {
                        // A child input without inputTextData is skipped entirely, title included.
                        val inputTextData = snippetFormData.inputTextData ?: return@forEach
                        inputTextData.titleData?.let {
                            renderItems.add(
                                createTitleItem(
                                    titleData = it,
                                    parentGroupID = groupID,
                                    groupID = inputTextData.id,
                                    child = true
                                )
                            )
                        }

                        // The input is tagged with this group as parent and its own ID as group,
                        // matching the title item added just above.
                        val zInputTypeData = EditionZInputTypeData(inputData = inputTextData, parentGroupID = groupID)
                        zInputTypeData.layoutConfigData = LayoutConfigData(
                            paddingTop = R.dimen.sushi_spacing_macro,
                            paddingStart = R.dimen.sushi_spacing_extra,
                            paddingEnd = R.dimen.sushi_spacing_extra
                        )
                        zInputTypeData.parentGroupID = groupID
                        zInputTypeData.groupID = inputTextData.id
                        zInputTypeData.isChild = true
                        renderItems.add(zInputTypeData)
                    }
                }
            }
        }
    }

    /**
     * Wraps one raw button with its group ID, fixed padding and child tags. When layoutData is
     * given, its layoutType and sectionCount become the item's span configuration; without it, no
     * span configuration is set here.
     */
    fun createRadioButtonItem(
        rawData: EditionRadioButtonData, parentGroupID: String?,
        groupID: String?, layoutData: LayoutData? = null, child: Boolean = false
    ): EditionZRadioButtonData {
        val item = EditionZRadioButtonData(rawData, groupID)
        layoutData?.let {
            val spanLayoutConfigData = SpanLayoutConfigData(
                layoutType = it.layoutType,
                sectionCount = it.sectionCount
            )
            item.spanLayoutConfig =
                SpanLayoutConfig.createFromData(spanLayoutConfigData)
        }
        item.layoutConfigData = LayoutConfigData(
            paddingTop = R.dimen.sushi_spacing_macro,
            paddingStart = R.dimen.sushi_spacing_extra, paddingEnd = R.dimen.sushi_spacing_extra
        )
        item.isChild = child
        item.parentGroupID = parentGroupID
        item.groupID = groupID
        return item
    }

    /**
     * Builds a title item styled and padded like the text snippet branch in curateItems, tagged
     * with group IDs so it belongs to the group it heads.
     */
    fun createTitleItem(
        titleData: TextData,
        parentGroupID: String?,
        groupID: String?,
        child: Boolean = false
    ): EditionZTextViewData {
        val textData = ZTextData.Companion.create(
            25,
            titleData
        )
        val layoutConfig = LayoutConfigData(
            paddingTop = R.dimen.sushi_spacing_loose,
            paddingStart = R.dimen.sushi_spacing_extra,
            paddingEnd = R.dimen.sushi_spacing_extra
        )
        val zTextViewItemData = ZTextViewItemData(
            textData = textData, layoutConfigData = layoutConfig,
            textColorAttr = android.R.attr.textColorPrimary
        )
        return EditionZTextViewData(textViewItemData = zTextViewItemData).apply {
            this.isChild = child
            this.parentGroupID = parentGroupID
            this.groupID = groupID
        }
    }
}
