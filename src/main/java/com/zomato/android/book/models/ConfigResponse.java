/*
 * Holds a booking configuration from the server, mapped from JSON by Gson. It covers the
 * restaurant and user, party-size defaults, phone country details, reservation timing strings,
 * slot type, slot sessions, sources, extra request parameters and button texts. Slot sessions and
 * sources arrive as lists of Container wrappers. getSlotSessions and getSourcesList unwrap them
 * into new lists stored in listSlotSessions and listSources, and the setters wrap plain lists back
 * into containers. Integer flags are kept raw; only isAdditionalRequestRequired turns one into a
 * boolean. RequestParam and its Option describe labelled choices for extra request fields.
 */
package com.zomato.android.book.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ConfigResponse implements Serializable {
    public static final String SESSION = "session";
    public static final String TIMESLOT = "timeslot";
    /**
     * Raw flag; isAdditionalRequestRequired treats only 1 as true.
     */
    @Expose
    @SerializedName("is_additional_request_required")
    private int additionalRequestRequired;
    @Expose
    @SerializedName("book_button_heading")
    private String bookButtonHeading;
    @Expose
    @SerializedName("book_button_subheading")
    private String bookButtonSubheading;
    @Expose
    @SerializedName("toggle_footer_snippet")
    private BookingToggleSnippet bookingToggleSnippet;
    @Expose
    @SerializedName("country_flag")
    private String countryFlagUrl;
    /**
     * A boxed Integer, so unlike the int flags it is null when the key is missing, and callers
     * that unbox it must check first; the same applies to the other Integer fields.
     */
    @Expose
    @SerializedName("default_max_party_size")
    private Integer defaultMaxPartySize;
    @Expose
    @SerializedName("default_min_party_size")
    private Integer defaultMinPartySize;
    @Expose
    @SerializedName("is_phone_verification_required")
    private Integer isPhoneVerificationRequired;
    /**
     * Hold the last lists built by getSlotSessions and getSourcesList; neither field carries Gson
     * annotations.
     */
    private ArrayList<SlotSession> listSlotSessions;
    private ArrayList<Sources> listSources;
    @Expose
    @SerializedName("max_advance_reservation")
    private String maxAdvanceReservation;
    @Expose
    @SerializedName("phone_country_code")
    private String phoneCountryCode;
    @Expose
    @SerializedName("phone_country_id")
    private Integer phoneCountryId;
    @Expose
    @SerializedName("phone_iso_code")
    private String phoneIsoCode;
    /**
     * Starts empty, so getReqParams returns an empty list when the key is missing, unless
     * setReqParams has stored null.
     */
    @Expose
    @SerializedName("req_params")
    private List<RequestParam> reqParams = new ArrayList<>();
    /**
     * A raw int returned unchanged by getRequiresSlotlock; no boolean helper exists for it.
     */
    @Expose
    @SerializedName("requires_slotlock")
    private int requiresSlotlock;
    @Expose
    @SerializedName("reservation_lead_time")
    private String reservationLeadTime;
    @Expose
    @SerializedName("reservation_slot_span")
    private Integer reservationSlotSpan;
    @Expose
    @SerializedName("restaurant")
    private Restaurant restaurant;
    @Expose
    @SerializedName("restaurant_notice")
    private String restaurantNotice;
    @Expose
    @SerializedName("slot_sessions")
    private List<SlotSession.Container> slotSessionsContainer = new ArrayList();
    @Expose
    @SerializedName("slot_type")
    private String slotType;
    /**
     * Public, so callers can replace the containers directly without going through setSourcesList.
     */
    @Expose
    @SerializedName("sources")
    public ArrayList<Sources.Container> sourcesContainers = new ArrayList();
    @Expose
    @SerializedName("user")
    private User user;
    @Expose
    @SerializedName("userdetails_modifiable")
    private int userDetailsModifiable;

    public int getAdditionalRequestRequired() {
        return this.additionalRequestRequired;
    }

    public String getBookButtonHeading() {
        return this.bookButtonHeading;
    }

    public String getBookButtonSubheading() {
        return this.bookButtonSubheading;
    }

    public BookingToggleSnippet getBookingToggleSnippet() {
        return this.bookingToggleSnippet;
    }

    public String getCountryFlagUrl() {
        return this.countryFlagUrl;
    }

    public Integer getDefaultMaxPartySize() {
        return this.defaultMaxPartySize;
    }

    public Integer getDefaultMinPartySize() {
        return this.defaultMinPartySize;
    }

    /**
     * Returns the boxed value, which may be null; no mapping to a boolean is done here.
     */
    public Integer getIsPhoneVerificationRequired() {
        return this.isPhoneVerificationRequired;
    }

    public String getMaxAdvanceReservation() {
        return this.maxAdvanceReservation;
    }

    public String getPhoneCountryCode() {
        return this.phoneCountryCode;
    }

    public Integer getPhoneCountryId() {
        return this.phoneCountryId;
    }

    public String getPhoneIsoCode() {
        return this.phoneIsoCode;
    }

    public List<RequestParam> getReqParams() {
        return this.reqParams;
    }

    public int getRequiresSlotlock() {
        return this.requiresSlotlock;
    }

    public String getReservationLeadTime() {
        return this.reservationLeadTime;
    }

    public Integer getReservationSlotSpan() {
        return this.reservationSlotSpan;
    }

    public Restaurant getRestaurant() {
        return this.restaurant;
    }

    public String getRestaurantNotice() {
        return this.restaurantNotice;
    }

    /**
     * Returns null for a missing or empty container list. Otherwise it builds a new list on each
     * call and replaces listSlotSessions. Each branch of the loop increments i, and containers
     * that are null or hold no session are skipped; for example [S1, null, S2] yields [S1, S2].
     */
    public List<SlotSession> getSlotSessions() {
        if (this.slotSessionsContainer == null || this.slotSessionsContainer.size() == 0) {
            return null;
        }
        this.listSlotSessions = new ArrayList<>(this.slotSessionsContainer.size());
        int i = 0;
        while (i < this.slotSessionsContainer.size()) {
            if (this.slotSessionsContainer.get(i) == null || this.slotSessionsContainer.get(i).getSlotSession() == null) {
                i++;
            } else {
                this.listSlotSessions.add(this.slotSessionsContainer.get(i).getSlotSession());
                i++;
            }
        }
        return this.listSlotSessions;
    }

    public String getSlotType() {
        return this.slotType;
    }

    /**
     * For a missing or empty container list, this returns listSources as the last non-empty call
     * left it, or null if there was no such call, rather than a new empty list.
     */
    public ArrayList<Sources> getSourcesList() {
        if (this.sourcesContainers == null || this.sourcesContainers.isEmpty()) {
            return this.listSources;
        }
        int size = this.sourcesContainers.size();
        // Rebuilt on each call, so a caller holding the list from an earlier call keeps that older
        // object.
        this.listSources = new ArrayList<>(size);
        for (Sources.Container sourcesContainer : this.sourcesContainers) {
            if (sourcesContainer != null && sourcesContainer.getSources() != null) {
                this.listSources.add(sourcesContainer.getSources());
            }
        }
        return this.listSources;
    }

    public User getUser() {
        return this.user;
    }

    public int getUserDetailsModifiable() {
        return this.userDetailsModifiable;
    }

    /**
     * Reads through the getter; a stored 1 gives true, while 0 or 2 gives false.
     */
    public boolean isAdditionalRequestRequired() {
        return getAdditionalRequestRequired() == 1;
    }

    public void setAdditionalRequestRequired(int additionalRequestRequired) {
        this.additionalRequestRequired = additionalRequestRequired;
    }

    public void setBookButtonHeading(String bookButtonHeading) {
        this.bookButtonHeading = bookButtonHeading;
    }

    public void setBookButtonSubheading(String bookButtonSubheading) {
        this.bookButtonSubheading = bookButtonSubheading;
    }

    public void setBookingToggleSnippet(BookingToggleSnippet bookingToggleSnippet) {
        this.bookingToggleSnippet = bookingToggleSnippet;
    }

    public void setCountryFlagUrl(String countryFlagUrl) {
        this.countryFlagUrl = countryFlagUrl;
    }

    public void setDefaultMaxPartySize(Integer defaultMaxPartySize) {
        this.defaultMaxPartySize = defaultMaxPartySize;
    }

    public void setDefaultMinPartySize(Integer defaultMinPartySize) {
        this.defaultMinPartySize = defaultMinPartySize;
    }

    public void setIsPhoneVerificationRequired(Integer isPhoneVerificationRequired) {
        this.isPhoneVerificationRequired = isPhoneVerificationRequired;
    }

    public void setMaxAdvanceReservation(String maxAdvanceReservation) {
        this.maxAdvanceReservation = maxAdvanceReservation;
    }

    public void setPhoneCountryCode(String phoneCountryCode) {
        this.phoneCountryCode = phoneCountryCode;
    }

    public void setPhoneCountryId(Integer phoneCountryId) {
        this.phoneCountryId = phoneCountryId;
    }

    public void setPhoneIsoCode(String phoneIsoCode) {
        this.phoneIsoCode = phoneIsoCode;
    }

    public void setReqParams(List<RequestParam> reqParams) {
        this.reqParams = reqParams;
    }

    public void setRequiresSlotlock(int requiresSlotlock) {
        this.requiresSlotlock = requiresSlotlock;
    }

    public void setReservationLeadTime(String reservationLeadTime) {
        this.reservationLeadTime = reservationLeadTime;
    }

    public void setReservationSlotSpan(Integer reservationSlotSpan) {
        this.reservationSlotSpan = reservationSlotSpan;
    }

    public void setRestaurant(Restaurant restaurant) {
        this.restaurant = restaurant;
    }

    public void setRestaurantNotice(String restaurantNotice) {
        this.restaurantNotice = restaurantNotice;
    }

    /**
     * Null clears the containers. An empty list becomes an empty container list, for which
     * getSlotSessions returns null.
     */
    public void setSlotSessions(ArrayList<SlotSession> slotSessions) {
        if (slotSessions == null) {
            this.slotSessionsContainer = null;
            return;
        }
        ArrayList<SlotSession.Container> containers = new ArrayList<>(slotSessions.size());
        // The raw iterator needs a cast on each element; a null element is wrapped too and skipped
        // when read back.
        Iterator it = slotSessions.iterator();
        while (it.hasNext()) {
            SlotSession.Container container = new SlotSession.Container();
            container.setSlotSession((SlotSession) it.next());
            containers.add(container);
        }
        this.slotSessionsContainer = containers;
    }

    public void setSlotType(String slotType) {
        this.slotType = slotType;
    }

    public void setSourcesList(ArrayList<Sources> sourcesList) {
        // Unlike setSlotSessions, an empty list also sets the containers to null.
        if (sourcesList == null || sourcesList.isEmpty()) {
            this.sourcesContainers = null;
            return;
        }
        ArrayList<Sources.Container> containers = new ArrayList<>(sourcesList.size());
        Iterator it = sourcesList.iterator();
        while (it.hasNext()) {
            Sources.Container container = new Sources.Container();
            container.setSources((Sources) it.next());
            containers.add(container);
        }
        this.sourcesContainers = containers;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public void setUserDetailsModifiable(int userDetailsModifiable) {
        this.userDetailsModifiable = userDetailsModifiable;
    }

    /**
     * A non-static inner class describing one extra request field: a name, a display label and its
     * choices.
     */
    public final class RequestParam implements Serializable {
        @Expose
        @SerializedName("label")
        private String label;
        @Expose
        @SerializedName("name")
        private String name;
        /**
         * Starts empty, so getOptions returns an empty list when "options" is absent; it returns
         * the stored list, not a copy.
         */
        @Expose
        @SerializedName("options")
        private List<Option> options = new ArrayList();

        public final String getLabel() {
            return this.label;
        }

        public final String getName() {
            return this.name;
        }

        public final List<Option> getOptions() {
            return this.options;
        }

        /**
         * One label and value pair offered as a choice for a RequestParam.
         */
        public final class Option implements Serializable {
            @Expose
            @SerializedName("label")
            private String label;
            @Expose
            @SerializedName("value")
            private String value;

            public final String getLabel() {
                return this.label;
            }

            public final String getValue() {
                return this.value;
            }
        }
    }
}
