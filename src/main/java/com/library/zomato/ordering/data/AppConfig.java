/*
 * Holds app-wide settings read from a JSON reply, where the settings object sits under a
 * "response" key handled by OuterContainer. The constructor sets failure defaults, so keys missing
 * from the JSON keep a "failed" status, unblocked user, empty strings and null nested configs.
 * Several flags arrive as ints or strings and are turned into booleans by their getters, with
 * setters doing the reverse mapping.
 */
package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.library.zomato.ordering.common.UrlValidator;

import java.io.Serializable;
import java.util.List;

public class AppConfig implements Serializable{

    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("user_blocked")
    private int userBlocked;

    @Expose
    @SerializedName("blocker_message")
    private String blockerMessage;

    @Expose
    @SerializedName("is_priority")
    private int isPriority;

    @Expose
    @SerializedName("support_email")
    private String supportEmail;

    @Expose
    @SerializedName("image_url_params")
    private String imageUrlParams;

    @Expose
    @SerializedName("glowing_choices")
    private GlowingChoiceConfig glowingChoiceConfig;

    @Expose
    @SerializedName("total_orders_value_display")
    private String totalOrdersValueDisplay;

    @Expose
    @SerializedName("total_orders_count")
    private int totalOrdersCount;

    @Expose
    @SerializedName("show_crystal_flow")
    private boolean showCrystalFlow;

    @Expose
    @SerializedName("is_subscribed")
    private boolean isTreatsSubscribed;

    @Expose
    @SerializedName("menu_filter_config")
    private MenuFilterConfig menuFilterConfig;

    @Expose
    @SerializedName("location_search_debounce_data")
    private GenericDebounceData locationSearchDebounceData;

    @Expose
    @SerializedName("about_page_sections")
    public List<AboutUsSection> aboutUsSectionList;

    @Expose
    @SerializedName("show_expanded_cancellation")
    private boolean showExpandedCancellation;

    @Expose
    @SerializedName("location_config")
    public LocationConfig locationConfig;

    /**
     * Gson calls this no-argument constructor, so these values stay in place for every key the
     * JSON omits. For example, a reply without "status" leaves "failed", and isStatus returns
     * false.
     */
    public AppConfig() {
        status = "failed";
        userBlocked = 0;
        blockerMessage = "";
        supportEmail = "";
        totalOrdersValueDisplay = "";
        totalOrdersCount = 0;
        menuFilterConfig = null;
        glowingChoiceConfig = null;
        // The default for showing the crystal flow is the opposite of the UrlValidator.enabled
        // flag when the object is built. A "show_crystal_flow" key in the JSON overwrites it.
        showCrystalFlow = !UrlValidator.enabled;
        locationConfig = null;
    }

    /**
     * Matches the outer JSON shape {"response": {...}}. Creating a default AppConfig here means
     * getAppConfigObject returns a failed-status config instead of null when "response" is absent.
     */
    public static class OuterContainer implements Serializable {
        @Expose
        @SerializedName("response")
        public AppConfig config;

        public OuterContainer() {
            config = new AppConfig();
        }

        public AppConfig getAppConfigObject() {
            return config;
        }
    }

    /**
     * Holds search debounce timings from "location_search_debounce_data". The delay applied
     * changes at a threshold length, with separate values before and after it. Only duration and
     * minCharacters have setters.
     */
    public class GenericDebounceData {
        @Expose
        @SerializedName("duration")
        private int duration;

        @Expose
        @SerializedName("min_characters")
        private int minCharacters;

        @Expose
        @SerializedName("threshold_char_length")
        private int thresholdCharLenght;

        @Expose
        @SerializedName("delay_after_threshold")
        private int delayAfterThreshold;

        @Expose
        @SerializedName("delay_before_threshold")
        private int delayBeforeThreshold;

        public int getDelayAfterThreshold() {
            return delayAfterThreshold;
        }

        public int getDelayBeforeThreshold() {
            return delayBeforeThreshold;
        }


        public int getDuration() {
            return duration;
        }

        public int getMinCharacters() {
            return minCharacters;
        }

        public int getThresholdCharLenght() {
            return thresholdCharLenght;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public void setMinCharacters(int minCharacters) {
            this.minCharacters = minCharacters;
        }
    }

    public String getBlockerMessage() {
        return blockerMessage;
    }

    public GlowingChoiceConfig getGlowingChoiceConfig() {
        return glowingChoiceConfig;
    }
    public String getImageUrlParams() {
        return imageUrlParams;
    }

    /**
     * Only the exact value 1 counts as priority. For example, 1 gives true, while 0 or 2 give
     * false.
     */
    public boolean getIsPriority() {
        return isPriority == 1;
    }

    public boolean getIsShowCrystalFlow() {
        return showCrystalFlow;
    }


    public GenericDebounceData getLocationSearchDebounceData() {
        return locationSearchDebounceData;
    }

    public MenuFilterConfig getMenuFilterConfig() {
        return menuFilterConfig;
    }

    public String getSupportEmail() {
        return supportEmail;
    }

    public int getTotalOrdersCount() {
        return totalOrdersCount;
    }

    public String getTotalOrdersValueDisplay() {
        return totalOrdersValueDisplay;
    }

    public boolean isShowExpandedCancellation() {
        return showExpandedCancellation;
    }

    /**
     * Only the exact string "success" gives true, and any other value, such as the default
     * "failed", gives false.
     */
    public boolean isStatus() {
        return status.equals("success");
    }

    public boolean isTreatsSubscribed() {
        return isTreatsSubscribed;
    }

    public boolean isUserBlocked() {
        return userBlocked == 1;
    }

    public void setBlockerMessage(String blockerMessage) {
        this.blockerMessage = blockerMessage;
    }

    public void setIsPriority(int isPriority) {
        this.isPriority = isPriority;
    }

    public void setIsShowCrystalFlow(boolean isShowCrystalFlow) {
        showCrystalFlow = isShowCrystalFlow;
    }

    public void setShowExpandedCancellation(boolean showExpandedCancellation) {
        this.showExpandedCancellation = showExpandedCancellation;
    }

    /**
     * Writes the same two strings that isStatus tests, so setStatus(true) followed by isStatus()
     * returns true.
     */
    public void setStatus(boolean status) {
        if(status){
            this.status = "success";
        }
        else {
            this.status = "failed";
        }

    }

    public void setSupportEmail(String supportEmail) {
        this.supportEmail = supportEmail;
    }

    public void setTreatsSubscribed(boolean treatsSubscribed) {
        isTreatsSubscribed = treatsSubscribed;
    }

    /**
     * Stores 1 or 0 because isUserBlocked tests for the value 1.
     */
    public void setUserBlocked(boolean status) {
        if(status){
            this.userBlocked = 1;
        }
        else {
            this.userBlocked = 0;
        }

    }




    /**
     * Location settings under "location_config". The constructor turns the new-user add-address
     * flow off, so a missing key leaves it disabled.
     */
    public static class LocationConfig implements Serializable {

        public boolean isNewUserAddAddressFlowEnabled() {
            return isNewUserAddAddressFlowEnabled;
        }

        @Expose
        @SerializedName("is_nu_add_address_flow")
        private boolean isNewUserAddAddressFlowEnabled;

        public LocationConfig () {
            this.isNewUserAddAddressFlowEnabled = false;
        }

    }
}
