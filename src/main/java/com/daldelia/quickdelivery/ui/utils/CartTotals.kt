/*
 * Totals the shared cart LiveData's quantities and value, counting null quantities, prices or
 * lists as zero, and holds a process-wide flag for the strip-shown event.
 */
package com.daldelia.quickdelivery.ui.utils

import com.daldelia.quickdelivery.QuickDeliveryLib

object CartTotals {
    var cartStripAnalyticsSent: Boolean = false

    fun getItemCount(): Int {
        return QuickDeliveryLib.cartDBManager.cartItems.value?.sumOf { it.quantity ?: 0 } ?: 0
    }

    fun getCartValue(): Double {
        return QuickDeliveryLib.cartDBManager.cartItems.value?.sumOf { (it.quantity ?: 0).toDouble() * (it.price ?: 0.0) } ?: 0.0
    }
}
