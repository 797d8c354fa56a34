/*
 * Gson-mapped notification model with a nested Subject holding id, name, type, thumbnail and
 * verification and following flags, a Payload2 of untyped data, and a Container that wraps one
 * notification in a response. Several getters and setters read or write the Subject rather than
 * the notification itself. The is methods turn integer flags from the JSON into booleans. Fields
 * without Expose are skipped by a Gson instance that requires that annotation, so objectId,
 * photoId and imageUrl are filled through setters.
 */
package com.zomato.zdatakit.common;

import com.zomato.commons.helpers.Strings;
import com.zomato.zdatakit.restaurantModals.ActivityObject;

import java.io.Serializable;
import java.util.ArrayList;

public class ZNotification implements Serializable{

    /**
     * String fields default to empty strings so reads stay non-null when the JSON leaves them out;
     * icon and payload have no default.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("title")
    public String title = "";

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("group_id")
    public String groupId = "";

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("icon")
    public String icon;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("time")
    public String time = "";

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("action")
    public String action = "";

    /**
     * Kept apart from associatedObjectContainers and never checked against its size.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("objects_count")
    public int associatedObjectsCount = 0;

    /**
     * Each container wraps one ActivityObject, and getAssociatedObjects unwraps them.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("objects")
    public ArrayList<ActivityObject.ObjectContainer> associatedObjectContainers = new ArrayList<ActivityObject.ObjectContainer>();

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("summary")
    public String summary = "";

    /**
     * Sent as an int. isUnread() is true only for exactly 1, and setUnread writes 1 or 0.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("unread")
    public int isUnread = 0;

    /**
     * Defaults to 1, so a notification with no unseen field counts as unseen.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("unseen")
    public int isUnseen = 1;

    public int objectId = 0;
    public String orderSDKObjectId = "";
    public String objectName = "";
    public String objectType = "";

    public String templateText = "";

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("template")
    public String template = "";

    public String photoId = "";

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("action_buttons")
    public ArrayList<Object> actionButtons = new ArrayList<Object>();

    /**
     * The JSON key target is stored here as deepLinkUri.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("target")
    public String deepLinkUri = "";

    public boolean notToBeGrouped = false;

    public String tabType = "";

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("payload")
    public Payload2 payload;

    /**
     * Created eagerly so getName, getType, getSubjectId and the other Subject-backed accessors
     * work on an instance built in code. If the JSON sets subject to null, those accessors throw
     * NullPointerException.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("subject")
    public Subject subject = new Subject();

    private String notificationType;

    public String imageUrl = "";

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("valid")
    public int valid;


    public String getAction() {
        return action;
    }

    /**
     * Builds a new list on each call by unwrapping every container in order, adding whatever
     * getObject returns. An empty container list gives an empty list.
     */
    public ArrayList<ActivityObject> getAssociatedObjects() {
        ArrayList<ActivityObject> associatedObjectsList = new ArrayList<ActivityObject>();
        for(ActivityObject.ObjectContainer objectContainer: associatedObjectContainers)
            associatedObjectsList.add(objectContainer.getObject());
        return associatedObjectsList;
    }

    public String getDeepLinkUri() {
        return deepLinkUri;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getIcon() {
        return icon;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * Reads from subject, like getSubjectId, getThumb_url, getType, isBrowserFollowing and
     * isVerifiedUser.
     */
    public String getName() {
        return subject.name;
    }

    public int getObjectId()
    {
        return objectId;
    }

    public Payload2 getPayload()
    {
        return payload;
    }

    public String getPhotoId()
    {
        return photoId;
    }

    public String getSubjectId(){
        return subject.id;
    }

    /**
     * Strings.htmlToText converts a non-empty summary from HTML to plain text. A null or empty
     * summary falls back to the raw template, which may itself be empty.
     */
    public String getSummary() {
        if(summary != null && !summary.isEmpty())
            return Strings.htmlToText(summary);
        else
            return template;
    }


    public String getThumb_url() {
        return subject.thumb;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return subject.type;
    }


    /**
     * True only when action exactly matches one of four case-sensitive codes. Null and blank
     * actions are rejected before any comparison, so an action with surrounding spaces never
     * matches.
     */
    public boolean isAdminNotification() {
        if(getAction() != null && getAction().trim().length() > 0 && (
                getAction().equals("ADMIN_NOTIF") || getAction().equals("BOOKING_ALERT") ||
                        getAction().equals("WFAB") || getAction().equals("FoodieLevelUp"))
                ) {
            return true;
        } else {

            return false;
        }
    }


    public boolean isBrowserFollowing() {
        return subject.isFollowing == 1;
    }

    public boolean isUnread() {
        return isUnread == 1;
    }

    /**
     * Unlike isUnread and isValid, any non-zero value counts here, so 2 or -1 reads as unseen.
     */
    public boolean isUnseen() {
        return isUnseen != 0;
    }

    public boolean isValid(){
        return valid == 1;
    }

    public boolean isVerifiedUser(){
        return subject.isVerified == 1;
    }

    public void setAction(String action) {

        this.action = action;
    }

    /**
     * Stores the following state in subject as 1 or 0, the form isBrowserFollowing reads.
     */
    public void setBrowserFollowing(boolean isFollowing) {
        subject.isFollowing = isFollowing?1:0;
    }

    /**
     * A null groupId is ignored and the previous value is kept, unlike the other setters, which
     * assign null as given.
     */
    public void setGroupId(String groupId) {
        if(groupId != null)
            this.groupId = groupId;
    }

    public void setIcon(String icon) {

        this.icon = icon;
    }

    public void setImageUrl(String imageUrl) {

        this.imageUrl = imageUrl;
    }

    public void setName(String name) {
        subject.name = name;
    }

    public void setObjectId(int objectId)
    {
        this.objectId = objectId;
    }

    public void setPayload(Payload2 payload) {
        this.payload = payload;
    }

    public void setPhotoId(String photoId)
    {
        this.photoId = photoId;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        subject.type = type;
    }

    public void setUnread(boolean isUnread) {
        this.isUnread = isUnread?1:0;
    }

    public void setValid(boolean valid){
        if(valid){
            this.valid = 1;
        }else{
            this.valid = 0;
        }
    }


    /**
     * type is a string tag and data is declared as Object, so Gson fills data with its generic
     * maps, lists, strings and numbers.
     */
    public static final class Payload2 implements Serializable {

        @com.google.gson.annotations.Expose
        @com.google.gson.annotations.SerializedName("type")
        public String type;

        @com.google.gson.annotations.Expose
        @com.google.gson.annotations.SerializedName("data")
        public Object data;

    }

    /**
     * Wraps a single notification under the notification key of a response.
     */
    public static class Container implements Serializable {

        @com.google.gson.annotations.Expose
        @com.google.gson.annotations.SerializedName("notification")
        public ZNotification notification;

        public ZNotification getNotification() {
            return notification;
        }

        public void setNotification(ZNotification notification) {
            this.notification = notification;
        }
    }

    /**
     * The is_verified and is_following flags default to 0, so isVerifiedUser and
     * isBrowserFollowing are false when the JSON leaves them out; only exactly 1 reads as true.
     */
    public static class Subject implements Serializable {

        @com.google.gson.annotations.Expose
        @com.google.gson.annotations.SerializedName("id")
        public String id = "";

        @com.google.gson.annotations.Expose
        @com.google.gson.annotations.SerializedName("name")
        public String name = "";

        @com.google.gson.annotations.Expose
        @com.google.gson.annotations.SerializedName("user_type")
        public String userType = "";

        @com.google.gson.annotations.Expose
        @com.google.gson.annotations.SerializedName("is_verified")
        public int isVerified;

        @com.google.gson.annotations.Expose
        @com.google.gson.annotations.SerializedName("type")
        public String type = "";

        @com.google.gson.annotations.Expose
        @com.google.gson.annotations.SerializedName("is_following")
        public int isFollowing;

        @com.google.gson.annotations.Expose
        @com.google.gson.annotations.SerializedName("thumb")
        public String thumb = "";
    }


}
