package com.application.zomato.pro.planPage.v2.domain

import java.io.Serializable

/**
 * Fetches plan page data for the given query parameters.
 */
interface ProPlanPageV2Repo {
    suspend fun fetchPlanPageData(queryParams: HashMap<String, String>) : Serializable?
}
