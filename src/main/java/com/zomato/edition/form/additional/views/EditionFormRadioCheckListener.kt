/*
 * Reacts to a radio choice in a form group by swapping the child rows shown beneath that group's
 * grid. Each check clears the group's other selections through the fragment and removes the rows
 * tagged as children of the group. It then rebuilds rows for each ID in the chosen button's
 * snippetChildrenIDs, looking each one up in the view model's typeDataMap. A radio-list child
 * becomes an optional title plus a grid, a text-input child becomes an optional title plus an
 * input row, and every new row is marked as a child with the group as its parent.
 */
package com.zomato.edition.form.additional.views

import com.application.zomato.R
import com.zomato.library.editiontsp.misc.helpers.EditionFormDeserializer
import com.zomato.library.editiontsp.misc.helpers.EditionFormViewDataBuilder
import com.zomato.library.editiontsp.misc.interfaces.EditionFormRVData
import com.zomato.library.editiontsp.misc.models.EditionRvGridData
import com.zomato.library.editiontsp.misc.models.EditionZInputTypeData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.radiobutton.ZRadioButtonData
import com.zomato.ui.atomiclib.molecules.RadioButtonViewHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class EditionFormRadioCheckListener(val fragment: EditionFormAdditionalFragment) : RadioButtonViewHolder.RadioButtonInteraction {
    override fun onZRadioButtonChecked(data: ZRadioButtonData, position: Int) {
        // Checks that arrive after the fragment is detached are dropped, because the handler works
        // on the fragment's adapter and view model.
        if (!fragment.isAdded) return

        val childNextRadioData = data.radioButtonData
        val groupId = data.radioGroupID
        // Selection is cleared before the null check, so a button without a group ID still clears
        // the selection but changes no rows.
        fragment.clearRadioSelection(position,groupId,fragment.adapter)
        groupId ?: return


        val snippetChildrenIDs = childNextRadioData?.snippetChildrenIDs

        // Remove the child items currently shown under this group
        val childListItemPosition = fragment.adapter.items.indexOfFirst {
            (it as? EditionRvGridData)?.groupID == groupId
        }
        // Without a grid carrying this group ID there is no row to anchor children to, so nothing
        // is removed or added.
        if (childListItemPosition == -1) return

        // Children are found across the rest of the list and each one is removed where it sits,
        // walking backwards so earlier indices stay valid.
        val childRemovalIndex = childListItemPosition + 1
        (fragment.adapter.itemCount - 1 downTo childRemovalIndex).forEach { index ->
            (fragment.adapter.getItem(index) as? EditionFormRVData)?.apply {
                // Only direct children match here, because rows whose parent is one of those
                // children carry a different parentGroupID.
                if (this.isChild && parentGroupID == groupId) {
                    fragment.adapter.removeRange(index, 1)
                }
            }
        }

        // Reshow the selected child
        val formMap = fragment.viewModel.typeDataMap
        // A missing ID or form entry skips only that child; the remaining children are still
        // shown.
        snippetChildrenIDs?.forEach { id ->
            val typeData = formMap?.get(id) ?: return@forEach
            val data = typeData.data ?: return@forEach
            when (data) {
                is EditionFormDeserializer.RadioButtonType1Data -> {
                    val title = data.radioButtonDataList?.titleData?.let { textData ->
                        EditionFormViewDataBuilder.createTitleItem(
                            textData,
                            groupId,
                            data.radioButtonDataList?.id,
                            true
                        )
                    }

                    val gridItemList = mutableListOf<UniversalRvData>()
                    data.radioButtonDataList?.itemList?.forEach {
                        gridItemList.add(
                            EditionFormViewDataBuilder.createRadioButtonItem(
                                it, groupId, data.radioButtonDataList?.id,
                                data.layoutConfigData,true
                            )
                        )
                    }

                    // A list with no items adds nothing, not even its title, because the title is
                    // inserted only inside this branch.
                    if (gridItemList.isNotEmpty()) {

                        val offset = title?.let {
                            fragment.adapter.addItem(childRemovalIndex,title)
                            1
                        } ?: 0
                        val gridData = EditionRvGridData(gridItemList).apply {
                            parentGroupID = groupId
                            this.groupID = data.radioButtonDataList?.id
                            isChild = true
                        }
                        // Each child is inserted at the same base position, so later IDs land
                        // above earlier ones. With the group grid at 3 and IDs [a, b], both
                        // titled, a fills 4 and 5, then b takes 4 and 5 and pushes a down to 6 and
                        // 7.
                        fragment.adapter.addItem(childListItemPosition + 1 + offset, gridData)
                    }
                }

                is EditionFormDeserializer.InputTextType1Data -> {
                    // A missing inputTextData skips only this child.
                    val inputTextData = data.inputTextData ?: return@forEach
                    val offset = inputTextData.titleData?.let {
                        fragment.adapter.addItem(
                            childRemovalIndex,
                            EditionFormViewDataBuilder.createTitleItem(it, groupId, inputTextData.id, true)
                        )
                        1
                    } ?: 0

                    val model = EditionZInputTypeData(inputTextData,groupId).apply {
                        this.layoutConfigData = LayoutConfigData(R.dimen.sushi_spacing_macro, 0, R.dimen.sushi_spacing_extra,R.dimen.sushi_spacing_extra)
                        parentGroupID = groupId
                        this.groupID = inputTextData.id
                        isChild = true
                    }
                    fragment.adapter.addItem(
                        childListItemPosition + 1 + offset,
                        model
                    )
                }
            }
        }
    }
}
