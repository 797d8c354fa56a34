/*
 * Models an unlocked visit page: greeting, help lines, visit id and date and time strings, offer
 * text, user, restaurant, referral, card and renewal data, mapped from JSON by Gson. Parsing goes
 * through two inner wrappers, Container reading "response" and UnlockResponseContainer reading
 * "unlock_page_data". The path to the page is therefore getResponse().getUnlockedPageData(), and
 * either step returns null when its key is missing. Unlike UnlockPageData, it has setters for much
 * of its content, so code can build or adjust an instance after parsing or without it.
 */
package com.zomato.restaurantkit.newRestaurant.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.ui.lib.organisms.snippets.imagetext.type15.ImageTextSnippetDataType15;
import com.zomato.zdatakit.restaurantModals.GoldCardData;
import com.zomato.zdatakit.restaurantModals.RedUnlockNavigationData;
import com.zomato.zdatakit.restaurantModals.RedUnlockUserData;
import com.zomato.zdatakit.restaurantModals.ReferralBlock;
import com.zomato.zdatakit.restaurantModals.RenewalData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UnlockedPageData implements Serializable {

    @Expose
    @SerializedName("greeting_text")
    private String greetingText;

    @Expose
    @SerializedName("greeting_subtext")
    private String greetingSubText;

    @Expose
    @SerializedName("welcome_user_subtext")
    private String welcomeUserSubtext;

    @Expose
    @SerializedName("help_text_title")
    private String helpTextTitle;

    @Expose
    @SerializedName("res_type_text")
    private String resTypeText;

    @Expose
    @SerializedName("help_text")
    private ArrayList<String> helpTextList;

    /**
     * Stored as an int with two views: getHasPhoneNumber returns the raw number and
     * isHasPhoneNumber returns true only when it equals 1. A value of 2 therefore reads as 2 from
     * one and false from the other.
     */
    @Expose
    @SerializedName("has_phone_number")
    private int hasPhoneNumber;

    /**
     * Plain int id. A missing key leaves 0, which callers cannot tell apart from a real 0.
     */
    @Expose
    @SerializedName("visit_id")
    private int visitId;

    /**
     * Same dual encoding as hasPhoneNumber, read through getShowRequestCallback or
     * isShowRequestCallback.
     */
    @Expose
    @SerializedName("show_request_callback")
    private int showRequestCallback;

    /**
     * The visit time comes as three separate strings, and none is derived from another here.
     * Setting visitTimeString through its setter does not update the date or display strings.
     */
    @Expose
    @SerializedName("visit_date_string")
    private String visitDateString;

    @Expose
    @SerializedName("visit_time_string")
    private String visitTimeString;

    /**
     * The JSON key is visit_time_date_string even though the Java name says "display". Renaming
     * the field is harmless, but the key must stay.
     */
    @Expose
    @SerializedName("visit_time_date_string")
    private String visitTimeDisplayString;

    /**
     * Parsed straight into an ImageTextSnippetDataType15 from the progress_bar_data key, so its
     * JSON must match that class's own field mapping.
     */
    @Expose
    @SerializedName("progress_bar_data")
    private ImageTextSnippetDataType15 goldUnlocksData;

    @Expose
    @SerializedName("offer_meaning_title")
    private String offerMeaningTitle;

    @Expose
    @SerializedName("offer_meaning_subtitle")
    private String offerMeaningSubtitle;

    @Expose
    @SerializedName("offer_text")
    private String offerText;

    @Expose
    @SerializedName("please_note")
    private String pleaseNote;

    @Expose
    @SerializedName("title_text")
    private String titleText;

    @Expose
    @SerializedName("separator_image")
    private String separatorImage;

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
     * referralBlock, goldCardData and renewalData are nested objects parsed by their own classes
     * and stay null when their keys are absent. Writing this object with Java serialization fails
     * if any of them is non-null and not Serializable.
     */
    @Expose
    @SerializedName("referral_block")
    private ReferralBlock referralBlock;

    @Expose
    @SerializedName("card_data")
    private GoldCardData goldCardData;

    @Expose
    @SerializedName("renewal_data")
    private RenewalData renewalData;

    public GoldCardData getGoldCardData() {
        return goldCardData;
    }

    public ImageTextSnippetDataType15 getGoldUnlocksData() {
        return goldUnlocksData;
    }

    public String getGreetingSubText() {
        return greetingSubText;
    }

    public String getGreetingText() {
        return greetingText;
    }

    public int getHasPhoneNumber() {
        return hasPhoneNumber;
    }

    public ArrayList<String> getHelpTextList() {
        return helpTextList;
    }

    public String getHelpTextTitle() {
        return helpTextTitle;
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

    public String getOfferText() {
        return offerText;
    }

    public String getPleaseNote() {
        return pleaseNote;
    }

    public ReferralBlock getReferralBlock() {
        return referralBlock;
    }

    public RenewalData getRenewalData() {
        return renewalData;
    }

    public String getResTypeText() {
        return resTypeText;
    }

    public RedRestaurantCompact getRestaurantCompact() {
        return restaurantCompact;
    }

    public String getSeparatorImage() {
        return separatorImage;
    }

    public int getShowRequestCallback() {
        return showRequestCallback;
    }

    public String getTitleText() {
        return titleText;
    }

    public RedUnlockUserData getUserData() {
        return userData;
    }

    public String getVisitDateString() {
        return visitDateString;
    }

    public int getVisitId() {
        return visitId;
    }

    public String getVisitTimeDisplayString() {
        return visitTimeDisplayString;
    }

    public String getVisitTimeString() {
        return visitTimeString;
    }

    public String getWelcomeUserSubtext() {
        return welcomeUserSubtext;
    }

    /**
     * Boolean view of the raw flag returned by getHasPhoneNumber: true only for 1.
     */
    public boolean isHasPhoneNumber() {
        return hasPhoneNumber == 1;
    }

    public boolean isShowRequestCallback() {
        return showRequestCallback == 1;
    }

    /**
     * The setters overwrite parsed values in place with no validation. For example,
     * setHasPhoneNumber(2) makes isHasPhoneNumber false while getHasPhoneNumber returns 2.
     */
    public void setGoldUnlocksData(ImageTextSnippetDataType15 goldUnlocksData) {
        this.goldUnlocksData = goldUnlocksData;
    }

    public void setGreetingText(String greetingText) {
        this.greetingText = greetingText;
    }

    public void setHasPhoneNumber(int hasPhoneNumber) {
        this.hasPhoneNumber = hasPhoneNumber;
    }

    public void setHelpTextList(ArrayList<String> helpTextList) {
        this.helpTextList = helpTextList;
    }

    public void setHelpTextTitle(String helpTextTitle) {
        this.helpTextTitle = helpTextTitle;
    }

    public void setOfferText(String offerText) {
        this.offerText = offerText;
    }

    public void setReferralBlock(ReferralBlock referralBlock) {
        this.referralBlock = referralBlock;
    }

    public void setRenewalData(RenewalData renewalData) {
        this.renewalData = renewalData;
    }

    public void setRestaurantCompact(RedRestaurantCompact restaurantCompact) {
        this.restaurantCompact = restaurantCompact;
    }

    public void setShowRequestCallback(int showRequestCallback) {
        this.showRequestCallback = showRequestCallback;
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }

    public void setUserData(RedUnlockUserData userData) {
        this.userData = userData;
    }

    public void setVisitId(int visitId) {
        this.visitId = visitId;
    }

    public void setVisitTimeDisplayString(String visitTimeDisplayString) {
        this.visitTimeDisplayString = visitTimeDisplayString;
    }

    public void setVisitTimeString(String visitTimeString) {
        this.visitTimeString = visitTimeString;
    }

    /**
     * Outer wrapper for the reply's "response" object. It holds an UnlockResponseContainer rather
     * than the page itself.
     */
    public class Container implements Serializable {
        @SerializedName("response")
        @Expose
        private UnlockResponseContainer responseContainer;

        public UnlockResponseContainer getResponse() {
            return responseContainer;
        }
    }

    /**
     * Inner wrapper reading "unlock_page_data". Like Container, it is a non-static inner class, so
     * an instance made with a constructor keeps a reference to an enclosing UnlockedPageData,
     * which Java serialization writes too.
     */
    public class UnlockResponseContainer implements Serializable {
        @SerializedName("unlock_page_data")
        @Expose
        private UnlockedPageData unlockedPageData;

        public UnlockedPageData getUnlockedPageData() {
            return unlockedPageData;
        }
    }
}
