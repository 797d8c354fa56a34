/*
 * Loads the awards FAQ list into LiveData for a FAQ screen. fetchData first sets loading and
 * copies the init model's params. It then sends their faq_id value through AwardsApi, and the
 * callback posts success or error to the LiveData that getFaqData returns. Observers see loading
 * and then one final state per call. A cancelled request is the exception: it leaves the loading
 * state in place.
 */
package com.application.zomato.zomatoAwards

import androidx.lifecycle.MutableLiveData
import com.application.zomato.red.screens.faq.FaqRepository
import com.application.zomato.red.screens.faq.data.GoldFaqInitModel
import com.application.zomato.red.screens.faq.data.GoldFaqResponse
import com.application.zomato.red.screens.faq.data.GoldFaqResponseContainer
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.BaseRetrofitCallback
import retrofit2.Call
import retrofit2.Response

class GoldFaqRepositoryImpl(
    val initModel: GoldFaqInitModel?,
    val service: AwardsApi) : FaqRepository {

    val faqIdParam = "faq_id"

    val responseLiveData: MutableLiveData<Resource<GoldFaqResponse>> = MutableLiveData()

    override fun getFaqData(): MutableLiveData<Resource<GoldFaqResponse>> = responseLiveData

    override fun fetchData() {
        responseLiveData.value = Resource.loading()
        val params: HashMap<String, Any> = hashMapOf()
        // A null init model or null params map leaves params empty.
        initModel?.params?.run { params.putAll(this) }

        service.fetchFaqs(params[faqIdParam].toString())
            .enqueue(object : BaseRetrofitCallback<GoldFaqResponseContainer>(){
                override fun onFailureImpl(
                    call: Call<GoldFaqResponseContainer>?,
                    throwable: Throwable?
                ) {
                    // A cancelled call returns without posting anything, so no error state appears
                    // for it.
                    if(call != null && call.isCanceled){
                        // request was cancelled
                        return
                    }
                    responseLiveData.value = Resource.error()
                }

                override fun onResponseImpl(
                    call: Call<GoldFaqResponseContainer>?,
                    response: Response<GoldFaqResponseContainer>?
                ) {
                    val faqResponse = response?.body()?.response
                    // A missing body or response, or a null or empty faqs list, is reported as an
                    // error. A success therefore always carries at least one FAQ.
                    if(faqResponse != null && !faqResponse.faqs.isNullOrEmpty()) {
                        responseLiveData.value = Resource.success(faqResponse)
                    }
                    else {
                        responseLiveData.value = Resource.error()
                    }
                }

            })
    }

}
