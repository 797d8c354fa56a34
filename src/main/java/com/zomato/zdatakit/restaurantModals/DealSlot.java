/*
 * Models one bookable deal time slot that Gson fills from JSON using the SerializedName keys; it
 * is serializable, so a slot can be handed around whole. Slot state arrives as the slot_status
 * string. The isSlot checks compare that string against fixed values, ignoring case, so a null or
 * unknown status makes every check return false. Deal keys are stored as a list of one-field
 * wrapper objects that match the JSON shape, and getDealKeys and setDealKeys convert between that
 * list and a plain list of strings. Container wraps one slot under the dealslot key.
 */
package com.zomato.zdatakit.restaurantModals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class DealSlot implements Serializable {

    @Expose
    @SerializedName("display_sub_text")
    private String displaySubText;

    @Expose
    @SerializedName("display_time")
    private String displayTime;

    @Expose
    @SerializedName("has_deal")
    private Boolean hasDeal;

    @Expose
    @SerializedName("req_params")
    private DealRequestParams reqParams;

    @Expose
    @SerializedName("slot_status")
    private String slotStatus;

    @Expose
    @SerializedName("status")
    private Integer status;

    @Expose
    @SerializedName("status_text")
    private String statusText;

    @Expose
    @SerializedName("time")
    private String time;

    /**
     * Status values that the isSlot checks compare against slotStatus. They carry no Expose
     * annotation, so a Gson instance limited to exposed fields leaves them out.
     */
    private final String SLOT_STATUS_AVAILABLE = "available";

    private final String SLOT_STATUS_NOT_AVAILABLE = "not_available";

    private final String SLOT_STATUS_OPENING_TIME = "opening_time";

    private final String SLOT_STATUS_CLOSING_TIME = "closing_time";

    private final String SLOT_STATUS_FULL = "full";

    /**
     * Rebuilt from dealKeysContainer by every getDealKeys call that finds keys; setDealKeys does
     * not touch it.
     */
    private ArrayList<String> listDealKeys;

    /**
     * Starts as an empty list, so a slot built without JSON reports no keys. setDealKeys(null)
     * replaces it with null.
     */
    @Expose
    @SerializedName("deal_keys")
    private ArrayList<DealKeysContainer> dealKeysContainer = new ArrayList<>();

    /**
     * Returns null when the wrapper list is null and also when it is empty, never an empty list.
     * Otherwise it copies each non-null key in order, skipping null wrappers and wrappers whose
     * key is null. For example, wrappers holding "a", null and "b" give ["a", "b"], but a list
     * holding only null keys gives an empty list rather than null.
     */
    public ArrayList<String> getDealKeys() {

        if (dealKeysContainer != null && dealKeysContainer.size() != 0) {
            listDealKeys = new ArrayList<>(dealKeysContainer.size());

            for (int i = 0; i < dealKeysContainer.size(); i++) {
                if (dealKeysContainer.get(i) != null && dealKeysContainer.get(i).getDealKey() != null) {
                    listDealKeys.add(dealKeysContainer.get(i).getDealKey());
                }
            }

            return listDealKeys;
        }

        return null;
    }

    public String getDisplaySubText() {
        return displaySubText;
    }

    public String getDisplayTime() {
        return displayTime;
    }

    public Boolean getHasDeal() {
        return hasDeal;
    }

    public DealRequestParams getReqParams() {
        return reqParams;
    }

    public String getSlotStatus() {
        return slotStatus;
    }

    public Integer getStatus() {
        return status;
    }

    public String getStatusText() {
        return statusText;
    }

    public String getTime() {
        return time;
    }

    public boolean isSlotAvailable() {
        return SLOT_STATUS_AVAILABLE.equalsIgnoreCase(slotStatus);
    }

    public boolean isSlotClosingTime() {
        return SLOT_STATUS_CLOSING_TIME.equalsIgnoreCase(slotStatus);
    }

    public boolean isSlotFull() {
        return SLOT_STATUS_FULL.equalsIgnoreCase(slotStatus);
    }

    public boolean isSlotOpeningTime() {
        return SLOT_STATUS_OPENING_TIME.equalsIgnoreCase(slotStatus);
    }

    public boolean isSlotUnavailable() {
        return SLOT_STATUS_NOT_AVAILABLE.equalsIgnoreCase(slotStatus);
    }

    /**
     * Replaces the wrappers with one new wrapper per string, keeping order, duplicates and null
     * strings; null clears the list. After passing null or an empty list, getDealKeys returns
     * null. A null string is kept here but dropped later by getDealKeys.
     */
    public void setDealKeys(ArrayList<String> dealKeys) {
        if (dealKeys == null) {
            dealKeysContainer = null;
            return;
        }

        ArrayList<DealKeysContainer> list = new ArrayList<>(dealKeys.size());

        for (String key : dealKeys) {
            DealKeysContainer container = new DealKeysContainer();
            container.setDealKey(key);
            list.add(container);
        }

        dealKeysContainer = list;
    }

    public void setDisplaySubText(String displaySubText) {
        this.displaySubText = displaySubText;
    }

    public void setDisplayTime(String displayTime) {
        this.displayTime = displayTime;
    }

    public void setHasDeal(Boolean hasDeal) {
        this.hasDeal = hasDeal;
    }

    public void setReqParams(DealRequestParams reqParams) {
        this.reqParams = reqParams;
    }

    public void setSlotStatus(String slotStatus) {
        this.slotStatus = slotStatus;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public static class Container implements Serializable {

        @Expose
        @SerializedName("dealslot")
        private DealSlot dealSlot;


        public DealSlot getDealSlot() {
            return dealSlot;
        }

        public void setDealSlot(DealSlot dealSlot) {
            this.dealSlot = dealSlot;
        }
    }

    /**
     * A non-static inner class, so each instance belongs to an enclosing DealSlot; setDealKeys
     * creates them through the current slot.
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

    /**
     * Carries the request parameters that come with this slot. It declares no accessors, so its
     * two fields are filled only through Gson.
     */
    public final class DealRequestParams implements Serializable {

        @Expose
        @SerializedName("correlation_data")
        private String correlationData;
        @Expose
        @SerializedName("RestaurantLocationId")
        private Integer restaurantLocationId;
    }


}
