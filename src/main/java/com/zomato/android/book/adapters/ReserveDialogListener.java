/*
 * Handles the buttons of the large-party dialog. Cancel only dismisses, while the positive button
 * dismisses and then, if the adapter has a selectListener, hands it the adapter's bookingData.
 */
package com.zomato.android.book.adapters;

import com.zomato.ui.atomiclib.snippets.dialog.CustomDialog;

public final class ReserveDialogListener implements CustomDialog.DialogActionListener {
    public final PartySlotAdapter adapter;

    public ReserveDialogListener(PartySlotAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onNegativeClick(CustomDialog dialog) {
        dialog.dismiss();
    }

    @Override
    public final void onPositiveClick(CustomDialog dialog) {
        dialog.dismiss();
        if (adapter.selectListener != null) {
            adapter.selectListener.onSlotSelected(adapter.bookingData);
        }
    }
}
