/*
 * Gson type for TYPE_ICON_LABEL_LIST items, parsed into RestaurantIconLabelListModel.
 */
package com.application.zomato.newRestaurant.models.data.v14

import com.google.gson.reflect.TypeToken

class IconLabelListTypeToken :
    TypeToken<RestaurantIconLabelListModel>()
