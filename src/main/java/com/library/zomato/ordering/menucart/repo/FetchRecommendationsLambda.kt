/*
 * Routes a recommendations network result: a SUCCESS status runs
 * HandleRecommendationResponseLambda inside sharedModel.executeBlock, while every other status
 * publishes Resource.error() to recommendationsLiveData straight away.
 */
package com.library.zomato.ordering.menucart.repo

import com.library.zomato.ordering.data.CartRecommendationsResponse
import com.zomato.commons.network.Resource

class FetchRecommendationsLambda(
    val sharedModel: CartRepoImpl,
    val recommendationResponse: NetworkResource<CartRecommendationsResponse>,
) {

    suspend operator fun invoke() {
        when (recommendationResponse.status) {
            NetworkResource.Status.SUCCESS -> sharedModel.executeBlock {
                HandleRecommendationResponseLambda(recommendationResponse, sharedModel).invoke()
            }
            else -> sharedModel.recommendationsLiveData.value = Resource.error()
        }
    }
}
