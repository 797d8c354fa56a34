/*
 * Serializable holder for the query map carried in the fragment's init_model argument.
 */
package com.library.zomato.ordering.dine.tableReview.view

import java.io.Serializable

data class DineTableReviewInitModel(
    val queryMap: Map<String, String?>
): Serializable
