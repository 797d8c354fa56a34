/*
 * Carries the result of an availability check, mapped from JSON by Gson: date slots, party slots,
 * conditions, deals, seating areas, party-size limits, a note and popup snippets. Conditions, date
 * slots, party slots and deals each arrive as a list of Container objects, each wrapping one item
 * under its own key. On every call the getters unwrap these into a fresh list, skipping null
 * containers and containers whose payload is null, and also store that list in a matching field,
 * replacing what the previous call left. The setters do the reverse, wrapping each item in a new
 * Container.
 */
package com.zomato.android.book.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.ui.lib.snippets.SnippetResponseData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CheckAvailabilityResponse extends ApiStatusResponse implements Serializable {
    @Expose
    @SerializedName("conditions")
    private ArrayList<Conditions.Container> conditionsContainer = new ArrayList();
    @Expose
    @SerializedName("dateslots")
    private List<DateSlot.Container> dateslotsContainer = new ArrayList();
    /**
     * Public and primitive, so a missing key leaves it 0; the same holds for minPartySize.
     */
    @Expose
    @SerializedName("default_max_party_size")
    public int maxPartySize;
    @Expose
    @SerializedName("default_min_party_size")
    public int minPartySize;
    @Expose
    @SerializedName("note")
    private String note;
    @Expose
    @SerializedName("partyslots")
    private ArrayList<PartySlot.Container> partyslotsContainer = new ArrayList();
    /**
     * Starts as an empty PopupData whose snippets list is null, so getPopupData returns an object
     * even when "snippet_popup" is absent.
     */
    @Expose
    @SerializedName("snippet_popup")
    private PopupData popupData = new PopupData();
    @Expose
    @SerializedName("req_params")
    private Object reqParams;
    @Expose
    @SerializedName("res_info")
    private ResInfo resInfo;
    @Expose
    @SerializedName("seating_areas")
    private ArrayList<SeatingArea> seatingAreas = new ArrayList();
    private ArrayList<Conditions> listConditions;
    private ArrayList<DateSlot> listDateSlots;
    private ArrayList<PartySlot> listPartySlots;
    private ArrayList<Deal> listDeals;
    @Expose
    @SerializedName("deals")
    private ArrayList<Deal.Container> dealsContainer = new ArrayList();


    /**
     * Unlike the other list getters, this returns a new empty list instead of null when there are
     * no containers. Trace: the containers [A, null, a container holding null] yield [A].
     */
    public ArrayList<Conditions> getConditions() {
        if (conditionsContainer == null || conditionsContainer.isEmpty())
            return new ArrayList<Conditions>();
        int size = conditionsContainer.size();
        listConditions = new ArrayList<Conditions>(size);
        for (Conditions.Container conditionsContainers : conditionsContainer) {
            if (conditionsContainers != null && conditionsContainers.getConditions() != null) {
                listConditions.add(conditionsContainers.getConditions());
            }
        }
        return listConditions;
    }


    public ArrayList<DateSlot> getDateSlots()

    {
        // Returns null, not an empty list, for a missing or empty "dateslots" array, so callers
        // must null-check.
        if (dateslotsContainer == null || dateslotsContainer.size() == 0) {
            return null;
        }
        listDateSlots = new ArrayList<DateSlot>(dateslotsContainer.size());
        for (int i = 0; i < dateslotsContainer.size(); i++) {
            if (dateslotsContainer.get(i) != null) {
                if (dateslotsContainer.get(i).getDateSlot() != null) {
                    listDateSlots.add(dateslotsContainer.get(i).getDateSlot());
                }
            }
        }
        return listDateSlots;
    }

    public ArrayList<Deal> getDeals() {
        if (dealsContainer == null || dealsContainer.size() == 0) {
            return null;
        }
        // The capacity is the container count, but the result may be shorter because empty
        // wrappers are skipped.
        listDeals = new ArrayList<Deal>(dealsContainer.size());
        for (int i = 0; i < dealsContainer.size(); i++) {
            if (dealsContainer.get(i) != null) {
                if (dealsContainer.get(i).getDeal() != null) {
                    listDeals.add(dealsContainer.get(i).getDeal());
                }
            }
        }
        return listDeals;
    }

    public int getMaxPartySize() {
        return maxPartySize;
    }

    public int getMinPartySize() {
        return minPartySize;
    }

    public String getNote() {
        return note;
    }

    /**
     * Returns null for a null or empty container list, so calling setPartyslots with an empty list
     * leads to null here.
     */
    public ArrayList<PartySlot> getPartyslots() {
        if (partyslotsContainer == null || partyslotsContainer.size() == 0) {
            return null;
        }
        listPartySlots = new ArrayList<PartySlot>(partyslotsContainer.size());
        for (int i = 0; i < partyslotsContainer.size(); i++) {
            if (partyslotsContainer.get(i) != null && partyslotsContainer.get(i).getPartySlot() != null) {
                listPartySlots.add(partyslotsContainer.get(i).getPartySlot());
            }
        }
        return listPartySlots;

    }

    public PopupData getPopupData() {
        return this.popupData;
    }

    /**
     * A null or empty input sets the containers to null, after which getConditions returns an
     * empty list.
     */
    public void setConditions(ArrayList<Conditions> conditionsList) {
        if (conditionsList == null || conditionsList.isEmpty()) {
            conditionsContainer = null;
            return;
        }
        ArrayList<Conditions.Container> inputConditions = new ArrayList<Conditions.Container>(conditionsList.size());
        for (Conditions conditions : conditionsList) {
            // Every item gets its own new Container, including null items, which getConditions
            // later skips.
            Conditions.Container container = new Conditions.Container();
            container.setConditions(conditions);
            inputConditions.add(container);
        }
        this.conditionsContainer = inputConditions;
    }


    public void setPartyslots(ArrayList<PartySlot> partySlots) {
        // Only null clears the containers; an empty list is stored as an empty container list.
        if (partySlots == null) {
            this.partyslotsContainer = null;
            return;
        }
        ArrayList<PartySlot.Container> resultingPartySlotContainer = new ArrayList<PartySlot.Container>(partySlots.size());
        for (PartySlot partySlot : partySlots) {
            PartySlot.Container container = new PartySlot.Container();
            container.setPartySlot(partySlot);
            resultingPartySlotContainer.add(container);
        }
        this.partyslotsContainer = resultingPartySlotContainer;
    }

    public void setPopupData(PopupData popupData) {
        this.popupData = popupData;
    }

    /**
     * Restaurant details read from "res_info". As a non-static inner class, each instance is tied
     * to an enclosing response.
     */
    public class ResInfo implements Serializable {
        @Expose
        @SerializedName("country_id")
        private Integer countryId;
        @Expose
        @SerializedName("id")
        private String id;
        @Expose
        @SerializedName("is24_hour")
        private Boolean is24Hour;
        @Expose
        @SerializedName("page_size")
        private Integer pageSize;
        @Expose
        @SerializedName("slot_size")
        private Integer slotSize;

        public Integer getCountryId() {
            return this.countryId;
        }

        public String getId() {
            return this.id;
        }

        public void setCountryId(Integer countryId) {
            this.countryId = countryId;
        }

        public void setId(String id) {
            this.id = id;
        }
    }

    /**
     * Wraps the snippet list under "snippets"; the list stays null when that key is absent.
     */
    public final class PopupData implements Serializable {
        @Expose
        @SerializedName("snippets")
        public List<SnippetResponseData> snippets;
    }

}
