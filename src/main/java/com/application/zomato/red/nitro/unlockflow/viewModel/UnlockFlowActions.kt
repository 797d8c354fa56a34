/*
 * Contract for the unlock flow's state and actions: bound views read these values, observe their
 * changes and call the three actions.
 */
package com.application.zomato.red.nitro.unlockflow.viewModel

import androidx.databinding.Observable

interface UnlockFlowActions : Observable {
    val isUnlocked: Boolean
    val isLoading: Boolean
    val title: String
    val subtitle: String
    val buttonText: String
    val footerText: String
    fun onDismiss()
    fun onPrimaryAction()
    fun onRefresh()
}
