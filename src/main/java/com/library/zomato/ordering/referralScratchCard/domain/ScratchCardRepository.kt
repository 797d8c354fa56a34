/*
 * Data-source contract in which fetchLoyaltyReward reports its outcome only through the LiveData
 * from getResultLiveData, never as a return value.
 */
package com.library.zomato.ordering.referralScratchCard.domain

import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.referralScratchCard.data.DetailedScratchCardData
import com.zomato.commons.network.Resource

interface ScratchCardRepository {

    /**
     * Callers observe this one holder for every fetch.
     */
    fun getResultLiveData(): MutableLiveData<Resource<DetailedScratchCardData>>

    suspend fun fetchLoyaltyReward(id: Int, src: String?)

}
