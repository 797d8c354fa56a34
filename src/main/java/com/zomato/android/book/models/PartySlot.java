/*
 * Holds one party-size slot bound from JSON by Gson: the size, a status code, a deal flag, and
 * deal keys and deal slots wrapped in one-field container objects. The deal getters unwrap the
 * containers into plain lists, keeping each result in a public field as well as returning it. The
 * deal setters wrap plain lists back, and a null list clears the matching container list.
 * Container nests a PartySlot under "partyslot".
 */
package com.zomato.android.book.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.zdatakit.restaurantModals.DealSlot;

import java.io.Serializable;
import java.util.ArrayList;

public final class PartySlot implements Serializable {

    @SerializedName("size")
    @Expose
    private Integer size;

    @SerializedName("status")
    @Expose
    private Integer status;

    @SerializedName("has_deal")
    @Expose
    private Boolean hasDeal;

    @SerializedName("deal_keys")
    @Expose
    private ArrayList<DealKeysContainer> dealKeyContainers = new ArrayList<>();

    /**
     * Starts empty, so getDealSlots returns null until slots are set or bound.
     */
    @SerializedName("dealslots")
    @Expose
    private ArrayList<DealSlot.Container> dealSlotContainers = new ArrayList<>();
    /**
     * Written only by getDealSlots and replaced on every call.
     */
    public ArrayList<DealSlot> dealSlots;
    /**
     * Written only by getDealKeys and replaced on every call.
     */
    public ArrayList<String> dealKeys;

    /**
     * Returns null when there are no containers. Otherwise it builds a new list that drops null
     * containers and null keys, so a list holding only a null key gives an empty list, not null.
     */
    public final ArrayList<String> getDealKeys() {
        if (dealKeyContainers == null || dealKeyContainers.size() == 0) return null;
        dealKeys = new ArrayList<>(dealKeyContainers.size());
        for (int i = 0; i < dealKeyContainers.size(); i++) {
            if (dealKeyContainers.get(i) != null && dealKeyContainers.get(i).getDealKey() != null) {
                dealKeys.add(dealKeyContainers.get(i).getDealKey());
            }
        }
        return dealKeys;
    }

    /**
     * Null clears the containers, making getDealKeys return null; otherwise each key, null
     * included, gets a fresh container.
     */
    public final void setDealKeys(ArrayList<String> dealKeys) {
        if (dealKeys == null) {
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
     * Unwraps slot containers by the same rules as getDealKeys and stores the result in dealSlots.
     */
    public final ArrayList<DealSlot> getDealSlots() {
        if (dealSlotContainers == null || dealSlotContainers.size() == 0) return null;
        dealSlots = new ArrayList<>(dealSlotContainers.size());
        for (int i = 0; i < dealSlotContainers.size(); i++) {
            if (dealSlotContainers.get(i) != null && dealSlotContainers.get(i).getDealSlot() != null) {
                dealSlots.add(dealSlotContainers.get(i).getDealSlot());
            }
        }
        return dealSlots;
    }

    /**
     * A null list nulls dealSlotContainers, so the next getDealSlots returns null; otherwise two
     * slots become two new containers, in the same order.
     */
    public final void setDealSlots(ArrayList<DealSlot> dealSlots) {
        if (dealSlots == null) {
            this.dealSlotContainers = null;
            return;
        }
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

    public final Integer getSize() {
        return this.size;
    }

    public final void setSize(Integer size) {
        this.size = size;
    }

    public final Integer getStatus() {
        return this.status;
    }

    public final void setStatus(Integer status) {
        this.status = status;
    }

    public static class Container implements Serializable {

        @Expose
        @SerializedName("partyslot")
        private PartySlot partySlot;

        public PartySlot getPartySlot() {
            return partySlot;
        }

        public void setPartySlot(PartySlot partySlot) {
            this.partySlot = partySlot;
        }
    }

    /**
     * Non-static inner class holding one deal key under "key"; each instance belongs to an
     * enclosing PartySlot.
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
