package com.calvizo.calvizoCommonsKit.ui.snippets.cancelOrder.listener

/**
 * Told which cancellation reason the user picked; null clears the choice.
 */
interface CancelReasonSelectionListener {
    fun setReasonId(id: Int?)
}
