package payments.zomato.upibind.flows.onboarding.viewmodel

import payments.zomato.upibind.flows.onboarding.fragments.select_bank.data.SelectBankResponseContainer

/**
 * Transitions to SelectBank — fetches banks, posts to selectBankLiveData,
 * or shows the no-content overlay when the call does not succeed.
 */
internal suspend fun navigateToSelectBankResult(impl: UpiSharedViewModelImpl, flowType: String?) {
    val deviceId = impl.deviceId!!
    // A status other than exactly "success" gives null and shows the overlay. A null deviceId
    // throws first.
    val response = (impl.service.fetchBanks(deviceId, flowType)
        as SelectBankResponseContainer).takeIf { it.status == "success" }

    if (response != null) {
        impl.selectBankLiveData.postValue(response)
    } else {
        impl.showNoContentOverlay()
    }
}
