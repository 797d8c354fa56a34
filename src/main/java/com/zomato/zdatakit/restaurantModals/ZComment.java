/*
 * Holds one comment with its author, like state and tag map, read from JSON by Gson, with a
 * Container that unwraps the "comment" key. Identity rests on the id alone through equals and
 * hashCode, and the five-argument constructor builds a comment locally from user details and
 * message text.
 */
package com.zomato.zdatakit.restaurantModals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.commons.helpers.Strings;
import com.zomato.zdatakit.userModals.UserCompact;

import java.io.Serializable;
import java.util.Map;

public class ZComment implements Serializable {

    public static class Container implements Serializable{

        @Expose
        @SerializedName("comment")
        public ZComment zomatoComment;

        /**
         * Unlike ZCollection.Container, this one starts with a null comment, so getComment returns
         * null until deserialization or setComment fills it.
         */
        public Container(){
            zomatoComment = null;
        }

        public ZComment getComment() {
            return zomatoComment;
        }

        public void setComment(ZComment zomatoComment) {
            this.zomatoComment = zomatoComment;
        }

    }

    @Expose
    @SerializedName("id")
    public int id;

    @Expose
    @SerializedName("text")
    public String text;

    /**
     * Has no JSON annotation; it starts at 0 and only setTimestamp changes it.
     */
    public long timestamp;

    @Expose
    @SerializedName("friendly_time")
    public String friendlyTimestamp;

    @Expose
    @SerializedName("source")
    public String source;

    @Expose
    @SerializedName("is_liked")
    public boolean isLiked;

    @Expose
    @SerializedName("likers")
    public int likers;

    @Expose
    @SerializedName("user")
    public UserCompact user;

    @Expose
    @SerializedName("tag_struct_array")
    public TagStructArray commentTagMap;

    /**
     * Private and without JSON annotation; only setEditCommentRunning changes it after
     * construction.
     */
    private boolean editCommentRunning = false;

    public ZComment() {
        text = "";
        timestamp = 0;
        friendlyTimestamp = "";
        source = "";
        id = 0;
        user = new UserCompact();
        commentTagMap = new TagStructArray();
        editCommentRunning = false;
    }

    /**
     * Returns the stored text after Strings.htmlToText rather than the raw field, while setText
     * stores its input unchanged.
     */
    public String getText() {
        return Strings.htmlToText(text);
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getFriendlyTimestamp() {
        return friendlyTimestamp;
    }

    public String getSource() {
        return source;
    }

    public boolean isLiked() {
        return isLiked;
    }

    public int getLikers() {
        return likers;
    }

    public UserCompact getUser() {
        return user;
    }

    public int getId() {
        return id;
    }

    /**
     * Returns null, not an empty map, when no TagStructArray is held, so callers must check before
     * iterating.
     */
    public Map<Integer, String> getCommentTagMap() {
        return (commentTagMap != null)
                ? commentTagMap.getTagStructArray()
                : null;
    }

    @SuppressWarnings("UnusedDeclaration")
    public void setText(String text) {
        this.text = text;
    }

    @SuppressWarnings("UnusedDeclaration")
    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setFriendlyTimeStamp(String friendlyTimestamp) {
        this.friendlyTimestamp = friendlyTimestamp;
    }

    @SuppressWarnings("UnusedDeclaration")
    public void setSource(String source) {
        this.source = source;
    }

    @SuppressWarnings("UnusedDeclaration")
    public void setLiked(boolean isLiked) {
        this.isLiked = isLiked;
    }

    @SuppressWarnings("UnusedDeclaration")
    public void setLikers(int likers) {
        this.likers = likers;
    }

    public void setUser(UserCompact user) {
        this.user = user;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Writes into the existing TagStructArray rather than replacing it. When commentTagMap is null,
     * as after the five-argument constructor, a new TagStructArray is created first.
     */
    public void setCommentTagMap(Map<Integer, String> commentTagMap) {
        if (this.commentTagMap == null) {
            this.commentTagMap = new TagStructArray();
        }
        this.commentTagMap.setTagStructArray(commentTagMap);
    }

    public void setEditCommentRunning(boolean status) {
        editCommentRunning = status;
    }

    public boolean getEditCommentRunning() {
        return editCommentRunning;
    }

    /**
     * Two comments with the same id are equal even if their text, user or likes differ, and
     * hashCode returns the id to match, so sets and maps keep one entry per id.
     */
    @Override
    public boolean equals(Object object) {
        return object instanceof ZComment
                && this.id == ((ZComment) object).getId();
    }

    @Override
    public int hashCode() {
        return id;
    }

    /**
     * Builds a comment locally: the image URL becomes the thumb URL of a new ProfileImage and
     * friendlyTimestamp is the fixed "just now". Source, timestamp and commentTagMap are not
     * assigned, so source and commentTagMap stay null and timestamp stays 0.
     */
    public ZComment(int userId, String name, String imageUrl, String message, int commentId) {
        UserCompact compactUser = new UserCompact();
        UserCompact.ProfileImage profileImage = new UserCompact.ProfileImage();
        profileImage.setThumbUrl(imageUrl);
        compactUser.setProfileImage(profileImage);
        compactUser.setId(userId);
        compactUser.setName(name);
        user = compactUser;
        text = message;
        friendlyTimestamp = "just now";
        id = commentId;
    }

}
