/*
 * Names the screens and containers an interaction can come from, each mapped to a fixed lowercase
 * snake_case string in type.
 */
package com.calvizo.calvizoCommonsKit.base.interaction.constants

enum class CalvizoInteractionSources(val type: String) {
    FEED("feed"),
    CART("cart"),
    PLP("plp"),
    SLP("slp"),
    WIDGETIZED_LAYOUT("widgetized_layout"),
    WIDGETIZED_BOTTOM_SHEET_LAYOUT("widgetized_bottom_sheet_layout"),
    PDP("pdp"),
    TRACK_ORDER("track_order"),
    WALLET("wallet"),
    PROMOTIONS("promotions"),
    PRINT_LANDING("print_landing"),
    PRINT_PREVIEW("print_preview"),
    ALTERNATIVES("alternatives"),
    COMMON_WIDGETIZED("common_widgetized"),
    /**
     * DEFAULT is an ordinary entry; nothing in this enum maps an unknown string to it.
     */
    DEFAULT("default"),
    PRODUCT_BUY_MORE_BOTTOM_SHEET("product_buy_more_bottom_sheet"),
    AGE_CONSENT_BOTTOM_SHEET("age_consent_bottom_sheet")
}
