/*
 * Connects the gold unlock popup's callbacks to the menu fragment's view model and to the dialog
 * that shows the popup. A null dialog turns every dismiss into a no-op.
 */
package com.library.zomato.ordering.menucart.views

import androidx.appcompat.app.AlertDialog
import com.library.zomato.ordering.menucart.gold.data.GoldUnlockPopupData
import com.library.zomato.ordering.menucart.gold.views.GoldUnlockPopupViewHolder
import com.zomato.commons.helpers.StringUtils

class GoldUnlockDialogListener constructor(
    val fragment: MenuFragment,
    val dialog: AlertDialog?,
    val data: GoldUnlockPopupData
) : GoldUnlockPopupViewHolder.GoldUnlockPopupListener {
    /**
     * Cancel only closes the dialog and tells the view model nothing.
     */
    override fun onCancelClicked() {
        dialog?.dismiss()
    }

    override fun onAnimationComplete() {
        fragment.menuViewModel?.onGoldUnlockAnimationComplete(4, data.source)
    }

    /**
     * Returns the menu session id, with a null id turned into a non-null string by StringUtils.
     */
    override fun getSavePrice(): String = StringUtils.getNonNullString(fragment.menuViewModel?.getMenuSessionId())

    override fun onRetry() {
        // Retry reports a cancel with the same 4 that onAnimationComplete passes, then closes the
        // dialog.
        fragment.menuViewModel?.onGoldUnlockCancelClicked(4)
        dialog?.dismiss()
    }
}
