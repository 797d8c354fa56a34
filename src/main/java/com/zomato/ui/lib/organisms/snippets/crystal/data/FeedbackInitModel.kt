/*
 * Bundles a starting rating, title, params and delta data, with no Gson mapping.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.data

import java.io.Serializable

/**
 * params is required; deltaData defaults to an empty FeedbackDeltaData, so it is never null.
 */
class FeedbackInitModel (
    var rating: Int? = null,
    var title: String? = null,
    val params : Map<String, String>,
    val deltaData: FeedbackDeltaData = FeedbackDeltaData()
): Serializable
