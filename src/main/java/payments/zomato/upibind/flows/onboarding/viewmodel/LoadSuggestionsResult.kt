package payments.zomato.upibind.flows.onboarding.viewmodel

import kotlinx.coroutines.delay

/**
 * Loads suggestions. Posts the response on success and then waits 200ms,
 * otherwise shows the no-content overlay.
 */
internal suspend fun loadSuggestionsResult(impl: UpiSharedViewModelImpl) {
    val deviceId = impl.deviceId!!
    // Any status other than exactly "success" shows the overlay. A null deviceId throws before the
    // call.
    val response = impl.service.getVpaSuggestions(deviceId)
        .takeIf { it.status == "success" }

    if (response != null) {
        impl.suggestionsLiveData.postValue(response)
        // The caller resumes only after this 200 ms pause.
        delay(200L)
    } else {
        impl.showNoContentOverlay()
    }
}
