/*
 * Opens the large-party dialog when the extra last party-size chip is tapped. The positive button
 * reads "call" when the booking data's first phone number is non-empty and "ok" otherwise. Both
 * buttons are handled by a ReserveDialogListener on the same adapter.
 */
package com.zomato.android.book.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.application.zomato.R;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.ui.atomiclib.snippets.dialog.CustomDialog;

public final class ReserveLargePartyClickListener implements View.OnClickListener {
    public final PartySlotAdapter adapter;
    public final PartySlotAdapter.PartySlotViewHolder holder;

    public ReserveLargePartyClickListener(PartySlotAdapter adapter, PartySlotAdapter.PartySlotViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        int okayText;
        Context context = holder.itemView.getContext();

        // A null list, an empty list or an empty first entry each fall back to the plain OK label,
        // and only the first number is checked.
        if(adapter.bookingData.getPhoneList() == null || adapter.bookingData.getPhoneList().size() == 0 || TextUtils.isEmpty((CharSequence) adapter.bookingData.getPhoneList().get(0)))
            okayText = R.string.ok;
        else
            okayText = R.string.dialog_call;

        CustomDialog.CustomDialogBuilder builder = new CustomDialog.CustomDialogBuilder(context);
        builder.setMessage(ResourceHelper.getString(R.string.reserve_large_party));
        builder.setPositiveText(ResourceHelper.getString(okayText));
        // The cancel label is upper-cased using the default locale.
        builder.setNegativeText(ResourceHelper.getString(R.string.cancel).toUpperCase());
        builder.setActionListener(new ReserveDialogListener(adapter));
        builder.show();
    }
}
