package payments.zomato.upibind.flows.onboarding.fragments.select_bank.views

import payments.zomato.upibind.upiui.popularbankview.PopularBankViewData
import payments.zomato.upibind.upiui.popularbankview.PopularBankViewListener

class PopularBankClickListener(val fragment: SelectBankFragment) : PopularBankViewListener {

    override fun onBankDataChanged(item: PopularBankViewData?) {
        // Null items are ignored. Title, animation and tracking come from the fragment's
        // initModel, not from the tapped bank.
        if (item != null)
            fragment.viewModel?.showSearchingAndSelectBank(
                clickAction = item.clickAction, nextScreenTitle = fragment.initModel?.nextScreenTitle,
                bankTitle = item.titleData, nextScreenAnimation = fragment.initModel?.nextScreenAnimation,
                trackingDataList = fragment.initModel?.trackingDataList
            )
    }
}
