/*
 * Retrofit endpoints for the gift card balance page.
 */
package com.library.zomato.ordering.zomatoGiftCards.balancePage.api

import com.library.zomato.ordering.zomatoGiftCards.balancePage.data.GiftCardBalanceApiData
import com.library.zomato.ordering.zomatoGiftCards.giftCardClaimFragmentData.GiftCardClaimResponseWrapper
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * All the zomato balance page related apis
 */
interface GiftCardBalanceApi {

    @POST
    fun fetchBalance(@Url url:String, @Body body: HashMap<String, Any>) : Call<GiftCardBalanceApiData>

    /**
     * Follows the same pattern as fetchBalance but returns the claim wrapper.
     */
    @POST
    fun claimGiftCard(@Url url:String, @Body body: HashMap<String, Any>) : Call<GiftCardClaimResponseWrapper>
}
