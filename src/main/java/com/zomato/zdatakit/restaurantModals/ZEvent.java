/*
 * Gson-mapped model of an event-type merchant post, produced when ZMerchantPost finds a
 * "post_type" equal to POST_TYPE. Most string fields default to "" so a missing JSON key reads as
 * empty rather than null. The int flags is_active and is_valid are exposed as booleans through
 * isActive/isValid and written back as 1 or 0 by the matching setters. getTitle and getDescription
 * return HTML-converted text, while the setters store raw strings. Photos and the list form used
 * by ArrayContainer arrive wrapped in container objects, which the getters unwrap into plain
 * lists.
 */
package com.zomato.zdatakit.restaurantModals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.commons.helpers.ListUtils;
import com.zomato.commons.helpers.Strings;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ZEvent extends MerchantPost {

    /**
     * This is the value ZMerchantPost.deserializeMerchantPost switches on to choose this class for
     * the "post" object.
     */
    public static final String POST_TYPE = "event";

    @Expose
    @SerializedName("event_id")
    public int id = 0;

    @Expose
    @SerializedName("start_time")
    public String startTime = "";

    @Expose
    @SerializedName("start_date")
    public String startDate = "";

    @Expose
    @SerializedName("end_date")
    public String endDate = "";

    @Expose
    @SerializedName("end_time")
    public String endTime = "";

    /**
     * Defaults to 1, so an event whose JSON lacks "is_active" reads as active; isActive() treats
     * only exactly 1 as true, so 0, 2 or -1 all read as inactive.
     */
    @Expose
    @SerializedName("is_active")
    public int isActive = 1;

    /**
     * Same convention as isActive: default 1, and only the value 1 makes isValid() return true.
     */
    @Expose
    @SerializedName("is_valid")
    public int isValid = 1;

    @Expose
    @SerializedName("date_added")
    public String dateAdded = "";

    /**
     * Each element wraps one photo, and getEventPhotos unwraps them into ZPhotoDetails objects.
     */
    @Expose
    @SerializedName("photos")
    public ArrayList<ZPhotoDetails.Container> eventPhotoContainers = new ArrayList<>();

    @Expose
    @SerializedName("restaurant")
    public RestaurantCompact restaurant;

    /**
     * Read only as a fallback by getRestaurant when the single "restaurant" object is absent.
     */
    @Deprecated
    @Expose
    @SerializedName("restaurants")
    public ArrayList<RestaurantCompact> restaurants = new ArrayList<>();

    @Expose
    @SerializedName("share_url")
    public String shareUrl = "";

    @Expose
    @SerializedName("title")
    public String title = "";

    @Expose
    @SerializedName("description")
    public String description = "";

    @Expose
    @SerializedName("disclaimer")
    public String disclaimer = "";

    @Expose
    @SerializedName("display_date")
    public String displayDate = "";

    @Expose
    @SerializedName("display_time")
    public String displayTime = "";

    @Expose
    @SerializedName("is_zomato_event")
    public boolean zomatoEvent = false;

    /**
     * Unlike most string fields here this has no default, so it stays null when the JSON omits the
     * key; the same holds for friendlyTimingDetailPage.
     */
    @Expose
    @SerializedName("friendly_timing_str")
    public String friendlyTiming;

    @Expose
    @SerializedName("friendly_timing_str_long")
    public String friendlyTimingDetailPage;

    @Expose
    @SerializedName("distance_str")
    public String distanceText = "";

    @Expose
    @SerializedName("date_obj")
    private DisplayDate displayDateObj;

    /**
     * Private, with a getter and no setter, so it is filled only by Gson or by mutating the
     * returned list.
     */
    @Expose
    @SerializedName("types")
    private List<EventType> eventTypes = new ArrayList<>();

    @Expose
    @SerializedName("book_link_obj")
    private BookLinkData bookLinkData;

    public static class DisplayDate implements Serializable {
        @Expose
        @SerializedName("date")
        public String date = "";
        @Expose
        @SerializedName("month")
        public String month = "";
        @Expose
        @SerializedName("suffix")
        public String suffix = "";
    }

    public static class BookLinkData implements Serializable {
        @Expose
        @SerializedName("link")
        public String link = "";

        @Expose
        @SerializedName("title")
        public String title = "";
    }

    /**
     * Mirrors JSON shaped as {"zomato_events": [{"event": {...}}, ...]}, so each event sits inside
     * a Container.
     */
    public static class ArrayContainer implements Serializable {
        @Expose
        @SerializedName("zomato_events")
        public ArrayList<Container> eventsContainer;

        /**
         * Builds a new list on every call, keeping container order; eventsContainer must already
         * be set by Gson or setEvents, since the loop iterates it directly.
         */
        public ArrayList<ZEvent> getEvents() {
            ArrayList<ZEvent> events = new ArrayList<>();
            for (Container container : eventsContainer) {
                events.add(container.getEvent());
            }
            return events;
        }

        /**
         * Replaces the whole container list with fresh Containers, one per event in the same
         * order, so getEvents afterwards returns the same events.
         */
        public void setEvents(ArrayList<ZEvent> events) {
            eventsContainer = new ArrayList<>();
            for (ZEvent event : events) {
                Container container = new Container();
                container.setEvent(event);
                eventsContainer.add(container);
            }
        }
    }

    public static class Container implements Serializable {
        @Expose
        @SerializedName("event")
        public ZEvent event;

        public ZEvent getEvent() {
            return event;
        }

        public void setEvent(ZEvent event) {
            this.event = event;
        }
    }

    public BookLinkData getBookLinkData() {
        return bookLinkData;
    }

    public String getDateAdded() {
        return dateAdded;
    }

    /**
     * Converts the stored HTML on every read, so setDescription("<b>x</b>") followed by
     * getDescription() yields converted text, not the string that was set.
     */
    public String getDescription() {
        return Strings.htmlToText(description);
    }

    public String getDisclaimer() {
        return disclaimer;
    }

    public String getDisplayDate() {
        return displayDate;
    }

    public DisplayDate getDisplayDateObj() {
        return displayDateObj;
    }

    public String getDisplayTime() {
        return displayTime;
    }

    public String getDistanceText() {
        return distanceText;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getEndTime() {
        return endTime;
    }

    /**
     * A null photo list gives an empty result instead of null; the returned list is new on each
     * call, so adding to it does not change the event.
     */
    public ArrayList<ZPhotoDetails> getEventPhotos() {
        ArrayList<ZPhotoDetails> eventPhotos = new ArrayList<>();
        if (eventPhotoContainers != null) {
            for (ZPhotoDetails.Container container : eventPhotoContainers) {
                eventPhotos.add(container.getPhotoDetails());
            }
        }
        return eventPhotos;
    }

    public List<EventType> getEventTypes() {
        return eventTypes;
    }

    public String getFriendlyTiming() {
        return friendlyTiming;
    }

    public String getFriendlyTimingDetailPage() {
        return friendlyTimingDetailPage;
    }

    public int getId() {
        return id;
    }

    /**
     * Prefers the single "restaurant" object; if that is null it falls back to the first entry of
     * the deprecated list, and it returns null when that list is null or empty. Example:
     * restaurant null and restaurants [A, B] gives A.
     */
    public RestaurantCompact getRestaurant() {
        if (restaurant != null) {
            return restaurant;
        }

        if (ListUtils.isNullOrEmpty(restaurants)) {
            return null;
        } else {
            return restaurants.get(0);
        }
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getStartTime() {
        return startTime;
    }

    /**
     * As with getDescription, the title is run through Strings.htmlToText on each read.
     */
    public String getTitle() {
        return Strings.htmlToText(title);
    }

    public boolean isActive() {
        return isActive == 1;
    }

    public boolean isValid() {
        return isValid == 1;
    }

    public boolean isZomatoEvent() {
        return zomatoEvent;
    }

    /**
     * Stores 1 or 0 so the field keeps the integer form the JSON uses.
     */
    public void setActive(boolean active) {
        isActive = active ? 1 : 0;
    }

    public void setBookLinkData(BookLinkData bookLinkData) {
        this.bookLinkData = bookLinkData;
    }

    public void setDateAdded(String dateAdded) {
        this.dateAdded = dateAdded;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDisclaimer(String disclaimer) {
        this.disclaimer = disclaimer;
    }

    public void setDisplayDate(String displayDate) {
        this.displayDate = displayDate;
    }

    public void setDisplayTime(String displayTime) {
        this.displayTime = displayTime;
    }

    public void setDistanceText(String distanceText) {
        this.distanceText = distanceText;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setValid(boolean valid) {
        isValid = valid ? 1 : 0;
    }

    public void setZomatoEvent(boolean zomatoEvent) {
        this.zomatoEvent = zomatoEvent;
    }

    /**
     * One labelled category of the event, with a colour string taken as-is from the "types" array.
     */
    public static class EventType implements Serializable {
        @Expose
        @SerializedName("name")
        public String name = "";
        @Expose
        @SerializedName("color")
        public String color = "";
    }
}
