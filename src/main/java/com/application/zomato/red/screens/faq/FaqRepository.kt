/*
 * Declares the FAQ data source: a LiveData of Resource-wrapped FAQ responses, plus fetchData.
 */
package com.application.zomato.red.screens.faq

import androidx.lifecycle.MutableLiveData

import com.application.zomato.red.screens.faq.data.GoldFaqResponse
import com.zomato.commons.network.Resource

interface FaqRepository {
    fun getFaqData(): MutableLiveData<Resource<GoldFaqResponse>>
    fun fetchData()
}
