/*
 * Shows the bookable dates held in the shared BookingData instance as chips, marking the selected
 * one, dates with deals and dates whose status is 0. onBindViewHolder works out each chip's flags
 * and hands them to a DateSlotClickListener. That listener updates selectedPosition, refreshes the
 * list and sends the picked date to the ValueConsumer. An optional deal filter greys out dates
 * whose deal keys lack it, so that tapping one shows that the deal does not apply.
 */
package com.zomato.android.book.adapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.R;
import com.zomato.android.book.data.BookingData;
import com.zomato.android.book.models.DateSlot;
import com.zomato.android.book.utils.DateFormatUtils;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;
import com.zomato.ui.atomiclib.atom.IconFont;
import com.zomato.zdatakit.interfaces.ValueConsumer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import unnamed.ViewBuilderUtils;

public final class DateAdapter extends RecyclerView.Adapter {
    /**
     * Index of the selected chip, or -1 when none is selected; DateSlotClickListener writes it.
     */
    public int selectedPosition = -1;
    /**
     * Read once from BookingData at construction, so this adapter keeps that list even if
     * BookingData later points at another one.
     */
    public ArrayList<DateSlot> dateSlots;
    /**
     * Deal key a date must carry to be chosen; null or empty turns the filter off.
     */
    public String dealFilter;
    public final ValueConsumer listener;

    public final class DateViewHolder extends RecyclerView.ViewHolder {
        public final NitroTextView dayText;
        public final NitroTextView dateText;
        public final IconFont dealDot;
        public final NitroTextView restaurantText;

        public DateViewHolder(View itemView) {
            super(itemView);
            dayText = (NitroTextView) itemView.findViewById(R.id.tv_day);
            dateText = (NitroTextView) itemView.findViewById(R.id.tv_date);
            dealDot = (IconFont) itemView.findViewById(R.id.icon_deal_dot);
            restaurantText = (NitroTextView) itemView.findViewById(R.id.tv_res_full);
        }
    }

    /**
     * Greys both texts and hides the deal dot but leaves the background alone, so a selected chip
     * keeps its selected background.
     */
    public static void resetItemStyle(DateViewHolder holder) {
        holder.dayText.setTextColor(ResourceHelper.getColor(R.color.color_text_grey));
        holder.dateText.setTextColor(ResourceHelper.getColor(R.color.color_text_grey));
        holder.dealDot.setVisibility(View.GONE);
    }

    public DateAdapter(String dealFilter, ValueConsumer consumer) {
        this.dateSlots = BookingData.getInstance().dateSlots;
        this.dealFilter = dealFilter;
        this.listener = consumer;
    }

    @Override
    public final int getItemCount() {
        return dateSlots == null ? 0 : dateSlots.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DateViewHolder(ViewBuilderUtils.inflateView(parent, R.layout.rv_item_date, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        boolean available = false;
        boolean unavailable = false;
        DateViewHolder dateViewHolder = (DateViewHolder) holder;

        // True only when a chip is selected and it is this one, e.g. a selectedPosition of 2
        // styles position 2 as selected and every other position as unselected.
        if (!(selectedPosition == -1 || position != selectedPosition)) {
            dateViewHolder.itemView.setBackgroundResource(R.drawable.selected_deal_bg);
            dateViewHolder.dayText.setTextColor(ResourceHelper.getColor(R.color.sushi_color_white));
            dateViewHolder.dateText.setTextColor(ResourceHelper.getColor(R.color.sushi_color_white));
        } else {
            dateViewHolder.itemView.setBackgroundResource(R.drawable.unselected_bg);
            dateViewHolder.dayText.setTextColor(ResourceHelper.getColor(R.color.sushi_color_dark_grey));
            dateViewHolder.dateText.setTextColor(ResourceHelper.getColor(R.color.sushi_color_black));
        }

        // Slot dates are parsed with the pattern "yyyy-MM-dd" before the day label is chosen.
        Date date = DateFormatUtils.parseDate("yyyy-MM-dd", dateSlots.get(position).getDate());
        Calendar instance = Calendar.getInstance();
        instance.setTime(date);
        // The year is compared too, so the labels stay right across the turn of the year
        Calendar today = Calendar.getInstance();
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_YEAR, 1);
        String formatDate;
        if (instance.get(Calendar.YEAR) == today.get(Calendar.YEAR)
                && instance.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR)) {
            dateViewHolder.dayText.setText(ResourceHelper.getString(R.string.date_today));
        } else if (instance.get(Calendar.YEAR) == tomorrow.get(Calendar.YEAR)
                && instance.get(Calendar.DAY_OF_YEAR) == tomorrow.get(Calendar.DAY_OF_YEAR)) {
            dateViewHolder.dayText.setText(ResourceHelper.getString(R.string.date_tomorrow));
        } else {
            // Days other than today and tomorrow show the full weekday name from the "EEEE"
            // pattern.
            formatDate = DateFormatUtils.formatDate("EEEE", date);
            dateViewHolder.dayText.setText(formatDate);
        }

        // formatDate is reused here for the day of month and short month name, and this is the
        // value that status 0 appends to the day text.
        formatDate = DateFormatUtils.formatDate("d MMM", date);
        dateViewHolder.dateText.setText(formatDate);

        // Any deal key shows the dot, but the filter step below may hide it again.
        if (dateSlots.get(position).getDealKeys() == null || dateSlots.get(position).getDealKeys().isEmpty())
            dateViewHolder.dealDot.setVisibility(View.GONE);
        else
            dateViewHolder.dealDot.setVisibility(View.VISIBLE);

        // Status 0 appends the date to the day text with no separator, e.g. "Monday" then the date
        // text. It also hides the date line, shows the tv_res_full text and greys the chip. It
        // sets the flag named available, which makes the click listener ignore taps.
        if (dateSlots.get(position).getStatus() == 0) {
            String dayWithDate = dateViewHolder.dayText.getText().toString() + formatDate;
            dateViewHolder.dayText.setText(dayWithDate);
            dateViewHolder.dateText.setVisibility(View.GONE);
            dateViewHolder.restaurantText.setVisibility(View.VISIBLE);
            resetItemStyle(dateViewHolder);

            available = true;
        } else {
            dateViewHolder.restaurantText.setVisibility(View.GONE);
            dateViewHolder.dateText.setVisibility(View.VISIBLE);
        }
        // With a filter set, a date without that key is greyed and marked unavailable so a tap
        // shows the deal-not-applicable dialog, while a date with the key hides its dot.
        if (!(dealFilter == null || dealFilter.isEmpty())) {
            if (dateSlots.get(position).getDealKeys() == null || !dateSlots.get(position).getDealKeys().contains(dealFilter)) {
                resetItemStyle(dateViewHolder);
                unavailable = true;
            } else {
                dateViewHolder.dealDot.setVisibility(View.GONE);
            }
        }
        // A new listener per bind captures this position's flags and its parsed date.
        dateViewHolder.itemView.setOnClickListener(new DateSlotClickListener(this, dateViewHolder, available, unavailable, position, date));
    }
}
