/*
 * Declares one suspending call that fetches plan page data for given query parameters.
 */
package com.application.zomato.pro.planPage.v2.domain

import com.application.zomato.pro.planPage.v1.data.ProHomePageData

interface ProPlanPageV2Repo {
    suspend fun fetchPlanPageData(queryParams: HashMap<String, String>) : ProHomePageData?
}
