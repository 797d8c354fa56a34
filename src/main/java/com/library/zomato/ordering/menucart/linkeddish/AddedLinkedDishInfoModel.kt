/*
 * Serializable record tying an added linked dish id to its actual item and category.
 */
package com.library.zomato.ordering.menucart.linkeddish

import java.io.Serializable

class AddedLinkedDishInfoModel(
    val addedLinkedDishId: String,
    val actualItemId: String,
    val categoryId: String,
) : Serializable
