package com.library.zomato.ordering.menucart.views

import com.zomato.ui.lib.data.action.AlertActionData

/**
 * No-operation handler for alert actions.
 * Used when no specific handling is needed for alert actions.
 */
object NoOpAlertActionHandler : (String, AlertActionData) -> Unit {
    /**
     * Fits where an alert action handler is required. Both arguments are ignored.
     */
    override fun invoke(@Suppress("UNUSED_PARAMETER") id: String, @Suppress("UNUSED_PARAMETER") data: AlertActionData) {
        // No operation - do nothing when alert action is triggered
    }
}
