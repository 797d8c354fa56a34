/*
 * Host callbacks for a bottom sheet being shown, hidden, dismissed or clicked, plus whether its
 * height should be fixed.
 */
package payments.zomato.upibind.flows.onboarding.fragments.bottom_sheet

import android.content.DialogInterface

import com.zomato.ui.atomiclib.data.action.ActionItemData

interface SheetListener {
    fun onSheetShown()
    fun onActionItemClick(actionItemData: ActionItemData?)
    fun onSheetHidden()
    fun onSheetDismissed(dialog: DialogInterface?)
    fun shouldFixSheetHeight() : Boolean
}
