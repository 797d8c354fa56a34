/*
 * Contract for the success screen's data: fetchData publishes into resultLiveData, and
 * postFeedback sends a visit rating separately.
 */
package com.application.zomato.zomatoPay.success.repo

import androidx.lifecycle.MutableLiveData

import com.application.zomato.zomatoPay.success.models.ZomatoPaySuccessData
import com.zomato.commons.network.Resource

interface ZomatoPaySuccessRepository {

    fun fetchData()

    val resultLiveData: MutableLiveData<Resource<ZomatoPaySuccessData>>

    fun postFeedback(visitType: Int, rating: Int)

}
