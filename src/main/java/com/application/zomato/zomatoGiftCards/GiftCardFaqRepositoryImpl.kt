/*
 * Loads the gift card FAQ list into LiveData for a FAQ screen. fetchData sets loading and then
 * posts to the configured base URL joined with the FAQ path through GiftCardsApi. The callback
 * sets success only when the response holds FAQs and sets error otherwise. A cancelled request
 * posts nothing and leaves the loading state.
 */
package com.application.zomato.zomatoGiftCards

import androidx.lifecycle.MutableLiveData
import com.application.zomato.red.screens.faq.FaqRepository
import com.application.zomato.red.screens.faq.data.GoldFaqInitModel
import com.application.zomato.red.screens.faq.data.GoldFaqResponse
import com.application.zomato.red.screens.faq.data.GoldFaqResponseContainer
import com.zomato.commons.network.NetworkRegistry
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.BaseRetrofitCallback
import retrofit2.Call
import retrofit2.Response

class GiftCardFaqRepositoryImpl(val initModel: GoldFaqInitModel?,
                                val service: GiftCardsApi) : FaqRepository {
    val faqPath = "gw/gift-cards/faq"
    /**
     * The base URL is read once, at construction, from the network config registered under
     * "Zomato", so that config must exist before this repository is built. It is joined to the
     * path by plain concatenation, so the address is only correct when the base ends in a slash.
     */
    val baseUrl = NetworkRegistry.getConfig("Zomato").baseUrl
    val liveData: MutableLiveData<Resource<GoldFaqResponse>> = MutableLiveData()

    override fun getFaqData(): MutableLiveData<Resource<GoldFaqResponse>> = liveData

    override fun fetchData() {
        liveData.value = Resource.loading()
        val params: HashMap<String, Any> = hashMapOf()
        initModel?.params?.run { params.putAll(this) }

        // The full address goes in as @Url, so Retrofit's own configured base URL is not applied
        // to this call.
        service.fetchGiftCardFaq(baseUrl+faqPath)
            .enqueue(object : BaseRetrofitCallback<GoldFaqResponseContainer>(){
                override fun onFailureImpl(call: Call<GoldFaqResponseContainer>?, throwable: Throwable?) {
                    // A cancelled call exits without posting, so observers keep the loading state.
                    if(call != null && call.isCanceled){
                        // request was cancelled
                        return
                    }
                    liveData.value = Resource.error()
                }

                override fun onResponseImpl(
                    call: Call<GoldFaqResponseContainer>?,
                    response: Response<GoldFaqResponseContainer>?
                ) {
                    val faqData = response?.body()?.response
                    // A null body or response, or a missing or empty faqs list, becomes an error,
                    // so success always holds at least one FAQ.
                    if(faqData != null && !faqData.faqs.isNullOrEmpty()) {
                        liveData.value = Resource.success(faqData)
                    }
                    else {
                        liveData.value = Resource.error()
                    }
                }

            })
    }

}
