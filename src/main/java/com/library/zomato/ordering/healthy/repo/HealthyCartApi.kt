package com.library.zomato.ordering.healthy.repo

import com.library.zomato.ordering.healthy.data.CatalogueModel
import retrofit2.Call

/**
 * Retrofit service of the healthy-meal cart. The flow calls no endpoint of its own yet: the
 * catalogue comes through the customisation repository.
 */
interface HealthyCartApi {

    /**
     * Catalogue of a healthy-meal item. No endpoint path is known for it, so the body returns a call that
     * fails at once and the caller's failure path runs.
     */
    fun getCatalogue(
        resId: Int,
        itemId: String,
        postbackParams: String?,
        deeplinkParams: String?
    ): Call<CatalogueModel?> = NoPathCall()
}
