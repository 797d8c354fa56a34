/*
 * Holds one table booking as Gson reads it from JSON. Each field is bound to the snake_case key
 * named in its @SerializedName annotation and is read back through plain getters and, for most
 * fields, setters. Most fields are strings or int flags, while restaurant, request status, booking
 * time, share data, mapping, cancellation reasons, rating reasons and snippets are nested objects.
 * Three static wrapper classes at the end differ only in the JSON key under which each holds a
 * single BookingDetails, and BookingHistoryResponse uses BookingContainer for each entry of its
 * bookings array. The class is Serializable, and Java serialization of an instance also writes
 * every object it references, so those nested types must be serializable too.
 */
package com.zomato.android.book.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.ui.lib.snippets.SnippetResponseData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Only the three-argument constructor is declared, so there is no no-argument constructor, and
 * Gson by default allocates instances without calling any constructor. Every field whose key is
 * missing from the JSON therefore keeps its Java default: null for objects, 0 for int and long,
 * and false for boolean.
 */
public class BookingDetails implements Serializable {
    @Expose
    @SerializedName("res_id")
    private int resId;
    @Expose
    @SerializedName("session_id")
    private String sessionId;
    /**
     * Carried as an int rather than a boolean, so the JSON must hold a number here. getCancellable
     * returns it unchanged and leaves its meaning to the caller.
     */
    @Expose
    @SerializedName("cancellable")
    private int cancellable;
    @Expose
    @SerializedName("message_from_restaurant")
    private String messageFromRestaurant;
    @Expose
    @SerializedName("_u_r_l")
    private String URL;
    @Expose
    @SerializedName("map_u_r_l")
    private String mapURL;
    @Expose
    @SerializedName("restaurant")
    private Restaurant restaurant;
    @Expose
    @SerializedName("booking_type")
    private String bookingType;
    /**
     * The JSON key ends in _data while the field name does not; only the annotation value, not the
     * field name, decides which key Gson reads.
     */
    @Expose
    @SerializedName("booking_request_status_data")
    private BookingRequestStatus bookingRequestStatus;
    @Expose
    @SerializedName("booking_title")
    private String bookingTitle;
    @Expose
    @SerializedName("image_u_r_l")
    private String imageURL;
    @Expose
    @SerializedName("booking_preferences")
    private String bookingPreferences;
    @Expose
    @SerializedName("booking_u_r_l")
    private String bookingURL;
    @Expose
    @SerializedName("cancellable_text")
    private String cancellableText;
    @Expose
    @SerializedName("booking_provider_image")
    private String bookingProviderImage;
    @Expose
    @SerializedName("booking_provider_name")
    private String bookingProviderName;
    @Expose
    @SerializedName("booking_provider_reservation_id")
    private String bookingProviderReservationId;
    @Expose
    @SerializedName("booking_provider_id")
    private int bookingProviderId;
    @Expose
    @SerializedName("time_diff")
    private int timeDiff;
    @Expose
    @SerializedName("user_id")
    private int userId;
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("status_color")
    private String statusColor;
    @Expose
    @SerializedName("created_time")
    private String createdTime;
    @Expose
    @SerializedName("modified_flag")
    private String modifiedFlag;
    @Expose
    @SerializedName("booking_amount")
    private String bookingAmount;
    @Expose
    @SerializedName("deal_id")
    private String dealId;
    @Expose
    @SerializedName("deal_title")
    private String dealTitle;
    @Expose
    @SerializedName("deal_description")
    private String dealDescription;
    @Expose
    @SerializedName("modifiable")
    private int modifiable;
    /**
     * Gson fills this int from a JSON number and leaves it at 0 when the key is absent, so a 0
     * here cannot tell a missing value from a real zero.
     */
    @Expose
    @SerializedName("party_size")
    private int partySize;
    /**
     * Like the other is_ flags here, this is a raw int with no conversion to boolean;
     * getIsFirsttime returns whatever number arrived, or 0 when it is absent.
     */
    @Expose
    @SerializedName("is_firsttime")
    private int isFirsttime;
    @Expose
    @SerializedName("is_birthday")
    private int isBirthday;
    @Expose
    @SerializedName("is_anniversary")
    private int isAnniversary;
    @Expose
    @SerializedName("diner_first_name")
    private String dinerFirstName;
    @Expose
    @SerializedName("diner_last_name")
    private String dinerLastName;
    @Expose
    @SerializedName("diner_email")
    private String dinerEmail;
    @Expose
    @SerializedName("status_description")
    private String statusDescription;
    @Expose
    @SerializedName("diner_phone")
    private String dinerPhone;
    @Expose
    @SerializedName("diner_country_id_numeric")
    private int dinerCountryIdNumeric;
    @Expose
    @SerializedName("diner_country_code_numeric")
    private String dinerCountryCodeNumeric;
    @Expose
    @SerializedName("notes")
    private String notes;
    /**
     * Unlike the int flags around it, this is a boolean, so the JSON value must be true or false;
     * an absent key leaves false.
     */
    @Expose
    @SerializedName("timezone")
    private boolean timezone;
    /**
     * Bound to the key snippets, although its accessors are named getBookingSnippetsList and
     * setBookingSnippetsList.
     */
    @Expose
    @SerializedName("snippets")
    private List<SnippetResponseData> snippetsList;
    @Expose
    @SerializedName("booking_provider_res_id")
    private String bookingProviderResId;
    @Expose
    @SerializedName("booking_provider_status")
    private String bookingProviderStatus;
    @Expose
    @SerializedName("time_seated")
    private String timeSeated;
    @Expose
    @SerializedName("time_finished")
    private String timeFinished;
    @Expose
    @SerializedName("waitlist_number")
    private int waitlistNumber;
    /**
     * The JSON key spells pop_up as three words, while the field and getter use Popup; only the
     * annotation value decides which key is read.
     */
    @Expose
    @SerializedName("cancel_pop_up_text")
    private String cancelPopupText;
    @Expose
    @SerializedName("cancelled_text")
    private String cancelledText;

    @Expose
    @SerializedName("booking_amount_info")
    private String bookingAmountInfo;

    @Expose
    @SerializedName("booking_time")
    private BookingTime bookingTime;
    @Expose
    @SerializedName("booking_provider_confirmation_id")
    private String bookingProviderConfirmationId;
    /**
     * Another int flag with no boolean form; getBookingProviderShowImageOnLeft returns the raw
     * number.
     */
    @Expose
    @SerializedName("booking_provider_show_image_on_left")
    private int bookingProviderShowImageOnLeft;

    /**
     * Public and read through getBookingReasons rather than a getter named after the field. Any
     * code can also replace it directly, because no setter stands in front of it.
     */
    @Expose
    @SerializedName("reasons")
    public ArrayList<BookRatingReasons> ratingReasonsArrayList;

    /**
     * Read from the key cancel_reasons and, unlike most fields here, reachable through both a
     * getter and a setter.
     */
    @Expose
    @SerializedName("cancel_reasons")
    private CancelReasons cancellationReasons;
    
    public CancelReasons getCancellationReasons() {
        return cancellationReasons;
    }

    public void setCancellationReasons(CancelReasons cancellationReasons) {
        this.cancellationReasons = cancellationReasons;
    }

    public String getBookingAmountInfo() {
        return bookingAmountInfo;
    }

    public BookingRequestStatus getBookingRequestStatus() {
        return bookingRequestStatus;
    }

    public String getBookingProviderResId() {
        return bookingProviderResId;
    }

    public int getBookingProviderShowImageOnLeft() {
        return bookingProviderShowImageOnLeft;
    }

    public String getBookingProviderStatus() {
        return bookingProviderStatus;
    }

    public int getBookingProviderId() {
        return bookingProviderId;
    }

    public String getBookingProviderImage() {
        return bookingProviderImage;
    }

    public String getBookingProviderConfirmationId() {
        return bookingProviderConfirmationId;
    }

    public String getBookingPreferences() {
        return bookingPreferences;
    }

    public String getBookingProviderReservationId() {
        return bookingProviderReservationId;
    }

    public int getIsAnniversary() {
        return isAnniversary;
    }

    public int getIsBirthday() {
        return isBirthday;
    }

    public String getBookingTitle() {
        return bookingTitle;
    }

    public String getCancelPopupText() {
        return cancelPopupText;
    }

    public String getCancelledText() {
        return cancelledText;
    }

    public BookingTime getBookingTime() {
        return bookingTime;
    }

    public int getWaitlistNumber() {
        return waitlistNumber;
    }

    public String getTimeSeated() {
        return timeSeated;
    }

    public String getTimeFinished() {
        return timeFinished;
    }

    public String getBookingAmount() {
        return bookingAmount;
    }

    public String getBookingType() {
        return bookingType;
    }

    public int getPartySize() {
        return partySize;
    }

    public String getDinerFirstName() {
        return dinerFirstName;
    }

    public String getDinerLastName() {
        return dinerLastName;
    }

    public String getDinerEmail() {
        return dinerEmail;
    }

    public String getStatusDescription() {
        return statusDescription;
    }

    public String getDinerPhone() {
        return dinerPhone;
    }

    public int getDinerCountryIdNumeric() {
        return dinerCountryIdNumeric;
    }

    public String getDinerCountryCodeNumeric() {
        return dinerCountryCodeNumeric;
    }

    public String getNotes() {
        return notes;
    }

    public boolean isTimezone() {
        return timezone;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it show up in this
     * booking. It is null when the snippets key was absent.
     */
    public List<SnippetResponseData> getBookingSnippetsList() {
        return snippetsList;
    }

    /**
     * Stores the given reference as is, so the caller and this object share one list afterwards.
     */
    public void setBookingSnippetsList(List<SnippetResponseData> snippetsList) {
        this.snippetsList = snippetsList;
    }

    public int getModifiable() {
        return modifiable;
    }

    public String getBookingURL() {
        return bookingURL;
    }

    public String getDealTitle() {
        return dealTitle;
    }

    public String getDealDescription() {
        return dealDescription;
    }

    public String getDealId() {
        return dealId;
    }

    /**
     * shareDetailsData is declared further down the class, which Java allows because a method body
     * may use a field declared anywhere in its class.
     */
    public ShareDetailsData getShareDetailsData() {
        return shareDetailsData;
    }

    /**
     * Filled by Gson, by the constructor and by setOrderId. It is a String, while previousOrderId
     * below is an int.
     */
    @Expose
    @SerializedName("order_id")
    private String orderId;

    @Expose
    @SerializedName("share_details_data")
    private ShareDetailsData shareDetailsData;
    @Expose
    @SerializedName("past_booking_flag")
    private int pastBookingFlag;
    @Expose
    @SerializedName("previous_order_id")
    private int previousOrderId;
    @Expose
    @SerializedName("mapping")
    private Mapping mapping;
    /**
     * This public int shares its name with the isBookingConfirmed() method, which is legal because
     * Java keeps fields and methods in separate namespaces. Code that reads the field directly
     * gets the raw number, not the boolean.
     */
    @Expose
    @SerializedName("is_booking_confirmed")
    public int isBookingConfirmed;
    /**
     * Public and also writable through setContinuePolling. It is stored apart from stopPolling,
     * and nothing in this class keeps the two values in step.
     */
    @Expose
    @SerializedName("continue_polling")
    public int continuePolling;
    @Expose
    @SerializedName("inbound_phone")
    public String inboundPhone;
    @Expose
    @SerializedName("booking_from")
    public String bookingSource;
    /**
     * Held as a long, while getPollingFrequency and setPollingFrequency pass it through unchanged;
     * it is 0 when the key is absent.
     */
    @Expose
    @SerializedName("polling_frequency")
    public long pollingFrequency;
    @Expose
    @SerializedName("stop_polling")
    private int stopPolling;
    /**
     * Public and also exposed through a getter and setter, so it can change through either route.
     */
    @Expose
    @SerializedName("zomato_timings")
    public String zomatoTimimgs;

    public String getZomatoTimimgs() {
        return zomatoTimimgs;
    }

    public void setZomatoTimimgs(String zomatoTimimgs) {
        this.zomatoTimimgs = zomatoTimimgs;
    }

    public String getMessageFromRestaurant() {
        return messageFromRestaurant;
    }

    public Mapping getMapping() {
        return mapping;
    }

    /**
     * Sets only the order id, provider name and source, in that field order, and stores each
     * argument as given, null included. Every other field keeps its default: for example,
     * getRestaurant returns null and isBookingConfirmed returns false until setters fill them in.
     */
    public BookingDetails(String orderId, String bookingProviderName, String bookingSource) {
        this.orderId = orderId;
        this.bookingSource = bookingSource;
        this.bookingProviderName = bookingProviderName;
    }

    public int getPreviousOrderId() {
        return previousOrderId;
    }

    public int getPastBookingFlag() {
        return pastBookingFlag;
    }

    public String getSessionId() {
        return sessionId;
    }

    public Restaurant getRestaurant() {
        return restaurant;
    }

    /**
     * True only when the raw value is exactly 1. A missing key leaves 0 and returns false, and any
     * other number, such as 2 or -1, also returns false.
     */
    public boolean isBookingConfirmed() {
        return isBookingConfirmed == 1;
    }

    public String getImageURL() {
        return imageURL;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public String getURL() {
        return URL;
    }

    public String getMapURL() {
        return mapURL;
    }

    public long getPollingFrequency() {
        return pollingFrequency;
    }

    public int getContinuePolling() {
        return continuePolling;
    }

    public String getInboundPhone() {
        return inboundPhone;
    }

    public String getBookingSource() {
        return bookingSource;
    }

    public String getCancellableText() {
        return cancellableText;
    }

    /**
     * Returns the value from the JSON key or from the constructor argument, whichever was written
     * last, including through setBookingProviderName.
     */
    public String getBookingProviderName() {
        return bookingProviderName;
    }

    public String getStatus() {
        return status;
    }

    public int getCancellable() {
        return cancellable;
    }

    /**
     * Reports the stop_polling number exactly as received; this class draws no boolean from it.
     */
    public int getStopPolling() {
        return stopPolling;
    }

    public void setContinuePolling(int continuePolling) {
        this.continuePolling = continuePolling;
    }

    public String getStatusColor() {
        return statusColor;
    }

    public int getTimeDiff() {
        return timeDiff;
    }

    public int getResId() {
        return resId;
    }

    public int getUserId() {
        return userId;
    }

    public int getIsFirsttime() {
        return isFirsttime;
    }

    public String getModifiedFlag() {
        return modifiedFlag;
    }

    /**
     * modifiedFlag is a String, unlike the int flags elsewhere in the class, so callers compare
     * text rather than numbers.
     */
    public void setModifiedFlag(String modifiedFlag) {
        this.modifiedFlag = modifiedFlag;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    public void setURL(String URL) {
        this.URL = URL;
    }

    public void setMapURL(String mapURL) {
        this.mapURL = mapURL;
    }

    public void setCancellable(int cancellable) {
        this.cancellable = cancellable;
    }

    public void setStopPolling(int stopPolling) {
        this.stopPolling = stopPolling;
    }

    public void setStatusColor(String statusColor) {
        this.statusColor = statusColor;
    }

    public void setTimeDiff(int timeDiff) {
        this.timeDiff = timeDiff;
    }

    public void setPollingFrequency(long pollingFrequency) {
        this.pollingFrequency = pollingFrequency;
    }

    public void setRestaurant(Restaurant restaurant) {
        this.restaurant = restaurant;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setBookingProviderName(String bookingProviderName) {
        this.bookingProviderName = bookingProviderName;
    }

    public void setIsFirsttime(int isFirsttime) {
        this.isFirsttime = isFirsttime;
    }

    public void setBookingTime(BookingTime bookingTime) {
        this.bookingTime = bookingTime;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setBookingRequestStatus(BookingRequestStatus bookingRequestStatus) {
        this.bookingRequestStatus = bookingRequestStatus;
    }

    public void setDinerFirstName(String dinerFirstName) {
        this.dinerFirstName = dinerFirstName;
    }

    public void setDinerLastName(String dinerLastName) {
        this.dinerLastName = dinerLastName;
    }

    public void setBookingProviderConfirmationId(String bookingProviderConfirmationId) {
        this.bookingProviderConfirmationId = bookingProviderConfirmationId;
    }

    public void setDinerEmail(String dinerEmail) {
        this.dinerEmail = dinerEmail;
    }

    public void setDinerPhone(String dinerPhone) {
        this.dinerPhone = dinerPhone;
    }

    public void setDinerCountryIdNumeric(int dinerCountryIdNumeric) {
        this.dinerCountryIdNumeric = dinerCountryIdNumeric;
    }

    public void setDinerCountryCodeNumeric(String dinerCountryCodeNumeric) {
        this.dinerCountryCodeNumeric = dinerCountryCodeNumeric;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setBookingURL(String bookingURL) {
        this.bookingURL = bookingURL;
    }

    public void setDealTitle(String dealTitle) {
        this.dealTitle = dealTitle;
    }

    public void setBookingType(String bookingType) {
        this.bookingType = bookingType;
    }

    public void setDealDescription(String dealDescription) {
        this.dealDescription = dealDescription;
    }

    public void setModifiable(int modifiable) {
        this.modifiable = modifiable;
    }

    public void setDealId(String dealId) {
        this.dealId = dealId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setBookingProviderShowImageOnLeft(int bookingProviderShowImageOnLeft) {
        this.bookingProviderShowImageOnLeft = bookingProviderShowImageOnLeft;
    }

    public void setShareDetailsData(ShareDetailsData shareDetailsData) {
        this.shareDetailsData = shareDetailsData;
    }

    public void setPastBookingFlag(int pastBookingFlag) {
        this.pastBookingFlag = pastBookingFlag;
    }

    public void setPartySize(int partySize) {
        this.partySize = partySize;
    }

    public void setPreviousOrderId(int previousOrderId) {
        this.previousOrderId = previousOrderId;
    }

    public void setBookingProviderImage(String bookingProviderImage) {
        this.bookingProviderImage = bookingProviderImage;
    }

    public void setBookingPreferences(String bookingPreferences) {
        this.bookingPreferences = bookingPreferences;
    }

    public void setBookingProviderResId(String bookingProviderResId) {
        this.bookingProviderResId = bookingProviderResId;
    }

    public void setBookingProviderId(int bookingProviderId) {
        this.bookingProviderId = bookingProviderId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public void setBookingProviderStatus(String bookingProviderStatus) {
        this.bookingProviderStatus = bookingProviderStatus;
    }

    public void setBookingProviderReservationId(String bookingProviderReservationId) {
        this.bookingProviderReservationId = bookingProviderReservationId;
    }

    public void setMessageFromRestaurant(String messageFromRestaurant) {
        this.messageFromRestaurant = messageFromRestaurant;
    }

    public void setIsAnniversary(int isAnniversary) {
        this.isAnniversary = isAnniversary;
    }

    public void setIsBirthday(int isBirthday) {
        this.isBirthday = isBirthday;
    }

    public void setTimeFinished(String timeFinished) {
        this.timeFinished = timeFinished;
    }

    public void setTimeSeated(String timeSeated) {
        this.timeSeated = timeSeated;
    }

    public void setMapping(Mapping mapping) {
        this.mapping = mapping;
    }

    public void setTimezone(boolean timezone) {
        this.timezone = timezone;
    }

    public void setStatusDescription(String statusDescription) {
        this.statusDescription = statusDescription;
    }

    public void setWaitlistNumber(int waitlistNumber) {
        this.waitlistNumber = waitlistNumber;
    }

    /**
     * Wraps one booking under the JSON key booking, so an object whose booking member holds the
     * booking fields parses into it. getBookingDetails returns null when that key is absent or
     * null.
     */
    public static class BookingContainer implements Serializable {
        @Expose
        @SerializedName("booking")
        public BookingDetails booking;

        public BookingDetails getBookingDetails() {
            return booking;
        }

        public void setBookingDetails(BookingDetails booking) {
            this.booking = booking;
        }
    }

    /**
     * Returns the public rating-reasons list itself, not a copy, or null when the reasons key was
     * absent.
     */
    public ArrayList<BookRatingReasons> getBookingReasons() {
        return ratingReasonsArrayList;
    }

    /**
     * Same shape as BookingContainer but keyed upcoming_booking. Gson skips unknown keys, so
     * parsing a body that only has booking into this class leaves the booking null.
     */
    public static class UpcomingBookingContainer implements Serializable {
        @Expose
        @SerializedName("upcoming_booking")
        public BookingDetails booking;

        public BookingDetails getBookingDetails() {
            return booking;
        }

        public void setBookingDetails(BookingDetails booking) {
            this.booking = booking;
        }
    }

    /**
     * Same shape again, keyed response, for bodies that place the booking under that member.
     */
    public static class ResponseContainer implements Serializable {

        @Expose
        @SerializedName("response")
        public BookingDetails booking;

        public BookingDetails getBookingDetails() {
            return booking;
        }

        public void setBookingDetails(BookingDetails booking) {
            this.booking = booking;
        }
    }
}
