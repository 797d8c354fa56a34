/*
 * Handles a checked address radio option on the schedule form by clearing its group's other
 * options, storing the option id in the view model's flowType and reloading the schedule for that
 * address.
 */
package com.zomato.edition.form.schedule.views

import com.zomato.edition.form.schedule.models.EditionFormScheduleGetRequestModel
import com.zomato.library.editiontsp.misc.models.EditionRvGridData
import com.zomato.ui.atomiclib.data.radiobutton.ZRadioButtonData
import com.zomato.ui.atomiclib.molecules.RadioButtonViewHolder

class EditionAddressRadioListener(val fragment: EditionScheduleFormFragment) : RadioButtonViewHolder.RadioButtonInteraction {

    override fun onZRadioButtonChecked(data: ZRadioButtonData, position: Int) {
        if (!fragment.isAdded) return
        fragment.clearRadioSelection(position, data.radioGroupID, fragment.adapter)
        fragment.viewModel.flowType = data.radioButtonData?.id
        // Finds the first EditionRvGridData row of the checked option's group. If there is none,
        // no rows are removed, but the fetch below still runs.
        val index = fragment.adapter.items.indexOfFirst { rvData -> rvData is EditionRvGridData && rvData.groupID == data.radioGroupID }
        if (index != -1)  {
            fragment.removeRowsAfter(fragment, index)
        }
        fragment.viewModel.fetchSchedule(EditionFormScheduleGetRequestModel().apply {
            address = data.radioButtonData?.id
            flowType = fragment.kycType
        })
    }
}
