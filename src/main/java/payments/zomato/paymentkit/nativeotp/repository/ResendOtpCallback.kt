/*
 * Delivers the resend-OTP result to the repository. A 2xx response with a body sets
 * resendOtpResult to its inner response. A null response, any other code, a missing body or a
 * transport failure sets resendMessage to a fixed text. No tracking event is recorded here.
 */
package payments.zomato.paymentkit.nativeotp.repository

import com.zomato.commons.network.retrofit.BaseRetrofitCallback
import payments.zomato.paymentkit.nativeotp.utils.ResendOTPResponse
import retrofit2.Call
import retrofit2.Response

class ResendOtpCallback(private val repository: NativeOtpRepository) : BaseRetrofitCallback<ResendOTPResponse.Container>() {

    override fun onFailureImpl(call: Call<ResendOTPResponse.Container>?, t: Throwable?) {
        repository.resendMessage.value = "Resend Failed"
    }

    override fun onResponseImpl(
        call: Call<ResendOTPResponse.Container>?,
        response: Response<ResendOTPResponse.Container>?
    ) {
        val resendResponse: Response<ResendOTPResponse.Container> = response ?: run {
            onFailureImpl(call, null)
            return
        }

        val body = resendResponse.body()
        if (resendResponse.raw().isSuccessful && body != null) {
            repository.resendOtpResult.value = body.responseContainer
        } else {
            onFailureImpl(call, null)
        }
    }
}
