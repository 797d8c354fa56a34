/*
 * Handles taps on date-style cells placed directly in the form's list. Only a cell whose previous
 * state was Disabled is acted on: the group's Selected cells become Disabled and the tapped cell
 * becomes Selected. For the appointment_date group it then trims the rows after the date cells and
 * fetches the schedule for that date.
 */
package com.zomato.edition.form.schedule.views

import com.zomato.edition.form.schedule.models.EditionFormScheduleGetRequestModel
import com.zomato.ui.lib.data.cell.CellState
import com.zomato.ui.lib.data.cell.ZCellData
import com.zomato.ui.lib.molecules.CellViewHolder

class EditionCellStateListener(val fragment: EditionScheduleFormFragment) : CellViewHolder.CellInteraction {
    override fun onCellAction(data: ZCellData, oldState: CellState, position: Int) {
        if (!fragment.isAdded || oldState != CellState.Disabled) return
        val groupID = data.cellGroupID
        val adapter = fragment.adapter
        val isNotSelected = oldState != CellState.Unselected
                && oldState != CellState.Selected
        if (isNotSelected) {
            adapter.items.forEachIndexed { index, item ->
                if(item is ZCellData && item.cellGroupID == groupID && item.state == CellState.Selected) {
                    item.state = CellState.Disabled
                    adapter.notifyItemChanged(index)
                }
            }
            ((adapter.getItem(position) as? ZCellData))?.run {
                state = CellState.Selected
                adapter.notifyItemChanged(position)
            }
        }
        if (data.cellGroupID == "appointment_date") {
            // First row after the date cells that follow the selected one
            val index = (position + 1 until fragment.adapter.itemCount).find { fragment.adapter.getItem(it).run { (this as? ZCellData)?.cellGroupID != data.cellGroupID } }
            index?.run {
                // For example, with date cells at 5 to 7 and a different row at 8, index is 8, so
                // removeRowsAfter gets 7, the last date cell. If only date cells follow, find
                // returns null and nothing is fetched.
                fragment.removeRowsAfter(fragment, index - 1)
                fragment.viewModel.fetchSchedule(EditionFormScheduleGetRequestModel().apply {
                    address = fragment.viewModel.flowType ?: fragment.getSelectedRadioId(fragment)
                    date = data.cellData?.id
                    flowType = fragment.kycType
                })
            }
        }
    }
}
