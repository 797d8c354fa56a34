/*
 * Handles one poll of the phone-number lookup and tells the listener to retry, succeed or fail.
 * Each path first checks whether the manager's current phoneNumberCall is cancelled and, if so,
 * reports nothing; a null call counts as not cancelled.
 */
package payments.npci

import payments.npci.data.response.GetPhoneNumberResponse
import com.zomato.commons.network.retrofit.BaseRetrofitCallback
import retrofit2.Call
import retrofit2.Response

class PhoneNumberCallback(private val viewModel: UpiOnboardingManager, private val listener: PhoneNumberListener, private val retryCount: Int?) : BaseRetrofitCallback<GetPhoneNumberResponse>() {

    override fun onFailureImpl(call: Call<GetPhoneNumberResponse>, t: Throwable) {
        val check = viewModel.phoneNumberCall?.isCanceled() ?: false
        if (check) return
        listener.onPhoneNumberRetry(retryCount)
    }

    override fun onResponseImpl(call: Call<GetPhoneNumberResponse>, response: Response<GetPhoneNumberResponse>?) {
        val check = viewModel.phoneNumberCall?.isCanceled() ?: false
        if (check) return

        val phoneNumberResponseData = response?.body()
        if (phoneNumberResponseData != null) {
            val status = phoneNumberResponseData.status
            when {
                status == "success" -> listener.onPhoneNumberSuccess(phoneNumberResponseData)
                // A "pending" status retries only while viewModel.state is at most 10, and uses
                // the server's retry_count. Any other status, or pending with a higher state, is a
                // failure carrying the reply's reasonCode.
                status == "pending" && viewModel.state <= 10 -> listener.onPhoneNumberRetry(phoneNumberResponseData.retry_count)
                else -> listener.onPhoneNumberFailure(phoneNumberResponseData.reasonCode, phoneNumberResponseData)
            }
        } else {
            // An empty body retries with this callback's own retryCount, as a network failure
            // does.
            listener.onPhoneNumberRetry(retryCount)
        }
    }
}
