/*
 * Gson type for TYPE_TITLE_DESCRIPTION_LIST items, parsed into
 * RestaurantTitleDescriptionListModel.
 */
package com.application.zomato.newRestaurant.models.data.v14

import com.google.gson.reflect.TypeToken

class TitleDescriptionListTypeToken :
    TypeToken<RestaurantTitleDescriptionListModel>()
