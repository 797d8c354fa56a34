/*
 * Sends the VPA validation request and opens the pay-info Uri only when the response reports
 * success.
 */
package payments.zomato.upibind.flows.manage.viewmodel

import android.net.Uri
import payments.zomato.upibind.flows.manage.data.ValidateVPAResponse
import payments.zomato.upibind.flows.manage.data.request.ValidateVPARequest

internal suspend fun ManageViewModelImpl.validateUpiCheck(
    voaRequest: ValidateVPARequest,
    navigateToPayInfo: Uri
) {
    val response: ValidateVPAResponse = fetcher.service.validateVpa(voaRequest)
    // The match is exact, so any other status, including "SUCCESS", leaves the user where they
    // are.
    if (response.status == "success") {
        handleVerifiedPayInfo(navigateToPayInfo)
    }
}
