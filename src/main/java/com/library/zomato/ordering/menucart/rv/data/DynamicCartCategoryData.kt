/*
 * Tracks an item id, its added flag and a count defaulting to zero.
 */
package com.library.zomato.ordering.menucart.rv.data

import java.io.Serializable

data class DynamicCartCategoryData(
    val itemId: String,
    val isAdded: Boolean,
    var count: Int = 0
) : Serializable
