/*
 * Gson type for TYPE_ORDER_ITEM_ACTION items, parsed into OrderInactiveStateItemData rather than
 * into the classes of the active and inactive tokens.
 */
package com.application.zomato.newRestaurant.models.data.v14

import com.application.zomato.newRestaurant.models.models_v14.rendererdata.OrderInactiveStateItemData
import com.google.gson.reflect.TypeToken

class OrderItemActionTypeToken : TypeToken<OrderInactiveStateItemData>()
