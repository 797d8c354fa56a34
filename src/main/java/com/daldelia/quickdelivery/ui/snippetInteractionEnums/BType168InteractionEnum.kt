/*
 * Holds a single interaction value for this snippet: a removed coupon.
 */
package com.daldelia.quickdelivery.ui.snippetInteractionEnums

enum class BType168InteractionEnum {
    COUPON_REMOVED
}
