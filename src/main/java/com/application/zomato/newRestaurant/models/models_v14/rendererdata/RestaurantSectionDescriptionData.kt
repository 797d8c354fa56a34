/*
 * Holds a non-null title and text pair as one recycler list item.
 */
package com.application.zomato.newRestaurant.models.models_v14.rendererdata

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class RestaurantSectionDescriptionData(val title: String, val text: String)
    : UniversalRvData
