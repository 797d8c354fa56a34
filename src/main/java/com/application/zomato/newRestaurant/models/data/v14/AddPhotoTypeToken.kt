/*
 * Gson type for TYPE_ADD_PHOTO items: RestaurantAddPhotoSectionButtonModel, with no section
 * wrapper.
 */
package com.application.zomato.newRestaurant.models.data.v14

import com.google.gson.reflect.TypeToken

class AddPhotoTypeToken : TypeToken<RestaurantAddPhotoSectionButtonModel>()
