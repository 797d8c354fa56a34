/*
 * Wraps a list of IconLabelModel and, unlike its neighbours, carries no Gson annotations.
 */
package com.application.zomato.newRestaurant.models.data.v14

import java.io.Serializable

data class IconLabelListData(
    val iconLabelModel: List<IconLabelModel>?
) : Serializable
