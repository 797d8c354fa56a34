/*
 * Defines eight fixed constants with no fields or methods; ordinals follow declaration order,
 * starting at zero.
 */
package com.zomato.chatsdk.repositories.data

enum class ActionOrigin {
    ZIA_OPTION,
    BOTTOM_ACTIONABLE_BANNER,
    TOAST_ACTION,
    ERROR_STATE_BANNER,
    CLOSING_CTA_BANNER,
    BOTTOM_SHEET_TYPE_1,
    NO_PROGRESS,
    GENERIC_ACTIONABLE
}
