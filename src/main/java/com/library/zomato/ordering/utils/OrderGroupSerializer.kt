/*
 * Gson serializer that passes each OrderGroup and the active serialization context to
 * OrderingHelper.toJsonObject. The resulting JSON is whatever that helper builds, and typeOfSrc is
 * never read.
 */
package com.library.zomato.ordering.utils

import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.library.zomato.ordering.data.OrderGroup

class OrderGroupSerializer : JsonSerializer<OrderGroup> {
    override fun serialize(
            src: OrderGroup,
            typeOfSrc: java.lang.reflect.Type,
            context: JsonSerializationContext
    ): JsonElement {
        return OrderingHelper.toJsonObject(src, context)
    }
}
