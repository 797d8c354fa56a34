/*
 * Shows emitted image-text data in a bottom sheet without a recycler view, added to the child
 * fragment manager under the tag GenericBottomSheetWithoutRV.
 */
package payments.zomato.upibind.flows.manage.fragments.manage_upi_account.views

import payments.zomato.upibind.flows.onboarding.fragments.bottom_sheet.UpiGenericBottomSheetWithoutRV
import payments.zomato.upibind.generic.views.fragments.imagetext.ImageTextData

class ManageParentFragmentObserverItem12(val fragment: ManageParentFragment) : (ImageTextData) -> Unit {
    override fun invoke(
        data: ImageTextData
    ) {
        // The flag is set on the passed data object itself before the sheet is built from it.
        data.dismissBottomSheetOnClick = true
        UpiGenericBottomSheetWithoutRV.newInstance(data)
            .show(
                fragment.childFragmentManager,
                "GenericBottomSheetWithoutRV"
            )
    }
}
