/*
 * Does the same job as the flat cell listener, but for date cells held inside a HorizontalRvData
 * row whose listType equals the cell group. Selection changes are made on the nested
 * horizontalListItems and reported as payload updates on that single outer row. An
 * appointment_date tap trims the form after that row and fetches the schedule for the chosen date.
 */
package com.zomato.edition.form.schedule.views

import com.zomato.edition.form.schedule.models.EditionFormScheduleGetRequestModel
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.AdapterChange
import com.zomato.ui.lib.data.cell.CellState
import com.zomato.ui.lib.data.cell.ZCellData
import com.zomato.ui.lib.molecules.CellViewHolder

class EditionHorizontalCellStateListener(val fragment: EditionScheduleFormFragment): CellViewHolder.CellInteraction {
    override fun onCellAction(data: ZCellData, oldState: CellState, position: Int) {
        if (!fragment.isAdded || oldState != CellState.Disabled) return
        val groupID = data.cellGroupID
        val adapter = fragment.adapter
        val isNotSelected = oldState != CellState.Unselected
                && oldState != CellState.Selected
        if (isNotSelected) {
            val currentIndex = adapter.items.indexOfFirst { item -> item is HorizontalRvData && item.listType == groupID }
            if (currentIndex != -1) {
                ((adapter.getItem(currentIndex) as? HorizontalRvData))?.run {
                    horizontalListItems?.run {
                        forEachIndexed { index, item ->
                            if (item is ZCellData && item.cellGroupID == groupID && item.state == CellState.Selected) {
                                item.state = CellState.Disabled
                                // The CustomPayload carries the nested index and item, so only
                                // that cell inside the outer row at currentIndex is rebound, not
                                // the whole horizontal list.
                                adapter.notifyItemChanged(currentIndex, AdapterChange.Payload.CustomPayload(index, item))
                            }
                        }
                    }
                    val newSelectedItem = getItemAt(position, horizontalListItems) as? ZCellData
                    newSelectedItem?.run {
                        state = CellState.Selected
                        adapter.notifyItemChanged(currentIndex, AdapterChange.Payload.CustomPayload(position, this))
                    }
                }
            }
        }
        if (data.cellGroupID == "appointment_date") {
            val index = fragment.adapter.items.indexOfFirst { item -> item is HorizontalRvData && item.listType == data.cellGroupID }
            // Unlike the flat listener, the fetch below runs even when no matching horizontal row
            // is found; only the trim is skipped.
            index.takeIf { it != -1 }?.run { fragment.removeRowsAfter(fragment, this) }
            fragment.viewModel.fetchSchedule(EditionFormScheduleGetRequestModel().apply {
                // Uses the id the radio listeners stored in viewModel.flowType as the address, and
                // falls back to the selected radio id.
                address = fragment.viewModel.flowType ?: fragment.getSelectedRadioId(fragment)
                date = data.cellData?.id
                flowType = fragment.kycType
            })
        }
    }
}
