package com.library.zomato.ordering.dine.history.timeline.data

import java.io.Serializable

/**
 * Opens the dine order history timeline: the deeplink's query parameters, sent with every page request.
 */
data class DineTimelineInitModel(
    val queryMap: Map<String, String>,
) : Serializable
