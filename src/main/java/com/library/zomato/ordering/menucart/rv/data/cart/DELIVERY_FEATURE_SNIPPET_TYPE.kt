/*
 * Names the two kinds of row that CartV2OnTimeOrFreeData can show.
 */
package com.library.zomato.ordering.menucart.rv.data.cart

enum class DELIVERY_FEATURE_SNIPPET_TYPE {
    OTOF,
    PRIORIY_DELIVERY
}
