/*
 * Gson serializer that passes each OrderItem and the active serialization context to
 * OrderingHelper.toJsonObject. The resulting JSON is whatever that helper builds, and typeOfSrc is
 * never read.
 */
package com.library.zomato.ordering.utils

import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.library.zomato.ordering.data.OrderItem

class OrderItemSerializer : JsonSerializer<OrderItem> {
    override fun serialize(
            src: OrderItem,
            typeOfSrc: java.lang.reflect.Type,
            context: JsonSerializationContext
    ): JsonElement {
        return OrderingHelper.toJsonObject(src, context)
    }
}
