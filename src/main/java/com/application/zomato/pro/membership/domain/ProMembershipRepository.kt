package com.application.zomato.pro.membership.domain

import com.application.zomato.pro.planPage.v1.data.ProHomePageData
import com.application.zomato.red.data.ActivationResponse
import com.application.zomato.red.data.GoldActivationData
import com.application.zomato.red.data.PurchaseOrder

/***
 * Interface definition for the repository
 * which would execute the api calls or other io events for the page
 */
interface ProMembershipRepository {
    /**
     * All calls suspend and must run from a coroutine.
     */
    suspend fun getPageData(extraParams: Map<String, String>): ProHomePageData
    suspend fun applyActivationCode(code: String): ActivationResponse
    /**
     * createOrder may return null, so callers must handle a missing order.
     */
    suspend fun createOrder(orderData: GoldActivationData): PurchaseOrder?
}
