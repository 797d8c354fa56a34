/*
 * Handles the credential-data reply that starts account registration. A non-null body is paired
 * with an AccountRegisterListener built from that same reply, and both go to the manager's
 * handleCredentialData. A network failure or an empty body reports a null error to the listener.
 */
package payments.npci

import payments.npci.data.response.GetCredentialDataResponse
import com.zomato.commons.network.retrofit.BaseRetrofitCallback
import retrofit2.Call
import retrofit2.Response

class CredentialDataUpiCallback(private val viewModel: UpiOnboardingManager,
                                private val listener: GenericUpiListener,
                                private val bankId: Int?,
                                private val deviceId: String?,
                                private val mobileNo: String?): BaseRetrofitCallback<GetCredentialDataResponse>() {
    override fun onFailureImpl(call: Call<GetCredentialDataResponse>, t: Throwable) {
        listener.onError(null)
    }

    override fun onResponseImpl(call: Call<GetCredentialDataResponse>, response: Response<GetCredentialDataResponse>?) {
        val credentialDataResponse = response?.body()
        if (credentialDataResponse != null) {
            // The same GenericUpiListener serves as the final result target inside
            // AccountRegisterListener and as the error target passed to handleCredentialData.
            val accountRegisterListener = AccountRegisterListener(
                    bankId = bankId,
                    deviceId = deviceId,
                    mobileNo = mobileNo,
                    viewModel = viewModel,
                    setUpiPinListener = listener,
                    response = credentialDataResponse
            )
            viewModel.handleCredentialData(credentialDataResponse, accountRegisterListener, listener)
        } else {
            listener.onError(null)
        }
    }

}
