/*
 * Shows the time sessions for a booking as chips and tracks which one is selected. Each bind
 * styles the chip from selectedPosition and attaches a TimeSlotClickListener. That listener
 * updates selectedPosition, refreshes the list and passes the chosen SlotSession to the consumer.
 * Unlike the date and party adapters, this adapter has no status or deal handling.
 */
package com.zomato.android.book.adapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.R;
import com.zomato.android.book.models.SlotSession;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;
import com.zomato.zdatakit.interfaces.ValueConsumer;

import java.util.List;

import unnamed.ViewBuilderUtils;

public final class TimeSlotAdapter extends RecyclerView.Adapter {
    /**
     * Index of the selected session, or -1 before any tap.
     */
    public int selectedPosition = -1;
    /**
     * Caller's list, which getItemCount treats as empty when null.
     */
    public final List<SlotSession> sessions;
    public final ValueConsumer listener;

    public final class TimeSlotViewHolder extends RecyclerView.ViewHolder {
        public final NitroTextView timeText;

        public TimeSlotViewHolder(View itemView) {
            super(itemView);
            timeText = (NitroTextView) itemView.findViewById(R.id.tv_timeslot);
        }
    }

    public TimeSlotAdapter(List<SlotSession> list, ValueConsumer valueConsumer) {
        this.sessions = list;
        this.listener = valueConsumer;
    }

    @Override
    public final int getItemCount() {
        return sessions == null ? 0 : sessions.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TimeSlotViewHolder(ViewBuilderUtils.inflateView(parent, R.layout.timeslot_grid_item_deals, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TimeSlotViewHolder timeSlotViewHolder = (TimeSlotViewHolder) holder;
        // Only the chip at selectedPosition gets the selected background and white text, and every
        // other chip, recycled ones included, is reset.
        if (selectedPosition == -1 || position != selectedPosition) {
            timeSlotViewHolder.itemView.setBackgroundResource(R.drawable.unselected_bg);
            timeSlotViewHolder.timeText.setTextColor(ResourceHelper.getColor(R.color.sushi_color_black));
        } else {
            timeSlotViewHolder.itemView.setBackgroundResource(R.drawable.selected_deal_bg);
            timeSlotViewHolder.timeText.setTextColor(ResourceHelper.getColor(R.color.sushi_color_white));
        }
        // The chip shows the session's name as given.
        timeSlotViewHolder.timeText.setText(sessions.get(position).getSlotSessionName());
        timeSlotViewHolder.itemView.setOnClickListener(new TimeSlotClickListener(this, position, timeSlotViewHolder));
    }
}
