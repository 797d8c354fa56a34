/*
 * Fetches promotions through the promotions service and turns each response into a page of list
 * items.
 */
package com.daldelia.quickdelivery.ui.screens.promotions

import com.calvizo.calvizoCommonsKit.base.api.BaseApi
import com.calvizo.calvizoCommonsKit.base.api.interfaces.PageResponse
import com.calvizo.calvizoCommonsKit.models.ApiParams
import com.daldelia.quickdelivery.service.api.PromotionsApi as PromotionApiService
import com.daldelia.quickdelivery.ui.WidgetRvFactory
import com.daldelia.quickdelivery.ui.screens.promotions.models.PromotionCampaignRequest
import com.daldelia.quickdelivery.ui.screens.promotions.models.PromotionsResponse
import com.daldelia.quickdelivery.ui.widgets.PagedItems

class PromotionsApi : BaseApi<PromotionsResponse, PromotionApiService>(PromotionApiService::class.java) {

    /**
     * A request is sent only when its body is a PromotionCampaignRequest. A null request, a null
     * body or any other body type returns null without a service call.
     */
    override suspend fun fetchWithRequest(request: ApiParams?): PromotionsResponse? =
        request?.body?.let { (it as? PromotionCampaignRequest)?.let { service.getPromotions(it) } }

    /**
     * A response whose objects are null yields an empty page rather than null.
     */
    override fun buildRequest(data: PromotionsResponse): PageResponse =
        PagedItems(data.objects?.let { WidgetRvFactory.createItems(it) } ?: ArrayList())
}
