/*
 * Gson type for TYPE_ORDER_ITEM_ACTION_ACTIVE items, parsed into ActiveStateOrderData.
 */
package com.application.zomato.newRestaurant.models.data.v14

import com.google.gson.reflect.TypeToken

class OrderItemActionActiveTypeToken : TypeToken<ActiveStateOrderData>()
