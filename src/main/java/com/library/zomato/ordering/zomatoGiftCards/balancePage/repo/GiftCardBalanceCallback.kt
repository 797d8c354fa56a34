/*
 * Turns the result of a gift-card balance request into a Resource on the owning repository's
 * balance LiveData. A body whose status equals the owner's success or failure string becomes a
 * success or an error carrying the body's message. A missing body or a transport failure becomes
 * an error.
 */
package com.library.zomato.ordering.zomatoGiftCards.balancePage.repo

import com.library.zomato.ordering.zomatoGiftCards.balancePage.data.GiftCardBalanceApiData
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.BaseRetrofitCallback
import retrofit2.Call
import retrofit2.Response

class GiftCardBalanceCallback(private val owner: GiftCardBalanceRepositoryImpl): BaseRetrofitCallback<GiftCardBalanceApiData>() {
    override fun onResponseImpl(
        call: Call<GiftCardBalanceApiData>?,
        response: Response<GiftCardBalanceApiData>?
    ) {
        val data = response?.body()
        if(data!=null){
            // A status that matches neither string leaves the LiveData unchanged, so observers
            // keep the loading state that fetchBalance posted.
            when(data.status){
                owner.successStatus -> owner.getBalanceLiveData().value = Resource.success(data)
                owner.failureStatus -> owner.getBalanceLiveData().value = Resource.error(data.message)
            }
        }
        else{
            owner.getBalanceLiveData().value = Resource.error()
        }
    }

    override fun onFailureImpl(call: Call<GiftCardBalanceApiData>?, t: Throwable?) {
        // The throwable's localized message may be null, which gives an error with no message.
        owner.getBalanceLiveData().value = Resource.error(t?.localizedMessage)
    }
}
