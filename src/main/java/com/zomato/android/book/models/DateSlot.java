/*
 * Holds one bookable date bound from JSON by Gson: the date string, party-size bounds, a status
 * code, a deal flag, and deal keys and deal slots that arrive wrapped in one-field container
 * objects. The deal getters unwrap those containers into plain lists, storing each result in a
 * public field as well as returning it. The deal setters wrap plain lists back into containers.
 * Container nests a whole DateSlot under a "dateslot" key.
 */
package com.zomato.android.book.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.zdatakit.restaurantModals.DealSlot;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

public final class DateSlot implements Serializable {

    @SerializedName("date")
    @Expose
    private String date;

    @SerializedName("max_ps")
    @Expose
    private int maxPs;

    @SerializedName("min_ps")
    @Expose
    private int minPs;

    @SerializedName("status")
    @Expose
    private Integer status;

    @SerializedName("has_deal")
    @Expose
    private Boolean hasDeal;

    @SerializedName("deal_keys")
    @Expose
    private ArrayList<DealKeysContainer> dealKeyContainers = new ArrayList<>();

    @SerializedName("dealslots")
    @Expose
    private ArrayList<DealSlot.Container> dealSlotContainers = new ArrayList<>();
    public Date parsedDate;
    /**
     * Filled only as a side effect of getDealKeys, which replaces it on each call; it stays null
     * until then.
     */
    public ArrayList<String> dealKeys;
    /**
     * Filled only as a side effect of getDealSlots and replaced on each call.
     */
    public ArrayList<DealSlot> dealSlots;

    public final String getDate() {
        return date;
    }

    public final int getMaxPs() {
        return maxPs;
    }

    public final int getMinPs() {
        return minPs;
    }

    public final Integer getStatus() {
        return status;
    }

    public final void setDate(String date) {
        this.date = date;
    }

    /**
     * Returns null when the container list is null or empty. Otherwise it builds a fresh list,
     * skipping null containers and null keys, so containers [{key "a"}, null, {key null}] give
     * ["a"]. A single container holding a null key gives an empty list rather than null.
     */
    public final ArrayList<String> getDealKeys() {
        if(dealKeyContainers == null || dealKeyContainers.isEmpty()) return null;
        dealKeys = new ArrayList<>(dealKeyContainers.size());
        for (int i = 0; i < dealKeyContainers.size(); i++) {
            if(dealKeyContainers.get(i) != null && dealKeyContainers.get(i).getDealKey() != null) {
                dealKeys.add(dealKeyContainers.get(i).getDealKey());
            }
        }
        return dealKeys;
    }

    /**
     * A null argument nulls the container list, so a later getDealKeys returns null. Otherwise
     * each key, null included, gets its own new container, and null keys are dropped again on the
     * way out, so setting ["a", null] reads back as ["a"].
     */
    public final void setDealKeys(ArrayList<String> dealKeys) {
        if(dealKeys == null) {
            this.dealKeyContainers = null;
            return;
        }
        ArrayList<DealKeysContainer> keys = new ArrayList<>(dealKeys.size());
        for (String key : dealKeys) {
            DealKeysContainer keysContainer = new DealKeysContainer();
            keysContainer.setDealKey(key);
            keys.add(keysContainer);
        }
        this.dealKeyContainers = keys;
    }

    /**
     * Unwraps slot containers by the same rules as getDealKeys: null for a null or empty list, and
     * null containers or slots are skipped. The result is also stored in dealSlots.
     */
    public final ArrayList<DealSlot> getDealSlots() {
        if(dealSlotContainers == null || dealSlotContainers.isEmpty()) return null;
        dealSlots = new ArrayList<>(dealSlotContainers.size());
        for (int i = 0; i < dealSlotContainers.size(); i++) {
            if(dealSlotContainers.get(i) !=null && dealSlotContainers.get(i).getDealSlot() != null) {
                dealSlots.add(dealSlotContainers.get(i).getDealSlot());
            }
        }
        return dealSlots;
    }

    /**
     * Wraps each slot, null slots included, in a new DealSlot.Container and replaces the whole
     * container list.
     */
    public final void setDealSlots(ArrayList<DealSlot> dealSlots) {
        ArrayList<DealSlot.Container> slotContainers = new ArrayList<>(dealSlots.size());
        for (DealSlot slot : dealSlots) {
            DealSlot.Container slotContainer = new DealSlot.Container();
            slotContainer.setDealSlot(slot);
            slotContainers.add(slotContainer);
        }
        this.dealSlotContainers = slotContainers;
    }

    public final void setHasDeal(Boolean hasDeal) {
        this.hasDeal = hasDeal;
    }

    public final void setStatus(Integer status) {
        this.status = status;
    }

    public static class Container implements Serializable {

        @Expose
        @SerializedName("dateslot")
        private DateSlot dateSlot;

        public DateSlot getDateSlot() {
            return dateSlot;
        }

        public void setDateSlot(DateSlot dateSlot) {
            this.dateSlot = dateSlot;
        }

    }

    /**
     * Holds one deal key under the "key" JSON name; being a non-static inner class, each instance
     * is tied to an enclosing DateSlot.
     */
    public class DealKeysContainer implements Serializable {

        @Expose
        @SerializedName("key")
        private String dealKey;

        public String getDealKey() {
            return dealKey;
        }

        public void setDealKey(String dealKey) {
            this.dealKey = dealKey;
        }

    }
}
