/*
 * Wraps an optional order with an optional label and subtitle for display.
 */
package com.library.zomato.ordering.menucart.models

import com.library.zomato.ordering.data.Order

class OrderDetails2 (
    val order: Order?,
    val label: String? = null,
    val subtitle: String? = null
)
