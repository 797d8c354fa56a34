package com.library.zomato.ordering.dine.history.orderDetails.data

import java.io.Serializable

/**
 * Opens the dine order details page: the deeplink's query parameters, sent with every page request.
 */
data class DineHistoryInitModel(
    val queryMap: Map<String, String>,
) : Serializable
