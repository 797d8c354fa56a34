/*
 * Holds a user's profile as Gson maps it from JSON, keyed by the @SerializedName values. A nested
 * ProfileImage holds the image URLs, and Container reads payloads that wrap the user under "user".
 * Several yes/no values arrive as ints: their getters treat only 1 as true, and their setters
 * write back 1 or 0. Three fields carry no @Expose and hold client-side state only, and toFollow
 * copies a subset of the fields into a Follow object.
 */
package com.zomato.zdatakit.userModals;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.commons.helpers.Strings;

import java.io.Serializable;

/**
 * Field initializers run through the implicit no-arg constructor, which Gson uses. Keys missing
 * from the JSON therefore leave strings as "" and profileImage as an empty object, but a key sent
 * as JSON null still overwrites them with null.
 */
public class UserCompact implements Serializable {

    @Expose
    @SerializedName("id")
    public int id = 0;

    @Expose
    @SerializedName("name")
    public String name = "";

    @Expose
    @SerializedName("phone")
    private String phone = "";

    @Expose
    @SerializedName("email")
    public String email = "";

    @Expose
    @SerializedName("profile_image")
    public ProfileImage profileImage = new ProfileImage();

    @Expose
    @SerializedName("city_id")
    public int cityId;

    @Expose
    @SerializedName("city_name")
    public String city = "";

    @Expose
    @SerializedName("joining_date_time")
    public String joining_date = "";

    @Expose
    @SerializedName("friendly_joining_date_time")
    public String friendly_joining_date = "";

    @Expose
    @SerializedName("foodie_color")
    public String levelColor = "";

    @Expose
    @SerializedName("foodie_level")
    public String level = "";

    @Expose
    @SerializedName("no_of_reviews")
    public int reviewsCount = 0;

    @Expose
    @SerializedName("no_of_photos")
    public int photosCount;

    @Expose
    @SerializedName("no_of_followers")
    public int followersCount;

    /**
     * Like is_followed and is_verified below, this is an int flag: only 1 reads as true in its
     * boolean getter, and its setter stores 1 or 0.
     */
    @Expose
    @SerializedName("is_following_back")
    public int followingBack;

    @Expose
    @SerializedName("is_followed")
    public int followedByBrowser;

    @Expose
    @SerializedName("no_of_blog_posts")
    public int blogsCount;

    @Expose
    @SerializedName("phone_country_id")
    public int phoneCountryId = -1;

    @Expose
    @SerializedName("zomato_handle")
    public String vanityUrl = "";

    @Expose
    @SerializedName("cover_photo")
    private String coverPhoto = "";

    @Expose
    @SerializedName("foodie_level_num")
    public int levelNum;

    @Expose
    @SerializedName("is_verified")
    public int verifiedUser;

    private boolean followStatus;

    private boolean isSubzoneExpert;

    private String subzoneExpertText = "";


    /**
     * ------------------------ Getters ------------------------
     */

    public int getBlogsCount() {
        return blogsCount;
    }

    public int getCityId() {
        return cityId;
    }

    public String getCoverPhoto() {
        return coverPhoto;
    }

    public String getEmail() {
        return email;
    }

    public boolean getFollowStatus() {
        return followStatus;
    }

    public boolean getFollowedByBrowser() {
        return this.followedByBrowser == 1;
    }

    public int getFollowersCount() {
        return followersCount;
    }

    public int getId() {
        return id;
    }

    public String getLevel() {
        return level;
    }

    public String getLevelColor() {
        return levelColor;
    }

    public int getLevelNum() {
        return levelNum;
    }

    public String getPhone() {
        return phone;
    }

    public int getPhoneCountryId() {
        return phoneCountryId;
    }

    public int getPhotosCount() {
        return photosCount;
    }

    public ProfileImage getProfileImage() {
        return profileImage;
    }

    public int getReviewsCount() {
        return reviewsCount;
    }

    public String getSubzoneExpertText() {
        return subzoneExpertText;
    }

    public String getVanityUrl() {
        return vanityUrl;
    }

    public String get_city() {
        return city;
    }

    /**
     * Reads through profileImage, so if setProfileImage or the JSON sets profileImage to null,
     * this and the other image accessors throw NullPointerException.
     */
    public String get_large_image() {
        return profileImage.largeUrl;
    }

    /**
     * Converts the stored name from HTML to plain text on each call and leaves the field
     * unchanged, so toFollow and direct field reads see the raw value.
     */
    public String get_name() {
        return Strings.htmlToText(name);
    }

    public String get_thumb_image() {
        return profileImage.thumbUrl;
    }

    public boolean isFollowingBack() {
        return this.followingBack == 1;
    }

    @Deprecated
    public boolean isSubzoneExpert() {
        return isSubzoneExpert;
    }

    /**
     * Returns the deserialized thumb_exists flag, unlike ProfileImage.isThumbExists, which ignores
     * that flag and checks whether thumbUrl is non-empty.
     */
    public boolean isThumbExists() {
        return profileImage.thumbExists;
    }

    public boolean isVerifiedUser() {
        return verifiedUser == 1;
    }

    /**
     * ------------------------ Setters ------------------------
     */

    public void setBlogsCount(int blogsCount) {
        this.blogsCount = blogsCount;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public void setCoverPhoto(String coverPhoto) {
        this.coverPhoto = coverPhoto;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFollowStatus(boolean status) {
        followStatus = status;
    }

    public void setFollowedByBrowser(boolean followedByBrowser) {
        this.followedByBrowser = followedByBrowser ? 1 : 0;
    }

    public void setFollowersCount(int followersCount) {
        this.followersCount = followersCount;
    }

    public void setFollowingBack(boolean enabled) {
        this.followingBack = enabled ? 1 : 0;
    }

    public void setFriendly_joining_date(String friendly_joining_date) {
        this.friendly_joining_date = friendly_joining_date;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setJoining_date(String joining_date) {
        this.joining_date = joining_date;
    }

    public void setLargeImage(String largeUrl) {
        profileImage.largeUrl = largeUrl;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setLevelColor(String levelColor) {
        this.levelColor = levelColor;
    }

    public void setLevelNum(int levelNum) {
        this.levelNum = levelNum;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPhoneCountryId(int countryId) {
        phoneCountryId = countryId;
    }

    public void setPhotosCount(int photosCount) {
        this.photosCount = photosCount;
    }

    public void setProfileImage(ProfileImage profileImage) {
        this.profileImage = profileImage;
    }

    public void setReviewsCount(int reviewsCount) {
        this.reviewsCount = reviewsCount;
    }

    public void setSubzoneExpert(boolean isSubzoneExpert) {
        this.isSubzoneExpert = isSubzoneExpert;
    }

    public void setSubzoneExpertText(String subzoneExpertText) {
        this.subzoneExpertText = subzoneExpertText;
    }

    public void setThumbExists(boolean thumbExists) {
        profileImage.thumbExists = thumbExists;
    }

    public void setThumbImage(String thumbUrl) {
        profileImage.thumbUrl = thumbUrl;
    }

    public void setVanityUrl(String vanityUrl) {
        this.vanityUrl = vanityUrl;
    }

    public void setVerifiedUser(boolean verifiedUser) {
        this.verifiedUser = verifiedUser ? 1 : 0;
    }

    /**
     * Builds a Follow from positional arrays: seven strings with an empty string in the second
     * slot, and three ints ordered followers, reviews, id, so reordering either array shifts which
     * value lands in each slot. The name goes in raw, without get_name's HTML conversion, and both
     * flags pass through their 1-only boolean getters.
     */
    public Follow toFollow() {
        Follow follow = new Follow(
                new String[]{name, "", level, city, joining_date, friendly_joining_date, levelColor
                },
                new int[]{followersCount, reviewsCount, id},
                getFollowedByBrowser(),
                isVerifiedUser()
        );
        // The thumbnail URL is not part of the arrays, so it is set on the Follow after
        // construction.
        follow.setThumbUrl(profileImage.thumbUrl);
        return follow;
    }

    /**
     * Wraps a payload that nests the user under the "user" key; userCompact stays null when that
     * key is absent.
     */
    public static class Container implements Serializable {
        @Expose
        @SerializedName("user")
        public UserCompact userCompact;

        public UserCompact getUserCompact() {
            return userCompact;
        }
    }

    /**
     * Both URLs default to "", so the accessors return an empty string rather than null when the
     * keys are missing from the JSON.
     */
    public static class ProfileImage implements Serializable {
        @Expose
        @SerializedName("thumb_exists")
        public boolean thumbExists;

        @Expose
        @SerializedName("large_exists")
        public boolean largeExists;

        @Expose
        @SerializedName("thumb")
        public String thumbUrl = "";

        @Expose
        @SerializedName("large")
        public String largeUrl = "";

        public String getThumbUrl() {
            return thumbUrl;
        }

        /**
         * True when thumbUrl is neither null nor empty, so "" gives false; the thumbExists field
         * is not consulted.
         */
        public boolean isThumbExists() {
            return !TextUtils.isEmpty(thumbUrl);
        }

        public void setThumbUrl(String thumbUrl) {
            this.thumbUrl = thumbUrl;
        }
    }
}
