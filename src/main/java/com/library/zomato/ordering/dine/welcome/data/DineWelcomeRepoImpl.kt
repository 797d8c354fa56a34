/*
 * Loads the dine welcome page from the init model's queryMap and reports loading, success or error
 * through pageDataLD, while onDestroy cancels the stored call so a cancelled request emits
 * nothing.
 */
package com.library.zomato.ordering.dine.welcome.data

import androidx.lifecycle.MutableLiveData
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.library.zomato.ordering.dine.DineApiService
import com.library.zomato.ordering.dine.welcome.view.DineWelcomeInitModel
import com.library.zomato.ordering.utils.OrderUtils
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.BaseRetrofitCallback
import retrofit2.Call
import retrofit2.Response

class DineWelcomeRepoImpl(val initModel: DineWelcomeInitModel) :
    DineWelcomeRepo {

    private val dineService =
        ZomatoNetworkHelper.createService<DineApiService>(DineApiService::class.java)

    private var pageDataCall: Call<DineWelcomePageData>? = null
    override val pageDataLD: MutableLiveData<Resource<DineWelcomePageData>> = MutableLiveData()

    override fun fetchPageData() {
        // postValue accepts any calling thread; the callbacks below set value directly, which
        // LiveData permits only on the main thread.
        pageDataLD.postValue(Resource.loading())
        val queryMap = initModel.queryMap

        pageDataCall = dineService.fetchWelcomePage(OrderUtils.toFormBuilder(queryMap).build())
        pageDataCall?.enqueue(object : BaseRetrofitCallback<DineWelcomePageData>() {
            override fun onFailureImpl(call: Call<DineWelcomePageData>?, t: Throwable?) {
                // Cancellation from onDestroy ends here, so teardown never pushes an error state.
                if (call?.isCanceled == true) return
                pageDataLD.value = Resource.error()
            }

            override fun onResponseImpl(
                call: Call<DineWelcomePageData>?,
                response: Response<DineWelcomePageData>?
            ) {
                // A null response or body, or any status other than "success" (e.g. "failed" on an
                // HTTP 200), falls through to the error branch.
                response?.body()?.takeIf { it.status == "success" }?.let {
                    pageDataLD.value = Resource.success(it)
                } ?: run {
                    pageDataLD.value = Resource.error()
                }
            }
        })
    }

    override fun onDestroy() {
        pageDataCall?.cancel()
    }
}
