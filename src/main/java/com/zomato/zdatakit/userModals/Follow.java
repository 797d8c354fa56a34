/*
 * Gson model of a user as shown in follow lists: name, email, level, city, joining dates, counts,
 * and follow and verified flags held as 0/1 ints, plus a nested ProfileImage. Equality and hashing
 * use only the id. Container unwraps JSON whose "user" key holds the object and runs the name
 * through Strings.htmlToText on each read. followRunning is a local-only flag with no JSON
 * mapping.
 */
package com.zomato.zdatakit.userModals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.commons.helpers.Strings;

import java.io.Serializable;

public class Follow implements Serializable {

    @Expose
    @SerializedName("name")
    public String name;

    @Expose
    @SerializedName("email")
    public String email;

    @Expose
    @SerializedName("foodie_level")
    public String level;

    @Expose
    @SerializedName("city_name")
    public String city;

    @Expose
    @SerializedName("joining_date_time")
    public String joining_date;

    @Expose
    @SerializedName("friendly_joining_date_time")
    public String friendly_joining_date;

    @Expose
    @SerializedName("foodie_color")
    public String levelColor;

    @Expose
    @SerializedName("no_of_followers")
    public int follower_count;

    @Expose
    @SerializedName("no_of_reviews")
    public int reviews_count;

    @Expose
    @SerializedName("no_of_blog_posts")
    public int blogs_count;

    @Expose
    @SerializedName("id")
    public int id;

    @Expose
    @SerializedName("is_followed")
    public int isFollowed;

    @Expose
    @SerializedName("is_verified")
    public int isVerified;

    @Expose
    @SerializedName("profile_image")
    public ProfileImage profileImage;

    public boolean followRunning;

    /**
     * Defaults keep strings non-null and profileImage present when JSON omits those keys, so
     * getThumbUrl can delegate without a null check.
     */
    public Follow() {
        name = "";
        email = "";
        level = "";
        follower_count = 0;
        friendly_joining_date = "";
        joining_date = "";
        id = 0;
        reviews_count = 0;
        blogs_count = 0;
        isFollowed = 0;
        isVerified = 0;
        city = "";
        levelColor = "";
        profileImage = new ProfileImage();
    }

    /**
     * Positional constructor: s needs at least 7 entries, mapped in order to name, email, level,
     * city, joining date, friendly joining date and level color. vals needs at least 3 entries:
     * followers, reviews and id. A fourth entry sets blogs_count; otherwise it stays 0. For
     * example, vals {10, 4, 77} gives follower_count 10, reviews_count 4, id 77 and blogs_count 0.
     */
    public Follow(String[] s, int[] vals, boolean following, boolean isVerified) {
        this.name = s[0];
        this.email = s[1];
        this.level = s[2];
        this.city = s[3];
        this.joining_date = s[4];
        this.friendly_joining_date = s[5];
        this.levelColor = s[6];
        this.follower_count = vals[0];
        this.reviews_count = vals[1];
        this.id = vals[2];
        if (vals.length > 3)
            this.blogs_count = vals[3];
        this.isFollowed = following ? 1 : 0;
        this.isVerified = isVerified ? 1 : 0;
        this.profileImage = new ProfileImage();

    }

    /**
     * Two Follow objects with the same id are equal even if every other field differs, which lets
     * lists and sets treat them as duplicates.
     */
    @Override
    public boolean equals(Object obj) {
        return (obj instanceof Follow) && (this.id == ((Follow) obj).get_id());
    }

    /**
     * Returns the id, which keeps hashing consistent with the id-only equals.
     */
    @Override
    public int hashCode() {
        return id;
    }

    public int get_follower_count() {
        return follower_count;
    }

    public void setFollowerCount(int follower_count) {
        this.follower_count = follower_count;
    }

    public String get_name() {
        return this.name;
    }

    public String get_email() {
        return this.email;
    }

    public String get_level() {
        return this.level;
    }

    public String get_city() {
        return this.city;
    }

    public String get_joining_date() {
        return joining_date;
    }

    public String get_friendly_joining_date() {
        return friendly_joining_date;
    }

    public int get_reviews_count() {
        return this.reviews_count;
    }

    public int get_id() {
        return this.id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean get_isFollowed() {
        return this.isFollowed == 1;
    }

    public void setIsFollowed(boolean isFollowed) {
        this.isFollowed = isFollowed ? 1 : 0;
    }

    public boolean isVerified() {
        return isVerified == 1;
    }

    public void setVerified(boolean verified) {
        isVerified = verified ? 1 : 0;
    }

    /**
     * Delegates to profileImage, which both constructors create; it can still be null if the JSON
     * sets "profile_image" to null.
     */
    public String getThumbUrl() {
        return profileImage.getThumbUrl();
    }

    public void setThumbUrl(String thumbUrl) {
        profileImage.setThumbUrl(thumbUrl);
    }

    public ProfileImage getProfileImage() {
        return profileImage;
    }

    public String getLevelColor() {
        return levelColor;
    }

    public void setLevelColor(String levelColor) {
        this.levelColor = levelColor;
    }

    public void setFollowRunning(boolean value) {
        followRunning = value;
    }

    public boolean isFollowRunning() {
        return followRunning;
    }

    public int getBlogs_count() {
        return blogs_count;
    }

    public void setBlogs_count(int blogs_count) {
        this.blogs_count = blogs_count;
    }

    public static class Container implements Serializable {
        @Expose
        @SerializedName("user")
        public Follow followObject;

        public void setFollowObject(Follow followObject) {
            this.followObject = followObject;
        }

        /**
         * Passes the name through Strings.htmlToText and writes the result back into the shared
         * object, so the change persists and is applied again on every call. followObject must be
         * non-null.
         */
        public Follow getFollowObject() {
            if (followObject.get_name() != null) {
                String exNumForBR = Strings.htmlToText(followObject.get_name());
                followObject.name = exNumForBR;
            }
            return followObject;
        }
    }

    /**
     * Image URLs default to empty strings; the exists flags are plain booleans taken from the
     * JSON.
     */
    public static class ProfileImage implements Serializable {
        @Expose
        @SerializedName("large")
        public String largeUrl = "";

        @Expose
        @SerializedName("large_exists")
        public boolean largeExists;

        @Expose
        @SerializedName("thumb")
        public String thumbUrl = "";

        @Expose
        @SerializedName("thumb_exists")
        public boolean thumbExists;

        public String getLargeUrl() {
            return largeUrl;
        }

        public void setLargeUrl(String largeUrl) {
            this.largeUrl = largeUrl;
        }

        public String getThumbUrl() {
            return thumbUrl;
        }

        public void setThumbUrl(String thumbUrl) {
            this.thumbUrl = thumbUrl;
        }
    }

}
