/*
 * Two order-flow stages: checking payment eligibility, then placing the order.
 */
package com.library.zomato.ordering.menucart.repo

enum class OrderStates {
    PAYMENT_ELIGIBILITY,
    MAKE_ORDER
}
