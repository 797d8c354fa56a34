/*
 * Handles the credential-data reply for a balance inquiry. A non-null body is wrapped in a
 * BaseSdkPinCallbackAdapter and passed to handleCredentialData, so the PIN captured later is sent
 * as a balanceInquiry request. The result then reaches the BundleFlowListener as a Bundle.
 */
package payments.npci

import payments.npci.data.response.GetCredentialDataResponse
import com.zomato.commons.network.retrofit.BaseRetrofitCallback
import retrofit2.Call
import retrofit2.Response

class GetCredentialNullSafeCallback(private val viewModel: UpiOnboardingManager,
                                    private val listener: BundleFlowListener,
                                    private val deviceId: String,
                                    private val mobileNo: String,
                                    private val bankId: Int,
                                    private val accountRefNumber: String) : BaseRetrofitCallback<GetCredentialDataResponse>() {

    override fun onFailureImpl(call: Call<GetCredentialDataResponse>, t: Throwable) {
        listener.onError(null)
    }

    override fun onResponseImpl(call: Call<GetCredentialDataResponse>, response: Response<GetCredentialDataResponse>?) {
        // A null response or a null body falls through to the elvis and gives onError(null); the
        // account details are used only once a body exists.
        response?.body()?.let { credentialDataResponse ->
            viewModel.handleCredentialData(credentialDataResponse, BaseSdkPinCallbackAdapter(bankId, deviceId, mobileNo, accountRefNumber, viewModel, listener, credentialDataResponse), listener)
        } ?: listener.onError(null)
    }
}
