/*
 * Models an unlock page: greeting and unlocking text, help lines, visit counts, offer wording,
 * user and restaurant details and navigation items, all mapped from JSON keys by Gson. An API
 * reply is parsed into the inner Container, whose getResponse returns the object under "response".
 * Flags arrive in two encodings: has_phone_number and show_request_callback are integers turned
 * into booleans by their getters, while unlimited_visits, has_visits and is_today_excluded are
 * JSON booleans. Only the deeplink and the restaurant can be replaced after parsing, through the
 * two setters.
 */
package com.zomato.restaurantkit.newRestaurant.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.ui.lib.organisms.snippets.imagetext.type15.ImageTextSnippetDataType15;
import com.zomato.zdatakit.restaurantModals.RedUnlockNavigationData;
import com.zomato.zdatakit.restaurantModals.RedUnlockUserData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UnlockPageData implements Serializable {

    @Expose
    @SerializedName("greeting_text")
    private String greetingText;

    @Expose
    @SerializedName("unlocking_text")
    private String unlockingText;

    @Expose
    @SerializedName("info_title")
    private String infoTitle;

    @Expose
    @SerializedName("info_subtitle")
    private String infoSubTitle;

    @Expose
    @SerializedName("help_text_title")
    private String helpTextTitle;

    @Expose
    @SerializedName("help_text")
    private ArrayList<String> helpTextList;

    /**
     * Kept as an int. isHasPhoneNumber treats only the value 1 as true, so 0, 2, -1 or a missing
     * key (default 0) all give false.
     */
    @Expose
    @SerializedName("has_phone_number")
    private int hasPhoneNumber;

    /**
     * Same int encoding as hasPhoneNumber: isShowRequestCallback returns true only for 1.
     */
    @Expose
    @SerializedName("show_request_callback")
    private int showRequestCallback;

    @Expose
    @SerializedName("deeplink")
    private String deeplink;

    @Expose
    @SerializedName("progress_bar_data")
    private ImageTextSnippetDataType15 goldUnlocksData;

    @Expose
    @SerializedName("visits_title")
    private String visitTitle;

    @Expose
    @SerializedName("res_type_text")
    private String resTypeText;

    /**
     * maxVisits and visitsRemaining are plain ints returned as parsed. No check here ties one to
     * the other, and a missing key leaves 0.
     */
    @Expose
    @SerializedName("max_visits")
    private int maxVisits;

    @Expose
    @SerializedName("visits_remaining")
    private int visitsRemaining;

    /**
     * A JSON boolean, unlike the int flags above; a missing key leaves false.
     */
    @Expose
    @SerializedName("unlimited_visits")
    private boolean unlimitedVisits;

    @Expose
    @SerializedName("offer_meaning_title")
    private String offerMeaningTitle;

    @Expose
    @SerializedName("offer_meaning_subtitle")
    private String offerMeaningSubtitle;

    @Expose
    @SerializedName("has_visits")
    private boolean hasVisits;

    @Expose
    @SerializedName("unlock_button_text")
    private String unlockButtonText;

    @Expose
    @SerializedName("unlock_button_subtext")
    private String unlockButtonSubtext;

    @Expose
    @SerializedName("user_details")
    private RedUnlockUserData userData;

    @Expose
    @SerializedName("navigation_items")
    private List<RedUnlockNavigationData> navigationData;

    @Expose
    @SerializedName("restaurant")
    private RedRestaurantCompact restaurantCompact;

    /**
     * The field name starts with "is" and Gson reads it from is_today_excluded. Its getter is
     * isTodayExcluded, not isIsTodayExcluded.
     */
    @Expose
    @SerializedName("is_today_excluded")
    private boolean isTodayExcluded;

    @Expose
    @SerializedName("today_excluded_message")
    private String todayExcludedMessage;

    public String getDeeplink() {
        return deeplink;
    }

    public String getGreetingText() {
        return greetingText;
    }

    public ArrayList<String> getHelpTextList() {
        return helpTextList;
    }

    public String getHelpTextTitle() {
        return helpTextTitle;
    }

    public String getInfoSubTitle() {
        return infoSubTitle;
    }

    public String getInfoTitle() {
        return infoTitle;
    }

    public int getMaxVisits() {
        return maxVisits;
    }

    public List<RedUnlockNavigationData> getNavigationData() {
        return navigationData;
    }

    public String getOfferMeaningSubtitle() {
        return offerMeaningSubtitle;
    }

    public String getOfferMeaningTitle() {
        return offerMeaningTitle;
    }

    public String getResTypeText() {
        return resTypeText;
    }

    public RedRestaurantCompact getRestaurantCompact() {
        return restaurantCompact;
    }

    public String getTodayExcludedMessage() {
        return todayExcludedMessage;
    }

    public String getUnlockButtonSubtext() {
        return unlockButtonSubtext;
    }

    public String getUnlockButtonText() {
        return unlockButtonText;
    }

    public String getUnlockingText() {
        return unlockingText;
    }

    public RedUnlockUserData getUserData() {
        return userData;
    }

    public int getVisitsRemaining() {
        return visitsRemaining;
    }

    public boolean isHasPhoneNumber() {
        return hasPhoneNumber == 1;
    }

    public boolean isHasVisits() {
        return hasVisits;
    }

    public boolean isShowRequestCallback() {
        return showRequestCallback == 1;
    }

    public boolean isTodayExcluded() {
        return isTodayExcluded;
    }

    public boolean isUnlimitedVisits() {
        return unlimitedVisits;
    }

    /**
     * Overwrites the parsed deeplink, so later getDeeplink calls return the new value rather than
     * the one from the JSON.
     */
    public void setDeeplink(String deeplink) {
        this.deeplink = deeplink;
    }

    /**
     * Replaces the parsed restaurant object in place; passing null clears it.
     */
    public void setRestaurantCompact(RedRestaurantCompact restaurantCompact) {
        this.restaurantCompact = restaurantCompact;
    }

    /**
     * Wraps the top-level "response" object of the reply: parse the body into Container and call
     * getResponse to reach the page data, which is null if the key is absent. As a non-static
     * inner class, an instance made with a normal constructor holds a hidden reference to an
     * enclosing UnlockPageData, which Java serialization writes out along with it.
     */
    public class Container implements Serializable {
        @SerializedName("response")
        @Expose
        private UnlockPageData unlockPageDataResponse;

        public UnlockPageData getResponse() {
            return unlockPageDataResponse;
        }
    }
}
