/*
 * Gives two LiveData streams, one for the balance and one for the claim. Each is filled by its
 * request method, so a caller observes the stream first and then calls the request with optional
 * query parameters.
 */
package com.library.zomato.ordering.zomatoGiftCards.balancePage.repo

import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.zomatoGiftCards.balancePage.data.GiftCardBalanceApiData
import com.library.zomato.ordering.zomatoGiftCards.giftCardClaimFragmentData.GiftCardClaimResponseWrapper
import com.zomato.commons.network.Resource

interface GiftCardBalanceRepository {
    fun getBalanceLiveData(): MutableLiveData<Resource<GiftCardBalanceApiData>>
    fun fetchBalance(params: HashMap<String, String>?)
    fun getClaimLiveData(): MutableLiveData<Resource<GiftCardClaimResponseWrapper?>>
    fun claimGiftCard(params: HashMap<String, String>?)
}
