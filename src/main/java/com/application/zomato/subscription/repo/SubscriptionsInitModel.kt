/*
 * Serializable launch input; the repository merges its query params into requests when asked to.
 */
package com.application.zomato.subscription.repo

import java.io.Serializable

data class SubscriptionsInitModel(
    val pageType: String? = null,
    val queryParams: Map<String, String>? = null
) : Serializable
