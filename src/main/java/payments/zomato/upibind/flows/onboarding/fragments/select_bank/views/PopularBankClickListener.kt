/*
 * Turns a popular-bank tile's data change into a call on the fragment's view model to search for
 * and select that bank.
 */
package payments.zomato.upibind.flows.onboarding.fragments.select_bank.views

import payments.zomato.upibind.upiui.popularbankview.PopularBankViewData
import payments.zomato.upibind.upiui.popularbankview.PopularBankViewListener

class PopularBankClickListener(val fragment: SelectBankFragment) : PopularBankViewListener {

    override fun onBankDataChanged(item: PopularBankViewData) {
        if (item != null)
            // Nothing happens when the fragment has no view model, and missing init model fields
            // are passed on as null.
            fragment.viewModel?.showSearchingAndSelectBank(
                actionItemData = item.clickAction, title = fragment.initModel?.nextScreenTitle,
                body = item.titleData, image = fragment.initModel?.nextScreenAnimation,
                trackingDataList = fragment.initModel?.trackingDataList
            )
    }
}
