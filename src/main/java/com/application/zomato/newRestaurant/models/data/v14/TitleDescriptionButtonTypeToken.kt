/*
 * Gson type for TYPE_TITLE_DESCRIPTION_BUTTON items, parsed into
 * RestaurantTitleDescriptionButtonModel.
 */
package com.application.zomato.newRestaurant.models.data.v14

import com.google.gson.reflect.TypeToken

class TitleDescriptionButtonTypeToken :
    TypeToken<RestaurantTitleDescriptionButtonModel>()
