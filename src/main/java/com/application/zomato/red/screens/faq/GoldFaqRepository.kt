/*
 * Loads FAQ data from the network and publishes it as loading, success or error states through one
 * LiveData that callers get from getFaqData. fetchData sends a GET with query values or a POST
 * with a form map, chosen by the init model. Both callbacks count a missing or empty faq list as
 * an error. With a null init model, no request is made and error is posted at once. The service is
 * created only on the first fetch that has an init model.
 */
package com.application.zomato.red.screens.faq

import androidx.lifecycle.MutableLiveData
import com.application.zomato.red.network.RedApi
import com.application.zomato.red.screens.faq.data.GoldFaqInitModel
import com.application.zomato.red.screens.faq.data.GoldFaqResponse
import com.application.zomato.red.screens.faq.data.GoldFaqResponseContainer
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.zomato.commons.network.Resource
import com.zomato.commons.network.utils.NetworkUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GoldFaqRepository(private val initModel: GoldFaqInitModel?) :
    FaqRepository {

    /**
     * This is the only state here, and fetchData overwrites it on each call, so observers see
     * loading followed by either success or error.
     */
    private val faqLiveData = MutableLiveData<Resource<GoldFaqResponse>>()

    override fun getFaqData() = faqLiveData

    /**
     * The lazy delegate builds the service once and reuses it on later fetches.
     */
    private val serviceLazy = lazy {
        ZomatoNetworkHelper.createService(RedApi::class.java)
    }

    override fun fetchData() {
        if (initModel == null) {
            faqLiveData.value = Resource.error()
            return
        }
        faqLiveData.value = Resource.loading()
        // The GET request also sends the locale parameters, while the POST branch below does not.
        if (!initModel.isPostRequestType) {
            serviceLazy.value.fetchGoldFaqs(
                initModel.faqUrl,
                initModel.cityId,
                initModel.faqId,
                NetworkUtils.getLocaleParams()
            ).enqueue(object : Callback<GoldFaqResponseContainer> {
                override fun onFailure(call: Call<GoldFaqResponseContainer>, t: Throwable) {
                    faqLiveData.value = Resource.error()
                }

                override fun onResponse(
                    call: Call<GoldFaqResponseContainer>,
                    response: Response<GoldFaqResponseContainer>
                ) {
                    // Success needs a body whose response holds at least one faq. A null body
                    // (Retrofit gives null for non-2xx statuses), a null response or an empty list
                    // all go to the error path.
                    if (response.body()?.response?.faqs?.isNotEmpty() == true) {
                        faqLiveData.value =
                            Resource.success(response.body()?.response!!)
                    } else {
                        // Sending this through onFailure gives empty data and network failure the
                        // same error state; the Throwable is never read.
                        onFailure(call, Throwable())
                    }
                }

            })
        } else {
            // The city id and faq id go into the form as strings, and the faq id uses the key
            // tag_id.
            serviceLazy.value.postDynamicUrl(
                initModel.faqUrl, hashMapOf(
                    "city_id" to initModel.cityId.toString(),
                    "tag_id" to initModel.faqId.toString()
                )
            ).enqueue(object : Callback<GoldFaqResponseContainer> {
                override fun onFailure(call: Call<GoldFaqResponseContainer>, t: Throwable) {
                    faqLiveData.value = Resource.error()
                }

                override fun onResponse(
                    call: Call<GoldFaqResponseContainer>,
                    response: Response<GoldFaqResponseContainer>
                ) {
                    // The success rule is the same as in the GET callback, so both request types
                    // report in the same way.
                    if (response.body()?.response?.faqs?.isNotEmpty() == true) {
                        faqLiveData.value =
                            Resource.success(response.body()?.response!!)
                    } else {
                        onFailure(call, Throwable())
                    }
                }

            })
        }
    }
}
