/*
 * Serializable feedback start state; params is required, and deltaData defaults to an empty
 * FeedbackDeltaData.
 */
package com.zomato.crystal.data

import java.io.Serializable

class FeedbackInitModel(
    var rating: Int? = null,
    var title: String? = null,
    val params: HashMap<String, String>,
    val deltaData: FeedbackDeltaData = FeedbackDeltaData()
) : Serializable
