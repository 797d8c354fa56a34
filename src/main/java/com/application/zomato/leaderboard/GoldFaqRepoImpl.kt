/*
 * Loads FAQ data through FaqApi and reports each stage as a Resource on one LiveData. Callers
 * observe getFaqData() and call fetchData(), which posts loading and then success or error from
 * the Retrofit callback. A missing init model, a null body or an empty faqs list all end as error.
 */
package com.application.zomato.leaderboard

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

class GoldFaqRepoImpl(val initModel: GoldFaqInitModel?) : FaqRepository {
    val api: FaqApi =
        ZomatoNetworkHelper.createService(FaqApi::class.java)
    val faqResult: MutableLiveData<Resource<GoldFaqResponse>> = MutableLiveData()

    override fun getFaqData(): MutableLiveData<Resource<GoldFaqResponse>> = faqResult

    /**
     * Must be called on the main thread, because it calls setValue directly.
     */
    override fun fetchData() {

        if (initModel == null) {
            // With no init model, error is posted straight away and loading is never posted.
            faqResult.setValue(Resource.error())
            return
        }

        faqResult.setValue(Resource.loading(null))
        api.fetchFaqPage(initModel.cityId, initModel.faqId, NetworkUtils.getLocaleParams()).enqueue(object : Callback<GoldFaqResponseContainer?> {
            override fun onResponse(call: Call<GoldFaqResponseContainer?>, response: Response<GoldFaqResponseContainer?>) {
                val data = response.body()?.response
                // The == true check makes a null body, response or faqs list fall to the else
                // branch.
                if(data?.faqs?.isNotEmpty() == true)  {
                    faqResult.setValue(Resource.success(data))
                } else {
                    // Sends an empty result down the same error path as a network failure.
                    onFailure(call, Throwable())
                }
            }

            override fun onFailure(call: Call<GoldFaqResponseContainer?>, t: Throwable) {
                faqResult.setValue(Resource.error())
            }
        })
    }
}
