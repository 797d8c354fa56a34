/*
 * Models the notification settings response as nested Gson objects: response, then settings, then
 * an Email group and a Device group of integer flags. The outer class gives flat getters and
 * setters that reach through that chain to a single field. Every level is built by a field
 * initializer, so on a fresh instance the whole chain exists. Every flag starts at 0 and the
 * status at an empty string. Setters change the nested objects in place, and the matching getters
 * read those same fields back.
 */
package com.application.zomato.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@SuppressWarnings("ALL")
public class NotificationPreferences implements Serializable {

    /**
     * Root of the chain that every accessor dereferences: notifResponse, then settingsPreferences,
     * then emailPrefs or deviceNotifPrefs. Replacing any level with null makes those accessors
     * throw NullPointerException.
     */
    @Expose
    @SerializedName("response")
    public NotificationPreferencesResponse notifResponse = new NotificationPreferencesResponse();

    /**
     * The email getters read from the "Email" group. Each one returns the raw integer flag for its
     * JSON key, for example USER_FOLLOW here.
     */
    public int getEmailFollow() {
        return notifResponse.settingsPreferences.emailPrefs.emailFollow;
    }

    public int getEmailJoin() {
        return notifResponse.settingsPreferences.emailPrefs.emailJoin;
    }

    public int getEmailMiscellaneous () {
        return notifResponse.settingsPreferences.emailPrefs.emailMiscellaneous;
    }

    public int getEmailPhotoActivity() {
        return notifResponse.settingsPreferences.emailPrefs.emailPhotoActivity;
    }

    public int getEmailReviewActivity() {
        return notifResponse.settingsPreferences.emailPrefs.emailReviewActivity;
    }

    public int getEmailWeeklyNewsLetter() {
        return notifResponse.settingsPreferences.emailPrefs.emailWeeklyNewsLetter;
    }

    public int getEmailZUpdate() {
        return notifResponse.settingsPreferences.emailPrefs.emailZUpdate;
    }

    /**
     * The push getters read the "Device" group. It uses the same JSON keys as the email group, so
     * each setting has one flag per channel.
     */
    public int getPushNotificationFollow() {
        return notifResponse.settingsPreferences.deviceNotifPrefs.pushNotificationFollow;
    }

    public int getPushNotificationJoin() {
        return notifResponse.settingsPreferences.deviceNotifPrefs.pushNotificationJoin;
    }

    public int getPushNotificationMiscellaneous() {
        return notifResponse.settingsPreferences.deviceNotifPrefs.pushNotificationMiscellaneous;
    }

    public int getPushNotificationPhotoActivity() {
        return notifResponse.settingsPreferences.deviceNotifPrefs.pushNotificationPhotoActivity;
    }

    public int getPushNotificationReviewActivity() {
        return notifResponse.settingsPreferences.deviceNotifPrefs.pushNotificationReviewActivity;
    }

    public int getPushNotificationZUpdate() {
        return notifResponse.settingsPreferences.deviceNotifPrefs.pushNotificationZUpdate;
    }

    /**
     * Returns the response's "status" string, which is an empty string on a fresh instance. The
     * "message" field has no accessor on this class.
     */
    public String getResponseStatus() {
        return notifResponse.status;
    }

    /**
     * The setters store the given value as-is, without any range check. A later getEmailFollow
     * returns exactly what was set.
     */
    public void setEmailFollow(int follow) {
        notifResponse.settingsPreferences.emailPrefs.emailFollow = follow;
    }

    public void setEmailJoin(int join) {
        notifResponse.settingsPreferences.emailPrefs.emailJoin = join;
    }

    public void setEmailMiscellaneous(int miscellaneous) {
        notifResponse.settingsPreferences.emailPrefs.emailMiscellaneous = miscellaneous;
    }

    public void setEmailPhotoActivity(int photoActivity) {
        notifResponse.settingsPreferences.emailPrefs.emailPhotoActivity = photoActivity;
    }

    public void setEmailReviewActivity(int reviewActivity) {
        notifResponse.settingsPreferences.emailPrefs.emailReviewActivity = reviewActivity;
    }

    public void setEmailWeeklyNewsLetter(int weeklyNewsLetter) {
        notifResponse.settingsPreferences.emailPrefs.emailWeeklyNewsLetter = weeklyNewsLetter;
    }

    public void setEmailZUpdate(int update) {
        notifResponse.settingsPreferences.emailPrefs.emailZUpdate = update;
    }

    public void setPushNotificationFollow(int followpush) {
        notifResponse.settingsPreferences.deviceNotifPrefs.pushNotificationFollow = followpush;
    }

    public void setPushNotificationJoin(int joinpush) {
        notifResponse.settingsPreferences.deviceNotifPrefs.pushNotificationJoin = joinpush;
    }

    public void setPushNotificationMiscellaneous(int miscellaneous) {
        notifResponse.settingsPreferences.deviceNotifPrefs.pushNotificationMiscellaneous = miscellaneous;
    }

    public void setPushNotificationPhotoActivity(int photoActiviyPush) {
        notifResponse.settingsPreferences.deviceNotifPrefs.pushNotificationPhotoActivity = photoActiviyPush;
    }

    public void setPushNotificationReviewActivity(int reviewActivityPush) {
        notifResponse.settingsPreferences.deviceNotifPrefs.pushNotificationReviewActivity = reviewActivityPush;
    }

    public void setPushNotificationZUpdate(int updatePush) {
        notifResponse.settingsPreferences.deviceNotifPrefs.pushNotificationZUpdate = updatePush;
    }

    /**
     * Wrapper under the "response" key. It carries the status, the message and the settings tree.
     */
    public static class NotificationPreferencesResponse implements Serializable {
        @Expose
        @SerializedName("status")
        public String status = "";

        @Expose
        @SerializedName("message")
        public String message = "";

        @Expose
        @SerializedName("settings")
        public SettingsPrefs settingsPreferences = new SettingsPrefs();
    }

    /**
     * Splits the preferences into the "Email" and "Device" JSON objects. Both are created eagerly.
     */
    public static class SettingsPrefs implements Serializable {

        @Expose
        @SerializedName("Email")
        public EmailPreferences emailPrefs = new EmailPreferences();

        @Expose
        @SerializedName("Device")
        public DeviceNotifPreferences deviceNotifPrefs = new DeviceNotifPreferences();
    }

    public static class EmailPreferences implements Serializable {

        @Expose
        @SerializedName("REVIEW_ACTIVITY")
        public int emailReviewActivity = 0;

        @Expose
        @SerializedName("PHOTO_ACTIVITY")
        public int emailPhotoActivity = 0;

        @Expose
        @SerializedName("USER_FOLLOW")
        public int emailFollow = 0;

        /**
         * There is no explicit initializer here, but an int field defaults to 0 anyway, the same
         * as its siblings.
         */
        @Expose
        @SerializedName("FRIEND_JOINED")
        public int emailJoin;

        @Expose
        @SerializedName("ZOMATO_UPDATES")
        public int emailZUpdate = 0;

        @Expose
        @SerializedName("ACTIVITY_ACTIVITY")
        public int emailMiscellaneous = 0;

        @Expose
        @SerializedName("WEEKLY_NEWSLETTER")
        public int emailWeeklyNewsLetter = 0;
    }



    /**
     * Mirrors EmailPreferences key for key under the "Device" object. Only the field names differ.
     */
    public static class DeviceNotifPreferences implements Serializable {

        @Expose
        @SerializedName("REVIEW_ACTIVITY")
        public int pushNotificationReviewActivity = 0;

        @Expose
        @SerializedName("PHOTO_ACTIVITY")
        public int pushNotificationPhotoActivity = 0;

        @Expose
        @SerializedName("USER_FOLLOW")
        public int pushNotificationFollow = 0;

        @Expose
        @SerializedName("FRIEND_JOINED")
        public int pushNotificationJoin = 0;

        @Expose
        @SerializedName("ZOMATO_UPDATES")
        public int pushNotificationZUpdate = 0;

        @Expose
        @SerializedName("ACTIVITY_ACTIVITY")
        public int pushNotificationMiscellaneous = 0;

        @Expose
        @SerializedName("WEEKLY_NEWSLETTER")
        public int pushNotificationWeeklyNewsLetter = 0;
    }
}
