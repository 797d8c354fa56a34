/*
 * Loads FAQ data for one init model into a LiveData that callers observe, reporting loading,
 * success or error as Resource states. fetchData picks the gateway or plain endpoint from the init
 * model's params and sends locale parameters. One shared callback turns either reply into a state.
 * Values are set directly, so fetchData is expected on the main thread.
 */
package com.application.zomato.zpl

import androidx.lifecycle.MutableLiveData
import com.application.zomato.red.screens.faq.FaqRepository
import com.application.zomato.red.screens.faq.data.GoldFaqInitModel
import com.application.zomato.red.screens.faq.data.GoldFaqResponse
import com.application.zomato.red.screens.faq.data.GoldFaqResponseContainer
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.zomato.commons.network.Resource
import com.zomato.commons.network.utils.NetworkUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GoldFaqRepository(
    private val initModel: GoldFaqInitModel?
) : FaqRepository {

    private val api =
        ZomatoNetworkHelper.createService(GoldFaqApi::class.java)
    private val faqData = MutableLiveData<Resource<GoldFaqResponse>>()

    override fun getFaqData(): MutableLiveData<Resource<GoldFaqResponse>> = faqData

    override fun fetchData() {
        // Without an init model nothing is requested, and observers get an error at once.
        if (initModel == null) {
            faqData.value = Resource.error()
        } else {
            faqData.value = Resource.loading()
            val callback = object : Callback<GoldFaqResponseContainer> {
                override fun onFailure(call: Call<GoldFaqResponseContainer>, t: Throwable) {
                    faqData.value = Resource.error()
                }

                override fun onResponse(
                    call: Call<GoldFaqResponseContainer>,
                    response: Response<GoldFaqResponseContainer>
                ) {
                    // A reply with a null body or an empty FAQ list goes through onFailure, so it
                    // shows as an error rather than an empty success.
                    if (response.body()?.response?.faqs.isNullOrEmpty()) {
                        onFailure(call, Throwable())
                    } else
                        faqData.value = Resource.success(response.body()?.response!!)
                }

            }

            // Only the exact value "gateway" selects the gateway call; any other value, or null
            // params, falls back to fetchFaq.
            if (initModel.params?.get("endpoint_type") == "gateway") {
                val endpoint =
                    HashMap<String, String?>()
                endpoint.putAll(NetworkUtils.getLocaleParams())
                // plan_name is sent only when it is present and non-empty, on top of the locale
                // params.
                if (!initModel.params?.get("plan_name").isNullOrEmpty())
                    endpoint["plan_name"] = initModel.params?.get("plan_name")

                api.fetchGatewayFaq(endpoint).enqueue(callback)
            } else
                api.fetchFaq(
                    NetworkUtils.getLocaleParams()
                ).enqueue(callback)
        }
    }
}
