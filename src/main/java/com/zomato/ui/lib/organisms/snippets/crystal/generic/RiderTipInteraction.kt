/*
 * Callbacks that the rider tip snippet fires when a tip pill is chosen or its bottom button is
 * tapped.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.generic

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData

interface RiderTipInteraction {
    fun onRiderTipAmountClicked(actionItem: ActionItemData?, tipPill: ZTipPillViewData?)
    fun onTipRiderButtonClicked(isSkipped: Boolean?)
}
