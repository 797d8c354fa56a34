/*
 * Captures the DeliveryOrderItemData type so Gson can deserialize it at runtime.
 */
package com.zomato.library.mediakit.reviews

import com.google.gson.reflect.TypeToken
import com.zomato.library.mediakit.reviews.api.model.DeliveryOrderItemData

class DeliveryOrderTypeToken : TypeToken<DeliveryOrderItemData>()
