/*
 * Handles a checked radio option whose rows are grouped by parentGroupID. It clears the other
 * options, stores the option id in the view model's flowType, trims the form after the option's
 * parent group and fetches the schedule with the option id as address.
 */
package com.zomato.edition.form.schedule.views

import com.zomato.edition.form.schedule.models.EditionFormScheduleGetRequestModel
import com.zomato.library.editiontsp.misc.interfaces.EditionFormRVData
import com.zomato.ui.atomiclib.data.radiobutton.ZRadioButtonData
import com.zomato.ui.atomiclib.molecules.RadioButtonViewHolder

class EditionRadioGroupListener(val fragment: EditionScheduleFormFragment) : RadioButtonViewHolder.RadioButtonInteraction {

    override fun onZRadioButtonChecked(data: ZRadioButtonData, position: Int) {
        if (!fragment.isAdded) return
        fragment.clearRadioSelection(position, data.radioGroupID, fragment.adapter)
        fragment.viewModel.flowType = data.radioButtonData?.id
        // Last row that shares the checked option's parent group, or the checked row itself
        val index = fragment.adapter.getItem(position)?.let { item ->
            (item as? EditionFormRVData)?.run {
                parentGroupID?.run {
                    val count = fragment.adapter.itemCount
                    for (i in position + 1 until count) {
                        val rvItem = fragment.adapter.getItem(i) as? EditionFormRVData
                        if (this != rvItem?.parentGroupID) {
                            // For example, if the option is checked at 3, rows 4 and 5 share its
                            // parentGroupID and row 6 does not, index is 5. If the group runs to
                            // the end of the list, or the row has no parentGroupID, index falls
                            // back to position.
                            return@let i - 1
                        }
                    }
                    null
                }
            }
        } ?: position
        fragment.removeRowsAfter(fragment, index)
        fragment.viewModel.fetchSchedule(
            EditionFormScheduleGetRequestModel().apply {
                address = data.radioButtonData?.id
                flowType = fragment.kycType
            })
    }
}
