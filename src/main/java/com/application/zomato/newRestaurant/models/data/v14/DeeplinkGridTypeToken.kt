/*
 * Gson type for TYPE_DEEPLINK_GRID items: CoreFeaturesGridModel, with no section wrapper.
 */
package com.application.zomato.newRestaurant.models.data.v14

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.restaurant.data.CoreFeaturesGridModel

class DeeplinkGridTypeToken : TypeToken<CoreFeaturesGridModel>()
