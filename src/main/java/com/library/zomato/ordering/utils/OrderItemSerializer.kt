package com.library.zomato.ordering.utils

import com.google.gson.internal.bind.TreeTypeAdapter
import com.google.gson.k
import com.google.gson.n
import com.library.zomato.ordering.data.OrderItem

class OrderItemSerializer : n<OrderItem> {
    override fun a(
            src: OrderItem,
            context: TreeTypeAdapter.a
    ): k {
        return OrderingHelper.toJsonObject(src, context)
    }
}
