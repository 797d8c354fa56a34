/*
 * Models one user-curated restaurant collection as Gson reads it from JSON, with each exposed
 * field tied to a key by @SerializedName. Both constructors set the text fields to empty strings,
 * the counts to zero, and user and restaurant to fresh objects, so code reading a parsed instance
 * rarely meets null there. Nested items arrive wrapped in ZCollectionItem.Container, and
 * getCollectionItems unwraps them into a new list. The inner Container does the same wrapping job
 * for a UserCollection elsewhere in the JSON. Identity for equals and hashCode is the collection
 * id alone, and clone gives a shallow copy.
 */
package com.application.zomato.data;

import com.application.zomato.brandreferral.repo.BrandReferralHelper;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.ui.atomiclib.data.action.ActionItemData;
import com.zomato.zdatakit.restaurantModals.RestaurantCompact;
import com.zomato.zdatakit.userModals.UserCompact;

import java.io.Serializable;
import java.util.ArrayList;

public class UserCollection implements Serializable, Cloneable {
    public static final String TYPE_EDITOR = "editor";
    /**
     * The sponsor fields start as an empty string and zeros through their initialisers, so a
     * response that omits them leaves these defaults in place rather than null.
     */
    @Expose
    @SerializedName("sponsor_image_url")
    public String sponsoredImageUrl = "";
    @Expose
    @SerializedName("sponsor_image_height")
    public int sponsoredImageHeight = 0;
    @Expose
    @SerializedName("sponsor_image_width")
    public int sponsoredImageWidth = 0;
    @Expose
    @SerializedName("click_action")
    public ActionItemData actionItemData;
    /**
     * Starts empty, but Gson can still store null here when the JSON holds an explicit null, which
     * is why getCollectionItems checks for it.
     */
    @Expose
    @SerializedName("collection_items")
    public ArrayList<ZCollectionItem.Container> collectionItems = new ArrayList();
    /**
     * This id is the only value compared by equals and returned by hashCode, so two instances with
     * the same id act as one in sets and maps whatever their other fields hold.
     */
    @Expose
    @SerializedName("user_collection_id")
    public int mUserCollectionId;
    @Expose
    @SerializedName("name")
    public String mCollectionName;
    @Expose
    @SerializedName("description")
    public String mCollectionDescription;
    @Expose
    @SerializedName("tags")
    public String mCollectionTags;
    @Expose
    @SerializedName("num_restaurants")
    public int mNumberOfRestaurant;
    @Expose
    @SerializedName("num_bookmarks")
    public int mNumberOfRestBookmarked;
    @Expose
    @SerializedName("collection_type")
    public String mCollectionType;
    @Expose
    @SerializedName("share_url")
    public String shareUrl;
    @Expose
    @SerializedName("user")
    public UserCompact mUser;
    @Expose
    @SerializedName("image_url")
    public String imageUrl;
    @Expose
    @SerializedName("restaurant")
    public RestaurantCompact restaurant;
    /**
     * Kept as an int to match the JSON number; isBookmarked reads any non-zero value as true, and
     * setBookmarked writes back only 1 or 0.
     */
    @Expose
    @SerializedName("is_bookmarked")
    public int isBookmarked;
    public boolean mWishListRunning;
    @Expose
    @SerializedName("type")
    public String mCollectionTypeForEvents;
    @Expose
    @SerializedName("url")
    public String mWebViewUrl;
    @Expose
    @SerializedName("tile_size")
    public String mTileSize;

    /**
     * Sets the given id plus the same defaults as the no-argument constructor; shareUrl and
     * actionItemData are not assigned and stay null.
     */
    public UserCollection(int pID) {
        this.mUserCollectionId = pID;
        this.mCollectionName = "";
        this.mCollectionDescription = "";
        this.mCollectionTags = "";
        this.mNumberOfRestaurant = 0;
        this.mNumberOfRestBookmarked = 0;
        this.mCollectionType = "";
        this.mUser = new UserCompact();
        this.restaurant = new RestaurantCompact();
        this.imageUrl = "";
        this.isBookmarked = 0;
        this.mWishListRunning = false;
        this.mCollectionTypeForEvents = "";
        this.mWebViewUrl = "";
        this.mTileSize = "";
    }

    /**
     * Gson builds instances through this constructor when one exists, so any key missing from the
     * JSON keeps the value set here, for example an id of 0.
     */
    public UserCollection() {
        this.mUserCollectionId = 0;
        this.mCollectionName = "";
        this.mCollectionDescription = "";
        this.mCollectionTags = "";
        this.mNumberOfRestaurant = 0;
        this.mNumberOfRestBookmarked = 0;
        this.mCollectionType = "";
        this.mUser = new UserCompact();
        this.imageUrl = "";
        this.restaurant = new RestaurantCompact();
        this.isBookmarked = 0;
        this.mWishListRunning = false;
        this.mCollectionTypeForEvents = "";
        this.mWebViewUrl = "";
        this.mTileSize = "";
    }

    public String getTileSize() {
        return this.mTileSize;
    }

    public void setTileSize(String tileSize) {
        this.mTileSize = tileSize;
    }

    @Override
    public boolean equals(Object o) {
        // A null argument is never equal, and this check must come first because the next line
        // calls getClass on the argument.
        if (o == null) {
            return false;
        }
        // isAssignableFrom accepts UserCollection and any subclass, so a subclass instance is also
        // compared by id; any other type returns false before the cast below could throw.
        if (!UserCollection.class.isAssignableFrom(o.getClass())) {
            return false;
        }
        // Example: two instances with id 42 but different names are equal, while ids 42 and 43 are
        // not.
        return this.mUserCollectionId == ((UserCollection) o).mUserCollectionId;
    }

    @Override
    public int hashCode() {
        // Returning the id keeps hashCode consistent with equals, since equal ids give equal
        // hashes.
        return this.mUserCollectionId;
    }

    public int getUserCollectionId() {
        return this.mUserCollectionId;
    }

    public void setUserCollectionId(int userCollectionId) {
        this.mUserCollectionId = userCollectionId;
    }

    public String getCollectionName() {
        return this.mCollectionName;
    }

    public void setCollectionName(String collectionName) {
        this.mCollectionName = collectionName;
    }

    public String getCollectionTags() {
        return this.mCollectionTags;
    }

    public void setCollectionTag(String collectionTag) {
        this.mCollectionTags = collectionTag;
    }

    public int getNumberOfRestaurants() {
        return this.mNumberOfRestaurant;
    }

    public void setNumberOfRestaurants(int numberOfRestaurants) {
        this.mNumberOfRestaurant = numberOfRestaurants;
    }

    public String getCollectionDescription() {
        return this.mCollectionDescription;
    }

    public void setCollectionDescription(String collectionDescription) {
        this.mCollectionDescription = collectionDescription;
    }

    public UserCompact getUser() {
        return this.mUser;
    }

    public void setUser(UserCompact pUser) {
        this.mUser = pUser;
    }

    public String getCollectionType() {
        return this.mCollectionType;
    }

    public void setCollectionType(String collectionType) {
        this.mCollectionType = collectionType;
    }

    public String getShareUrl() {
        return this.shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    /**
     * Builds a fresh list on each call, so adding to or removing from the result leaves
     * collectionItems untouched, and a null field yields an empty list rather than null. Example:
     * three containers give a three-element list in the same order.
     */
    public ArrayList<ZCollectionItem> getCollectionItems() {
        ArrayList<ZCollectionItem> mCollectionItems = new ArrayList();
        if (this.collectionItems != null) {
            for (ZCollectionItem.Container con : this.collectionItems) {
                mCollectionItems.add(con.getCollection());
            }
        }
        return mCollectionItems;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public RestaurantCompact getRestaurant() {
        return this.restaurant;
    }

    public void setRestaurant(RestaurantCompact restaurant) {
        this.restaurant = restaurant;
    }

    public boolean isBookmarked() {
        return this.isBookmarked != 0;
    }

    public void setBookmarked(boolean bookmarked) {
        this.isBookmarked = bookmarked ? 1 : 0;
    }

    public int getNumberOfBookMarkedRest() {
        return this.mNumberOfRestBookmarked;
    }

    public void setNumberOfBookMarkedRest(int pNumberOfBookMarkedRest) {
        this.mNumberOfRestBookmarked = pNumberOfBookMarkedRest;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return BrandReferralHelper.logCloneFailure(e);
        }
    }

    public boolean isWishListRunning() {
        return this.mWishListRunning;
    }

    public void setWishListRunning(boolean wishListRunning) {
        this.mWishListRunning = wishListRunning;
    }

    public String getCollectionTypeForEvents() {
        return this.mCollectionTypeForEvents;
    }

    public void setCollectionTypeForEvents(String mCollectionTypeForEvents) {
        this.mCollectionTypeForEvents = mCollectionTypeForEvents;
    }

    public ActionItemData getActionItemData() {
        return this.actionItemData;
    }

    public void setActionItemData(ActionItemData actionItemData) {
        this.actionItemData = actionItemData;
    }

    public String getSponsoredImageUrl() {
        return this.sponsoredImageUrl;
    }

    public void setSponsoredImageUrl(String sponsoredImageUrl) {
        this.sponsoredImageUrl = sponsoredImageUrl;
    }

    public int getSponsoredImageHeight() {
        return this.sponsoredImageHeight;
    }

    public void setSponsoredImageHeight(int sponsoredImageHeight) {
        this.sponsoredImageHeight = sponsoredImageHeight;
    }

    public int getSponsoredImageWidth() {
        return this.sponsoredImageWidth;
    }

    public void setSponsoredImageWidth(int sponsoredImageWidth) {
        this.sponsoredImageWidth = sponsoredImageWidth;
    }

    public String getWebViewUrl() {
        return this.mWebViewUrl;
    }

    public void setWebViewUrl(String mWebViewUrl) {
        this.mWebViewUrl = mWebViewUrl;
    }

    /**
     * Wrapper matching JSON in which each collection sits under a user_collection key.
     */
    public static class Container implements Serializable {
        @Expose
        @SerializedName("user_collection")
        public UserCollection userCollection = new UserCollection();

        public UserCollection getCollection() {
            return this.userCollection;
        }

        /**
         * Replaces the wrapped collection; UserCollectionWrapper calls this when it wraps plain
         * collections back into containers.
         */
        public void setRestCollection(UserCollection collection) {
            this.userCollection = collection;
        }
    }
}
