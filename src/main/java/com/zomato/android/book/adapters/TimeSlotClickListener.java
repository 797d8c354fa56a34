/*
 * Selects a time session on tap and reports it to the adapter's consumer.
 */
package com.zomato.android.book.adapters;

import android.view.View;

public final class TimeSlotClickListener implements View.OnClickListener {
    public final TimeSlotAdapter adapter;
    public final int position;
    public final TimeSlotAdapter.TimeSlotViewHolder holder;

    public TimeSlotClickListener(TimeSlotAdapter adapter, int position, TimeSlotAdapter.TimeSlotViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        // Unlike the date and party listeners, re-tapping the selected session still refreshes the
        // list and reports the session again. selectedPosition is set before notifyDataSetChanged
        // so the rebind shows the new selection.
        adapter.selectedPosition = position;
        holder.itemView.setHapticFeedbackEnabled(true);
        holder.itemView.performHapticFeedback(6);
        adapter.notifyDataSetChanged();
        adapter.listener.accept(adapter.sessions.get(position));
    }
}
