package payments.zomato.upibind.flows.onboarding.viewmodel


/**
 * Fetches the bank account list and posts either its error screen or the
 * account list itself.
 */
internal suspend fun fetchBankAccountsResult(
    impl: UpiSharedViewModelImpl,
    bankId: String?, flowType: String?, flowId: String?,
    bankName: String?
) {
    // A null deviceId throws NullPointerException here, before any request is sent.
    val deviceId = impl.deviceId!!
    val response = impl.service.getBankAccounts(
        deviceId, bankId, flowType, flowId, bankName
    )

    // The comparison is case-sensitive, so "Success" matches neither branch and nothing is posted.
    if (response.status.equals("success", ignoreCase = false)) {
        // Check for error screen — show it instead of account list
        val errorScreen = response.errorScreen
        if (errorScreen != null) {
            impl.errorScreenLiveData.postValue(errorScreen)
        } else {
            impl.accountListLiveData.postValue(response)
        }
    } else if (response.status.equals("failed", ignoreCase = false)) {
        // A failed response without an error screen posts nothing.
        response.errorScreen?.let { impl.errorScreenLiveData.postValue(it) }
    }
}
