/*
 * Enumerates four context kinds: delivery, takeaway, dineout and gold.
 */
package com.library.zomato.ordering.home

enum class ContextType {
    DELIVERY,
    TAKEAWAY,
    DINEOUT,
    GOLD,
}
