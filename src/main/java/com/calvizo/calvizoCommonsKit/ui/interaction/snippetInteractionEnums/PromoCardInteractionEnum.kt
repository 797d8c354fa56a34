/*
 * Five coupon interaction values: apply, show or hide details, copy and remove.
 */
package com.calvizo.calvizoCommonsKit.ui.interaction.snippetInteractionEnums

enum class PromoCardInteractionEnum {
    COUPON_APPLY_CLICKED,
    COUPON_SHOW_DETAILS,
    COUPON_HIDE_DETAILS,
    COUPON_COPIED,
    COUPON_REMOVED
}
