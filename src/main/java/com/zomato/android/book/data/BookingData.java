package com.zomato.android.book.data;

import com.zomato.android.book.models.DateSlot;
import com.zomato.android.book.models.Deal;
import com.zomato.android.book.models.PartySlot;
import com.zomato.android.book.models.TableFinderData;
import com.zomato.zdatakit.restaurantModals.DealSlot;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * What the table booking screens share while a booking is being picked: the date slots, deals
 * and party limits the last availability/config call gave, and the chosen time slot.
 */
public final class BookingData {

    private static BookingData instance;

    public ArrayList<DateSlot> dateSlots;

    public ArrayList<Deal> deals;

    public int minPartySize;

    public int maxPartySize;

    /** The time slot the user picked. */
    public DealSlot dealSlot;

    public TableFinderData tableFinderData;

    public TableFinderData getTableFinderData() {
        return tableFinderData;
    }

    public static synchronized BookingData getInstance() {
        if (instance == null) {
            instance = new BookingData();
        }
        return instance;
    }

    /**
     * For restaurants whose config gives only a booking window: one open date slot a day, from
     * today, for the given number of days (dates in the yyyy-MM-dd form the slots use).
     */
    public void setMaxAdvanceDays(int maxAdvanceDays) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        Calendar calendar = Calendar.getInstance();
        ArrayList<DateSlot> slots = new ArrayList<>(Math.max(maxAdvanceDays, 0));
        for (int i = 0; i < maxAdvanceDays; i++) {
            DateSlot slot = new DateSlot();
            slot.setDate(format.format(calendar.getTime()));
            slot.setStatus(1);
            slot.setHasDeal(false);
            slots.add(slot);
            calendar.add(Calendar.DAY_OF_YEAR, 1);
        }
        dateSlots = slots;
    }

    /** One open party slot for every size from minPartySize to maxPartySize. */
    public ArrayList<PartySlot> getPartySlots() {
        ArrayList<PartySlot> slots = new ArrayList<>();
        for (int size = minPartySize; size <= maxPartySize; size++) {
            PartySlot slot = new PartySlot();
            slot.setSize(size);
            slot.setStatus(1);
            slot.setHasDeal(false);
            slots.add(slot);
        }
        return slots;
    }
}
