/*
 * Maps each cart section to the string key that identifies it, exposed through value.
 */
package com.library.zomato.ordering.data

/**
 * Any lookup by key must compare against value, not the constant name, since the two differ in
 * case and wording; for example, CART_ITEM has value "cartItem".
 */
enum class CartSections(val value: String) {
    EMPTY("empty"),
    CART_ITEM("cartItem"),
    ITEM_SUMMARY("itemSummary"),
    SPECIAL_INSTRUCTION("specialInstruction"),
    /**
     * Versioned sections such as GOLD_V2, BILL_SUMMARY_V2, DELIVERY_INSTRUCTION_V2 and PROMO_V2
     * are separate constants with their own keys, alongside the originals.
     */
    GOLD_V2("gold_data_v2"),
    PROMO("promo"),
    CREDITS("credits"),
    BILL_SUMMARY("billSummary"),
    BILL_SUMMARY_V2("billSummaryV2"),
    TIP("tip"),
    GOLD("gold"),
    USER_DETAILS("userDetails"),
    DELIVERY_INSTRUCTION("delivery_instruction"),
    DELIVERY_INSTRUCTION_V2("delivery_instruction_v2"),
    INFO("cart_info"),
    EXTRAS("more_instructions"),
    ON_TIME_OR_FREE("on_time_or_free"),
    PRIOITY_DELIVERY("priority_delivery"),
    ITEMS_BOTTOM_SNIPPETS("items_bottom_snippets"),
    GIFTING_DATA("gifting_data"),
    NUMBER_SHARING_PERMISSION_DATA("number_sharing_permission_data"),
    PRO_BENEFITS("pro_benefits"),
    CART_CANCELLATION("cart_cancellation_snippet"),
    SAVINGS("savings"),
    PROMO_V2("promo_v2");
}
