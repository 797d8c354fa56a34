/*
 * Two delivery flows whose flow string matches their own name.
 */
package com.library.zomato.ordering.menucart.models

enum class DeliveryFlowType(val flow: String) {
    DEFAULT("DEFAULT"),
    SINGLE_SERVE("SINGLE_SERVE")
}
