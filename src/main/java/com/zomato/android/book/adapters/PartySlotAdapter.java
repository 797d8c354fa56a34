/*
 * Shows party-size chips for a booking, followed by one extra chip that opens the large-party
 * dialog. For each slot, onBindViewHolder sets the selection style, the deal dot, the status-0
 * state and the deal-filter state. It then attaches a PartySlotClickListener with those flags,
 * while the extra chip gets a ReserveLargePartyClickListener. The selection lives in
 * selectedPosition, and a picked slot goes to listener. Confirming the large-party dialog instead
 * sends bookingData to selectListener.
 */
package com.zomato.android.book.adapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.R;
import com.zomato.android.book.data.BookingItemModelData;
import com.zomato.android.book.models.PartySlot;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;
import com.zomato.ui.atomiclib.atom.IconFont;
import com.zomato.zdatakit.interfaces.ValueConsumer;

import java.util.ArrayList;

import unnamed.ViewBuilderUtils;

public final class PartySlotAdapter extends RecyclerView.Adapter {
    /**
     * Index of the selected slot, or -1. PartySlotClickListener sets it only to real slot
     * positions, and the large-party listeners leave it unchanged.
     */
    public int selectedPosition = -1;
    public ArrayList<PartySlot> slots;
    /**
     * Deal key a slot must carry; null or empty means no filter.
     */
    public String dealFilter;
    /**
     * Booking data whose phone list the large-party dialog reads, handed to selectListener when
     * that dialog is confirmed.
     */
    public BookingItemModelData bookingData;
    /**
     * Receives the PartySlot picked by a tap.
     */
    public ValueConsumer listener;
    public OnPartySlotSelectedListener selectListener;

    public final class PartySlotViewHolder extends RecyclerView.ViewHolder {
        public NitroTextView guestNumberText;
        public IconFont dealDot;
        public NitroTextView fullText;

        public PartySlotViewHolder(View itemView) {
            super(itemView);
            guestNumberText = (NitroTextView) itemView.findViewById(R.id.tv_guest_number);
            dealDot = (IconFont) itemView.findViewById(R.id.icon_deal_dot);
            fullText = (NitroTextView) itemView.findViewById(R.id.tv_res_full);
        }
    }

    /**
     * Unlike DateAdapter's version, this also resets the background, so a greyed slot never looks
     * selected.
     */
    public static void resetItemStyle(PartySlotViewHolder holder) {
        holder.itemView.setBackgroundResource(R.drawable.unselected_bg);
        holder.guestNumberText.setTextColor(ResourceHelper.getColor(R.color.color_text_grey));
        holder.dealDot.setVisibility(View.GONE);
    }

    /**
     * Called with bookingData when the user confirms the large-party dialog.
     */
    public interface OnPartySlotSelectedListener {
        void onSlotSelected(BookingItemModelData data);
    }

    public PartySlotAdapter(ArrayList<PartySlot> slots, String dealFilter, BookingItemModelData data,
                        ValueConsumer consumer, OnPartySlotSelectedListener listener) {
        this.slots = slots;
        this.dealFilter = dealFilter;
        this.bookingData = data;
        this.listener = consumer;
        this.selectListener = listener;
    }

    // One extra item at the end offers booking for a larger party
    @Override
    public final int getItemCount() {
        // One extra item at the end offers booking for a larger party.
        return slots.size() + 1;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PartySlotViewHolder(ViewBuilderUtils.inflateView(parent, R.layout.guest_no_item, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PartySlotViewHolder partySlotViewHolder = (PartySlotViewHolder) holder;
        // The extra chip sits at index slots.size() and shows the last slot's size plus one with a
        // plus sign, e.g. a last size of 8 gives "9+". It sets its own background and color
        // because a recycled holder may still carry selected styling.
        if (position == slots.size()) {
            int size = slots.get(position - 1).getSize() + 1;
            partySlotViewHolder.guestNumberText.setText(size + "+");
            partySlotViewHolder.dealDot.setVisibility(View.GONE);
            partySlotViewHolder.itemView.setOnClickListener(new ReserveLargePartyClickListener(this, partySlotViewHolder));
            partySlotViewHolder.itemView.setBackgroundResource(R.drawable.unselected_bg);
            partySlotViewHolder.guestNumberText.setTextColor(ResourceHelper.getColor(R.color.sushi_color_black));
            return;
        }

        boolean available = false;
        boolean unavailable = false;
        // Only the chip at selectedPosition, when that is not -1, gets the selected style.
        if (selectedPosition == -1 || position != selectedPosition) {
            partySlotViewHolder.itemView.setBackgroundResource(R.drawable.unselected_bg);
            partySlotViewHolder.guestNumberText.setTextColor(ResourceHelper.getColor(R.color.sushi_color_black));
        } else {
            partySlotViewHolder.itemView.setBackgroundResource(R.drawable.selected_deal_bg);
            partySlotViewHolder.guestNumberText.setTextColor(ResourceHelper.getColor(R.color.sushi_color_white));
        }
        PartySlot partySlot = slots.get(position);
        partySlotViewHolder.guestNumberText.setText(String.valueOf(partySlot.getSize()));
        if (partySlot.getDealKeys() == null || partySlot.getDealKeys().isEmpty()) {
            partySlotViewHolder.dealDot.setVisibility(View.GONE);
        } else {
            partySlotViewHolder.dealDot.setVisibility(View.VISIBLE);
        }

        // Status 0 shows the tv_res_full text, greys the chip and sets the flag named available,
        // which the click listener treats as a reason to ignore taps.
        if (partySlot.getStatus() == 0) {
            partySlotViewHolder.fullText.setVisibility(View.VISIBLE);
            resetItemStyle(partySlotViewHolder);
            available = true;
        } else {
            partySlotViewHolder.fullText.setVisibility(View.GONE);
        }
        // With a filter, a slot lacking the key is greyed and marked unavailable, and a slot
        // having it hides its dot. resetItemStyle runs after the selection style, so a greyed slot
        // never shows as selected.
        if (!(this.dealFilter == null || this.dealFilter.isEmpty())) {
            if (partySlot.getDealKeys() == null || !partySlot.getDealKeys().contains(this.dealFilter)) {
                resetItemStyle(partySlotViewHolder);
                unavailable = true;
            } else {
                partySlotViewHolder.dealDot.setVisibility(View.GONE);
            }
        }
        // A listener is created per bind so it captures this slot and its flags.
        partySlotViewHolder.itemView.setOnClickListener(new PartySlotClickListener(this, partySlotViewHolder, available, unavailable, position, partySlot));
    }
}
