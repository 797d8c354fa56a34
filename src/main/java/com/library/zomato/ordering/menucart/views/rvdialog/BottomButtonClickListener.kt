/*
 * Forwards every bottom-button click to the provider's registered callback, ignoring the action
 * data and flag; clicks before registration do nothing.
 */
package com.library.zomato.ordering.menucart.views.rvdialog

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.recyclerview.ActionItemClickListener

internal class BottomButtonClickListener(
    private val provider: GenericPopupDialogProvider
) : ActionItemClickListener {
    override fun onActionItemClicked(actionItemData: ActionItemData, flag: Boolean) {
        provider.bottomButtonCallback?.invoke()
    }
}
