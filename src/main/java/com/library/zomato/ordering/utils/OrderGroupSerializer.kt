package com.library.zomato.ordering.utils

import com.google.gson.internal.bind.TreeTypeAdapter
import com.google.gson.k
import com.google.gson.n
import com.library.zomato.ordering.data.OrderGroup

class OrderGroupSerializer : n<OrderGroup> {
    override fun a(
            src: OrderGroup,
            context: TreeTypeAdapter.a
    ): k {
        return OrderingHelper.toJsonObject(src, context)
    }
}
