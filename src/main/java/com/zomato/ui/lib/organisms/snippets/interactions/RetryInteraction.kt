/*
 * Callback with no arguments for when a retry control is clicked.
 */
package com.zomato.ui.lib.organisms.snippets.interactions

interface RetryInteraction : BaseInteraction {
    fun onRetryClicked()
}
