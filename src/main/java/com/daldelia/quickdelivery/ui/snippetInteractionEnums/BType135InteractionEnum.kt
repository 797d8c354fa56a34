/*
 * Holds a single interaction value for this snippet: cancelling an order.
 */
package com.daldelia.quickdelivery.ui.snippetInteractionEnums

enum class BType135InteractionEnum {
    CANCEL_ORDER
}
