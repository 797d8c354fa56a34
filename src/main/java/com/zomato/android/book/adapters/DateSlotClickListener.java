/*
 * Handles a tap on a date chip, using the flags DateAdapter worked out at bind time. A date with
 * the status-0 flag does nothing, and a date outside the deal filter shows a one-button dialog.
 * Any other date not already selected becomes the selection and is reported to the adapter's
 * consumer as a CreationStamp.
 */
package com.zomato.android.book.adapters;

import android.view.View;

import com.application.zomato.R;
import com.zomato.android.book.models.CreationStamp;
import com.zomato.android.book.models.DateSlot;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.ui.android.dialogs.ShowcaseConfig;
import com.zomato.ui.android.dialogs.ShowcaseDialog;

import java.util.Date;

public final class DateSlotClickListener implements View.OnClickListener {
    public final DateAdapter adapter;
    public final DateAdapter.DateViewHolder holder;
    public final boolean available;
    public final boolean unavailable;
    public final int position;
    public final Date date;

    public DateSlotClickListener(DateAdapter adapter, DateAdapter.DateViewHolder holder, boolean available,
                                 boolean unavailable, int position, Date date) {
        this.adapter = adapter;
        this.holder = holder;
        this.available = available;
        this.unavailable = unavailable;
        this.position = position;
        this.date = date;
    }

    @Override
    public final void onClick(View v) {
        // Haptic feedback is requested on every tap, including taps that change nothing.
        holder.itemView.setHapticFeedbackEnabled(true);
        holder.itemView.performHapticFeedback(6);
        // The status-0 flag wins over the deal flag, so when both are set nothing happens.
        if (!this.available) {
            if (this.unavailable) {
                ShowcaseConfig config = new ShowcaseConfig();
                config.title = "";
                config.description = ResourceHelper.getString(R.string.deal_not_applicable);
                config.actionText = ResourceHelper.getString(R.string.ok);
                config.actionColor = ResourceHelper.getColor(R.color.color_red);
                ShowcaseDialog.showDialog(holder.itemView.getContext(),  null, config).show();
            } else {
                // Tapping the date that is already selected does nothing, so the consumer hears
                // only once per change.
                if (adapter.selectedPosition != position) {
                    DateSlot dateSlot = adapter.dateSlots.get(position);
                    adapter.selectedPosition = position;
                    // selectedPosition is set before notifyDataSetChanged so the rebind moves the
                    // selected style to this chip.
                    adapter.notifyDataSetChanged();
                    if (dateSlot != null) {
                        // The stamp carries the parsed date as createdAt, and the slot's minimum
                        // and maximum party size as the two counts.
                        CreationStamp creationStamp = new CreationStamp();
                        creationStamp.createdAt = this.date;
                        creationStamp.countOne = dateSlot.getMinPs();
                        creationStamp.countTwo = dateSlot.getMaxPs();
                        adapter.listener.accept(creationStamp);
                    }
                }
            }
        }
    }
}
