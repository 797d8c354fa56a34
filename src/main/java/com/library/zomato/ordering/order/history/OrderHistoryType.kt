/*
 * Order history filters, each with its string type value.
 */
package com.library.zomato.ordering.order.history

enum class OrderHistoryType(val type: String) {
    FAVORITES("favorite"),
    ALL("all");
}
