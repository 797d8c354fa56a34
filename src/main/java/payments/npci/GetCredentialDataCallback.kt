/*
 * Handles the credential-data reply for an MPIN change. The body is paired with a
 * ChangeMpinCredsListener carrying the account details and handed to handleCredentialData, so the
 * PINs captured later are sent as a changeMpin request. A failure or an empty body gives a null
 * error.
 */
package payments.npci

import payments.npci.data.response.GetCredentialDataResponse
import com.zomato.commons.network.retrofit.BaseRetrofitCallback
import retrofit2.Call
import retrofit2.Response

class GetCredentialDataCallback(private val viewModel: UpiOnboardingManager, private val listener: GenericUpiListener, private val deviceId: String, private val mobileNo: String, private val bankId: Int, private val accountRefNumber: String) : BaseRetrofitCallback<GetCredentialDataResponse>() {

    override fun onFailureImpl(call: Call<GetCredentialDataResponse>, t: Throwable) {
        listener.onError(null)
    }

    override fun onResponseImpl(call: Call<GetCredentialDataResponse>, response: Response<GetCredentialDataResponse>?) {
        if (response?.body() == null) {
            listener.onError(null)
            return
        }
        // body() is read a second time here; the early return above guarantees it is non-null, so
        // this let always runs.
        response.body()?.let { credentialDataResponse ->
            viewModel.handleCredentialData(credentialDataResponse, ChangeMpinCredsListener(bankId, deviceId, mobileNo, accountRefNumber, viewModel, listener, credentialDataResponse), listener)
        }
    }
}
