/*
 * Pairs a category id and an added flag with a list of recommended item strings.
 */
package com.library.zomato.ordering.menucart.rv.data

data class RecommendationConfig(
        val categoryId: String,
        val isAdded: Boolean,
        val recommendedItems: ArrayList<String>)
