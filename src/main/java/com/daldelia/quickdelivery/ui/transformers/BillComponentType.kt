/*
 * Lists the bill component kinds; each holds a fixed lowercase snake_case string in its type
 * field.
 */
package com.daldelia.quickdelivery.ui.transformers

enum class BillComponentType(val type: String) {
    BILL_TOTAL("bill_total"),
    PRODUCT_DISCOUNT("product_discount"),
    DELIVERY_CHARGE("delivery_charge"),
    ITEMS_TOTAL("items_total"),
    PACKAGING_CHARGE("packaging_charge"),
    HIGH_DEMAND_SURGE_CHARGE("high_demand_surge_charge"),
    SLOT_CHARGE("slot_charge"),
    TOTAL_SAVINGS("total_savings"),
    POST_TIP_AMOUNT("post_tip_amount")
}
