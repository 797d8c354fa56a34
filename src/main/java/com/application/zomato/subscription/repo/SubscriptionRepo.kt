/*
 * Contract for loading a subscription page as a flow of a parsed response, which may be null.
 */
package com.application.zomato.subscription.repo

import kotlinx.coroutines.flow.Flow

interface SubscriptionRepo {
    fun fetchPageContent(
        pageType: String?,
        postbackParams: String?,
        postBody: String?,
        shouldAppendDeeplinkParams:Boolean
    ): Flow<SubscriptionResponse?>
}
