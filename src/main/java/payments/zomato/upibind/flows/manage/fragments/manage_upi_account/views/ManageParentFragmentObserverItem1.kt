/*
 * Forwards each emitted bottom-sheet data, together with the held fragment, to the fragment's
 * static openGenericBottomSheet, with no checks of its own.
 */
package payments.zomato.upibind.flows.manage.fragments.manage_upi_account.views

import payments.zomato.upibind.generic.bottomsheet.data.UpiGenericBottomSheetData

class ManageParentFragmentObserverItem1(val fragment: ManageParentFragment) : (UpiGenericBottomSheetData) -> Unit {
    override fun invoke(data: UpiGenericBottomSheetData) {
        ManageParentFragment.openGenericBottomSheet(fragment, data)
    }
}
