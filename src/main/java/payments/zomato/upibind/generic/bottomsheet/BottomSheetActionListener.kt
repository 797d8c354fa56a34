/*
 * Routes clicks from snippets in the generic UPI bottom sheet to the sheet's listener through
 * onActionSelected, always with a null bitmap. Before forwarding an item click, it can attach the
 * dates picked in the sheet to the action and switch the sheet's button to a loading state.
 */
package payments.zomato.upibind.generic.bottomsheet

import com.zomato.commons.helpers.getOrNull
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemRendererData
import com.zomato.ui.atomiclib.utils.recyclerview.ActionItemClickListener
import com.zomato.ui.lib.data.dates.DatePickerType1Data
import com.zomato.ui.lib.organisms.snippets.transactionTopImageViewData.ActionListener
import payments.zomato.upibind.flows.manage.data.UpdateInternationalActionItem

class BottomSheetActionListener(val sheet: UpiGenericBottomSheet) : ActionListener, ActionItemClickListener {
    override fun onAction(data: ActionItemData?) {
        data?.let { sheet.listener?.onActionSelected(it, null) }
    }

    override fun onActionItemClicked(data: ActionItemData, showAnim: Boolean) {
        // Only an UpdateInternationalActionItem gets date extras. Its extraMap is replaced on each
        // click, so no earlier dates carry over. A missing slot or text becomes an empty string:
        // with one dateInfoData entry, end_date is "".
        val actionItem = data.actionData as? UpdateInternationalActionItem
        actionItem?.let { item ->
            item.extraMap = mutableMapOf<String, String>()
            // Pass the dates picked in the sheet along with the action
            sheet.adapter?.items?.firstOrNull { it is DatePickerType1Data }?.let { found ->
                val datePickerData = found as DatePickerType1Data
                (item.extraMap as MutableMap<String, String?>).put("start_date", datePickerData.dateInfoData?.let { getOrNull(0, it) }?.dateButton?.text ?: "")
                (item.extraMap as MutableMap<String, String?>).put("end_date", datePickerData.dateInfoData?.let { getOrNull(1, it) }?.dateButton?.text ?: "")
            }
        }
        // The first button item shows a loader for any clicked action, not just date actions, and
        // updateItem redraws it.
        sheet.adapter?.items?.firstOrNull { it is ZButtonItemRendererData }?.let {
            (it as ZButtonItemRendererData).shouldShowLoader = true
            sheet.adapter?.updateItem(it)
        }
        // The action is still forwarded when the sheet has no date picker or button.
        sheet.listener?.onActionSelected(data, null)
    }
}
