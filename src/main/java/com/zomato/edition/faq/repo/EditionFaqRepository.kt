/*
 * Owns the Retrofit service for edition APIs and the single LiveData that carries the FAQ request
 * state.
 */
package com.zomato.edition.faq.repo

import androidx.lifecycle.MutableLiveData

import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.zomato.commons.network.Resource
import com.zomato.edition.EditionApiService
import com.zomato.edition.faq.models.EditionFaqResponse

class EditionFaqRepository {
    val editionService: EditionApiService

    init {
        editionService = ZomatoNetworkHelper.createService(EditionApiService::class.java)

    }
    /**
     * The view model posts loading here, and FaqResponseCallback posts the final success or error.
     */
    val responseLiveData = MutableLiveData<Resource<EditionFaqResponse>>()
}
