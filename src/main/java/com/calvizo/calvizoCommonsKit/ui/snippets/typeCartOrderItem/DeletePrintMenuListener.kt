/*
 * Handles the row's popup menu. Choosing delete builds and shows a yes/no confirmation dialog
 * whose buttons go to DeleteConfirmDialogListener, so the row listener hears of a delete only
 * after the user confirms. Both buttons use the same green color.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeCartOrderItem

import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.snippets.dialog.CustomDialog

internal class DeletePrintMenuListener(val view: View, val holder: CartOrderItemViewHolder) :
    PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        // Menu items other than action_delete do nothing here.
        when (item.itemId) {
            R.id.action_delete -> {
                val builder = CustomDialog.CustomDialogBuilder(view.context)
                builder.message = ResourceHelper.getString(R.string.qd_print_delete_ask)
                builder.positiveText = ResourceHelper.getString(R.string.qd_yes)
                builder.positiveColor = ResourceHelper.getColor(R.color.sushi_green_700)
                builder.negativeText = ResourceHelper.getString(R.string.qd_no)
                builder.negativeColor = ResourceHelper.getColor(R.color.sushi_green_700)
                builder.actionListener = DeleteConfirmDialogListener(holder)
                val customDialog = builder.show()
                // setCancelable(true) lets the back key close the dialog without calling either
                // button handler.
                customDialog.setCancelable(true)
            }
        }
        // Returns false for every item, including delete, so the click is reported as not
        // consumed.
        return false
    }
}
