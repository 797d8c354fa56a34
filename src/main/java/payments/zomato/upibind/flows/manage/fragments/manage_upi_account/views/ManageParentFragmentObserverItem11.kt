/*
 * Shows an emitted alert as the fragment's custom alert. Any alert already held in hostActivity is
 * dismissed and replaced by the new one. Then an open generic bottom sheet, if present, is closed.
 */
package payments.zomato.upibind.flows.manage.fragments.manage_upi_account.views

import com.zomato.ui.atomiclib.data.AlertData
import payments.zomato.upibind.generic.bottomsheet.UpiGenericBottomSheet
import payments.zomato.upibind.upiui.customAlertPopup.UpiCustomAlertDialog

class ManageParentFragmentObserverItem11(val fragment: ManageParentFragment) : (AlertData) -> Unit {
    override fun invoke(data : AlertData) {
        fragment.hostActivity?.dismiss()
        fragment.hostActivity = UpiCustomAlertDialog.showCustomAlert(
            fragment.activity,
            data
        )
        (fragment.childFragmentManager.findFragmentByTag("GenericBottomSheet") as? UpiGenericBottomSheet)?.dismiss()
    }
}
