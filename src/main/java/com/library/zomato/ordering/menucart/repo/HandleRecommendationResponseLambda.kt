/*
 * Turns a recommendations result into a Resource on recommendationsLiveData, publishing the
 * payload as it is; FetchRecommendationsLambda runs it for SUCCESS statuses, inside
 * sharedModel.executeBlock.
 */
package com.library.zomato.ordering.menucart.repo

import com.library.zomato.ordering.data.CartRecommendationsResponse
import com.zomato.commons.network.Resource

class HandleRecommendationResponseLambda(
    val recommendation: NetworkResource<CartRecommendationsResponse>,
    val sharedModel: CartRepoImpl,
) {

    suspend operator fun invoke() {
        // A successful response without data is reported as an error
        recommendation.data?.let {
            sharedModel.recommendationsLiveData.value = Resource.success(it)
        } ?: run { sharedModel.recommendationsLiveData.value = Resource.error() }
    }
}
