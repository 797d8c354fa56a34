/*
 * Holds the state of one table-finder flow: the chosen party size, date and time with their
 * defaults, the restaurant, the booking form data, and extra values such as conditions, notes, a
 * mapping, booking sources and a request-parameter JSON string. It has no JSON annotations; code
 * fills it through the setters and some public fields, and passes it along as Serializable. Every
 * stored object must then be serializable too, or Java serialization throws
 * NotSerializableException. Most String fields start as "", while partySize starts as null.
 */
package com.zomato.android.book.models;

import com.zomato.zdatakit.restaurantModals.RestaurantCompact;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Class holding the table finder selection and booking data
 */
@SuppressWarnings("InstanceVariableNamingConvention")
public class TableFinderData implements Serializable {
    // partysize and time and date for the selected table
    private String partySize;
    /**
     * Public as well as having a getter and setter, like the three fields below, so writes through
     * either path change the same value.
     */
    public String selectedDate = "";
    public String selectedTime = "";
    public String defaultTime = "";
    public String defaultDate = "";
    /**
     * Starts as "" rather than null, like the other date and time strings, so readers can call
     * String methods on it before any selection is made.
     */
    private String selectedDisplayTime = "";

    /**
     * Public, and also reached through getAddBooking and setAddBooking, whose names differ from
     * the field's.
     */
    public BookingFormData addBookingRequest;

    private String mAvailableDealKey = "";

    //restaurant current details
    private RestaurantCompact mRestaurant;
    /**
     * An int, so it is 0 until set; the class does not interpret the value.
     */
    private int user_details_modifiable;
    private ArrayList<Conditions> listDimmiConditions;
    private String dimmiNotes = "";
    private Mapping mapping;

    private ArrayList<Sources> sourcesList;
    /**
     * Also 0 until set; callers decide what the number means.
     */
    private int isPhoneVerificationRequired;
    /**
     * Empty string, not null, until setReqParamJson stores one.
     */
    private String reqParamJson = "";

    //returns partysize
    public String getPartySize() {
        // Returns null until setPartySize has been called, since the field has no initializer.
        return partySize;
    }

    //sets partysize
    public void setPartySize(String mparty) {
        partySize = mparty;
    }

    public int getUser_details_modifiable() {
        return user_details_modifiable;
    }

    public void setUser_details_modifiable(int user_details_modifiable) {
        this.user_details_modifiable = user_details_modifiable;
    }

    //returns the selected time
    public String getSelectedTime() {
        return selectedTime;
    }

    //sets the selected time
    public void setSelectedTime(String dateTime) {
        this.selectedTime = dateTime;
    }

    //returns default time
    public String getDefaultTime() {
        return defaultTime;
    }

    //sets default time
    public void setDefaultTime(String dateTime) {
        this.defaultTime = dateTime;
    }


    public String getSelectedDisplayTime() {
        return selectedDisplayTime;
    }

    //sets the selected display time
    public void setSelectedDisplayTime(String dateTime) {
        this.selectedDisplayTime = dateTime;
    }


    //returns the selected date
    public String getSelectedDate() {
        return selectedDate;
    }

    //sets the selected date
    public void setSelectedDate(String dateTime) {
        this.selectedDate = dateTime;
    }

    //returns default date
    public String getDefaultDate() {
        return defaultDate;
    }

    //sets default date
    public void setDefaultDate(String dateTime) {
        this.defaultDate = dateTime;
    }


    public RestaurantCompact getmRestaurant() {
        return mRestaurant;
    }

    public void setmRestaurant(RestaurantCompact restaurant) {
        this.mRestaurant = restaurant;
    }

    //get addbooking request
    public BookingFormData getAddBooking() {
        return addBookingRequest;
    }

    //set addbooking request
    public void setAddBooking(BookingFormData request) {
        this.addBookingRequest = request;
    }

    public String getmAvailableDealKey() {
        return mAvailableDealKey;
    }

    public void setmAvailableDealKey(String mAvailableDealKey) {
        this.mAvailableDealKey = mAvailableDealKey;
    }

    public ArrayList<Conditions> getListDimmiConditions() {
        return listDimmiConditions;
    }

    public void setListDimmiConditions(ArrayList<Conditions> listDimmiConditions) {
        this.listDimmiConditions = listDimmiConditions;
    }

    public String getDimmiNotes() {
        return dimmiNotes;
    }

    public void setDimmiNotes(String dimmiNotes) {
        this.dimmiNotes = dimmiNotes;
    }

    public Mapping getMapping() {
        return mapping;
    }

    public void setMapping(Mapping mapping) {
        this.mapping = mapping;
    }

    public ArrayList<Sources> getSourcesList() {
        return sourcesList;
    }

    public void setSourcesList(ArrayList<Sources> sourcesList) {
        this.sourcesList = sourcesList;
    }

    public int getIsPhoneVerificationRequired() {
        return isPhoneVerificationRequired;
    }

    public void setIsPhoneVerificationRequired(int isPhoneVerificationRequired) {
        this.isPhoneVerificationRequired = isPhoneVerificationRequired;
    }

    public String getReqParamJson() {
        return reqParamJson;
    }

    public void setReqParamJson(String reqParamJson) {
        this.reqParamJson = reqParamJson;
    }

}
