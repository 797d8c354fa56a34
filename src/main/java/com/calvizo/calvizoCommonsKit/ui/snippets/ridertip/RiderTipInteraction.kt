/*
 * Callbacks a host implements to receive tip amount taps and tip button selection.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.ridertip

import com.zomato.ui.atomiclib.data.action.ActionItemData

interface RiderTipInteraction {
    fun onRiderTipAmountClicked(clickAction: ActionItemData?)
    fun onTipRiderButtonClicked(selected: Boolean?)
}
