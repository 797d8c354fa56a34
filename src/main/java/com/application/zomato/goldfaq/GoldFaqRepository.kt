/*
 * Loads FAQ content through the Retrofit API and reports each stage as a Resource on a single
 * LiveData, which callers get from getFaqData. fetchData is the only writer: it posts error or
 * loading first, then success or error once the enqueued call finishes.
 */
package com.application.zomato.goldfaq

import androidx.lifecycle.MutableLiveData
import com.application.zomato.red.screens.faq.FaqRepository
import com.application.zomato.red.screens.faq.data.GoldFaqInitModel
import com.application.zomato.red.screens.faq.data.GoldFaqResponse
import com.application.zomato.red.screens.faq.data.GoldFaqResponseContainer
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.zomato.commons.network.Resource
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GoldFaqRepository(val initModel: GoldFaqInitModel?) : FaqRepository {

    private val api = ZomatoNetworkHelper.createService(GoldFaqApi::class.java)
    val faqLiveData: MutableLiveData<Resource<GoldFaqResponse>> = MutableLiveData()

    override fun getFaqData(): MutableLiveData<Resource<GoldFaqResponse>> {
        return faqLiveData
    }

    override fun fetchData() {
        // Without an init model no request is made, and observers get an error straight away.
        if (initModel == null) {
            faqLiveData.value = Resource.error()
            return
        }

        faqLiveData.value = Resource.loading()
        // The query is fixed and does not depend on anything in initModel.
        val queryData = mapOf("use_case" to "nu_referral")
        api.fetchFaq(queryData).enqueue(object : Callback<GoldFaqResponseContainer> {
            override fun onFailure(call: Call<GoldFaqResponseContainer>, t: Throwable) {
                faqLiveData.value = Resource.error()
            }

            override fun onResponse(call: Call<GoldFaqResponseContainer>, response: Response<GoldFaqResponseContainer>) {
                // A null body (as on an HTTP error), a null inner response or an empty faqs list
                // all go through onFailure, so observers see error rather than an empty success.
                if (!response.body()?.response?.faqs.isNullOrEmpty()) {
                    faqLiveData.value = Resource.success(response.body()?.response!!)
                } else onFailure(call, Throwable())
            }

        })
    }
}
