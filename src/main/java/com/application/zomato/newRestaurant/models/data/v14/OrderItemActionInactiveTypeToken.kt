/*
 * Gson type for TYPE_ORDER_ITEM_ACTION_INACTIVE items, parsed into InActiveStateOrderData.
 */
package com.application.zomato.newRestaurant.models.data.v14

import com.google.gson.reflect.TypeToken

class OrderItemActionInactiveTypeToken : TypeToken<InActiveStateOrderData>()
