/*
 * Runs the VPA check on the IO dispatcher and suspends the caller until validateUpiCheck has
 * validated the VPA and navigated on success.
 */
package payments.zomato.upibind.flows.manage.viewmodel

import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import payments.zomato.upibind.flows.manage.data.request.ValidateVPARequest

internal suspend fun ManageViewModelImpl.validateUpi(
    voaRequest: ValidateVPARequest,
    navigateToPayInfo: Uri
) {
    return withContext(Dispatchers.IO) {
        validateUpiCheck(voaRequest, navigateToPayInfo)
    }
}
