/*
 * Handles a tap on a party-size chip, using the flags PartySlotAdapter set at bind time. A slot
 * with the status-0 flag does nothing, and a slot outside the deal filter shows a one-button
 * dialog. Any other slot not already selected becomes the selection and is passed to the adapter's
 * listener.
 */
package com.zomato.android.book.adapters;

import android.app.Dialog;
import android.view.View;

import com.application.zomato.R;
import com.zomato.android.book.models.PartySlot;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.ui.android.dialogs.ShowcaseConfig;
import com.zomato.ui.android.dialogs.ShowcaseDialog;

public final class PartySlotClickListener implements View.OnClickListener {
    public final PartySlotAdapter adapter;
    public final PartySlotAdapter.PartySlotViewHolder holder;
    public final boolean available;
    public final boolean unavailable;
    public final int position;
    public final PartySlot slot;

    public PartySlotClickListener(PartySlotAdapter adapter, PartySlotAdapter.PartySlotViewHolder holder,
                                  boolean available, boolean unavailable, int position, PartySlot slot) {
        this.adapter = adapter;
        this.holder = holder;
        this.available = available;
        this.unavailable = unavailable;
        this.position = position;
        this.slot = slot;
    }

    @Override
    public final void onClick(View v) {
        holder.itemView.setHapticFeedbackEnabled(true);
        holder.itemView.performHapticFeedback(6);
        // When both flags are set, the status-0 flag wins and the tap does nothing.
        if (!this.available) {
            if (this.unavailable) {
                ShowcaseConfig config = new ShowcaseConfig();
                config.title = "";
                config.description = ResourceHelper.getString(R.string.deal_not_applicable);
                config.actionText = ResourceHelper.getString(R.string.ok);
                config.actionColor = ResourceHelper.getColor(R.color.color_red);
                Dialog dialog = ShowcaseDialog.showDialog(
                        holder.itemView.getContext(), null, config);
                // The dialog is shown only if showDialog returned one.
                if (dialog != null) {
                    dialog.show();
                }
            } else if (adapter.selectedPosition != position) {
                adapter.selectedPosition = position;
                adapter.notifyDataSetChanged();
                adapter.listener.accept(slot);
            }
        }
    }
}
