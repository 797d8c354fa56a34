/*
 * Holds one collection as returned by the server: name, tags, counts, owner, images, sponsor image
 * size, bookmark and location-search flags, and its items. Items arrive wrapped in
 * ZCollectionItem.Container objects; getCollectionItems unwraps them into a new list and
 * setCollectionItems rebuilds the wrappers, so callers work with plain item lists. The copy
 * constructor and setCollection fill the same fields from another response or a UserCollection.
 * The nested Container matches JSON where the response sits under "user_collection".
 */
package com.application.zomato.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.commons.logging.CrashReporter;
import com.zomato.zdatakit.common.AppIndexInfo;
import com.zomato.zdatakit.restaurantModals.RestaurantCompact;
import com.zomato.zdatakit.userModals.UserCompact;
import com.application.zomato.brandreferral.repo.BrandReferralHelper;

import java.io.Serializable;
import java.util.ArrayList;

public class ZCollectionResponse extends FilterResponseContainer implements Serializable, Cloneable {

    @SerializedName("share_url")
    @Expose
    public String shareUrl = "";

    @SerializedName("GAText")
    @Expose
    public String gaTitle = "";
    @SerializedName("app_indexing_info")
    @Expose
    public AppIndexInfo.AppIndexInfoSection appIndexInfoSection;

    @SerializedName("collection_items")
    @Expose
    public ArrayList<ZCollectionItem.Container> collectionItems;

    /**
     * Carries no Gson annotations and is read and written through isWishListRunning and
     * setWishListRunning.
     */
    public boolean mWishListRunning = false;

    @SerializedName("tags")
    @Expose
    public String mCollectionTags;

    @SerializedName("name")
    @Expose
    public String mCollectionName;

    @SerializedName("user_collection_id")
    @Expose
    public int mUserCollectionId = 0;

    @SerializedName("num_restaurants")
    @Expose
    public int mNumberOfRestaurant = 0;

    @SerializedName("num_bookmarks")
    @Expose
    public int mNumberOfRestBookmarked = 0;

    @SerializedName("collection_type")
    @Expose
    public String mCollectionType;

    @SerializedName("user")
    @Expose
    public UserCompact mUser;

    @SerializedName("image_url")
    @Expose
    public String imageUrl;

    @SerializedName("restaurant")
    @Expose
    public RestaurantCompact restaurant;

    @SerializedName("is_bookmarked")
    @Expose
    public int isBookmarked = 0;

    @SerializedName("url")
    @Expose
    public String mWebViewUrl;

    @SerializedName("type")
    @Expose
    public String mCollectionTypeForEvents;

    @SerializedName("tile_size")
    @Expose
    public String mTileSize;

    @SerializedName("sponsor_image_url")
    @Expose
    public String sponsoredImageUrl = "";

    @SerializedName("sponsor_image_height")
    @Expose
    public int sponsoredImageHeight = 0;

    @SerializedName("sponsor_image_width")
    @Expose
    public int sponsoredImageWidth = 0;

    /**
     * The no-arg constructor sets this to 1, so when Gson builds the object through that
     * constructor and the JSON lacks "show_location_search", isShowLocationSearch is true.
     */
    @SerializedName("show_location_search")
    @Expose
    public int showLocationSearch;

    @SerializedName("description")
    @Expose
    public String mCollectionDescription;

    public String getTileSize() {
        return mTileSize;
    }

    public String getCollectionDescription() {
        return mCollectionDescription;
    }

    public String getSponsoredImageUrl() {
        return sponsoredImageUrl;
    }

    public int getSponsoredImageHeight() {
        return sponsoredImageHeight;
    }

    public int getSponsoredImageWidth() {
        return sponsoredImageWidth;
    }

    /**
     * Any non-zero value counts as bookmarked, so 2 gives true, unlike isShowLocationSearch, which
     * needs exactly 1.
     */
    public boolean isBookmarked() {
        return isBookmarked != 0;
    }

    public int getUserCollectionId() {
        return mUserCollectionId;
    }

    public String getCollectionName() {
        return mCollectionName;
    }

    public String getCollectionTags() {
        return mCollectionTags;
    }

    public int getNumberOfRestaurants() {
        return mNumberOfRestaurant;
    }

    public int getNumberOfBookMarkedRest() {
        return mNumberOfRestBookmarked;
    }

    public String getCollectionType() {
        return mCollectionType;
    }

    public UserCompact getUser() {
        return mUser;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public RestaurantCompact getRestaurant() {
        return restaurant;
    }

    public boolean isWishListRunning() {
        return mWishListRunning;
    }

    public void setWishListRunning(boolean wishListRunning) {
        mWishListRunning = wishListRunning;
    }

    /**
     * Replaces null references with empty strings and fresh objects so getters are non-null before
     * data arrives; mCollectionDescription and appIndexInfoSection stay null.
     */
    public ZCollectionResponse() {
        collectionItems = new ArrayList<>();
        mCollectionTags = "";
        mCollectionName = "";
        mCollectionType = "";
        mUser = new UserCompact();
        imageUrl = "";
        restaurant = new RestaurantCompact();
        mWebViewUrl = "";
        mCollectionTypeForEvents = "";
        mTileSize = "";
        showLocationSearch = 1;
    }

    /**
     * Copies field by field from another response. The no-arg constructor does not run, so unset
     * fields keep their declaration defaults, and shareUrl, gaTitle and appIndexInfoSection are
     * not copied. User, restaurant and item objects are shared, not duplicated; only the container
     * list is new.
     */
    public ZCollectionResponse(ZCollectionResponse zCollectionModal) {
        try {
            // Runs first; a null argument throws here, the Throwable is logged, and every field
            // stays at its declaration default, which leaves collectionItems, mCollectionTags,
            // mUser and the other uninitialised references null.
            setCollectionItems(zCollectionModal.getCollectionItems());
            mUserCollectionId = zCollectionModal.getUserCollectionId();
            mCollectionName = zCollectionModal.getCollectionName();
            mCollectionDescription = zCollectionModal.getCollectionDescription();
            mCollectionTags = zCollectionModal.getCollectionTags();
            mNumberOfRestaurant = zCollectionModal.getNumberOfRestaurants();
            mNumberOfRestBookmarked = zCollectionModal.getNumberOfBookMarkedRest();
            mCollectionType = zCollectionModal.getCollectionType();
            mUser = zCollectionModal.getUser();
            imageUrl = zCollectionModal.getImageUrl();
            restaurant = zCollectionModal.getRestaurant();
            // Goes through isBookmarked, so any non-zero source value becomes 1.
            isBookmarked = zCollectionModal.isBookmarked() ? 1 : 0;
            mWebViewUrl = zCollectionModal.getWebViewUrl();
            mCollectionTypeForEvents = zCollectionModal.getCollectionTypeForEvents();
            mTileSize = zCollectionModal.getTileSize();
            sponsoredImageUrl = zCollectionModal.getSponsoredImageUrl();
            sponsoredImageHeight = zCollectionModal.getSponsoredImageHeight();
            sponsoredImageWidth = zCollectionModal.getSponsoredImageWidth();
            // Only a source value of exactly 1 stays 1; any other value becomes 0.
            showLocationSearch = zCollectionModal.isShowLocationSearch() ? 1 : 0;
        } catch (Throwable t){
            CrashReporter.logException(t);
        }
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return BrandReferralHelper.logCloneFailure(e);
        }
    }

    /**
     * Builds a new list on each call, so adding or removing entries in the result does not change
     * this response; a null wrapper list gives an empty list.
     */
    public ArrayList<ZCollectionItem> getCollectionItems() {
        ArrayList<ZCollectionItem> collectionItemList = new ArrayList<>();

        if (collectionItems != null) {
            for (ZCollectionItem.Container container : collectionItems) {
                collectionItemList.add(container.getCollection());
            }
        }

        return collectionItemList;
    }

    public String getGaTitle() {
        return gaTitle;
    }

    public AppIndexInfo.AppIndexInfoSection getAppIndexInfoSection() {
        return appIndexInfoSection;
    }

    public boolean isShowLocationSearch() {
        return showLocationSearch == 1;
    }

    public void setAppIndexInfoSection(AppIndexInfo.AppIndexInfoSection appIndexInfoSection) {
        this.appIndexInfoSection = appIndexInfoSection;
    }

    public void setCollectionDescription(String collectionDescription) {
        mCollectionDescription = collectionDescription;
    }

    public void setBookmarked(boolean bookmarked) {
        isBookmarked = bookmarked ? 1 : 0;
    }

    /**
     * Fills the same fields as the copy constructor but without a try block, so a null collection
     * throws, and showLocationSearch keeps its current value. isBookmarked is copied as the raw
     * integer, so a value such as 2 stays 2.
     */
    public void setCollection(UserCollection collection) {
        setCollectionItems(collection.getCollectionItems());
        mUserCollectionId = collection.getUserCollectionId();
        mCollectionName = collection.getCollectionName();
        mCollectionDescription = collection.getCollectionDescription();
        mCollectionTags = collection.getCollectionTags();
        mNumberOfRestaurant = collection.getNumberOfRestaurants();
        mNumberOfRestBookmarked = collection.getNumberOfBookMarkedRest();
        mCollectionType = collection.getCollectionType();
        mUser = collection.getUser();
        imageUrl = collection.getImageUrl();
        restaurant = collection.getRestaurant();
        isBookmarked = collection.isBookmarked;
        mWebViewUrl = collection.getWebViewUrl();
        mCollectionTypeForEvents = collection.getCollectionTypeForEvents();
        mTileSize = collection.getTileSize();
        sponsoredImageUrl = collection.getSponsoredImageUrl();
        sponsoredImageHeight = collection.getSponsoredImageHeight();
        sponsoredImageWidth = collection.getSponsoredImageWidth();
    }

    public String getWebViewUrl() {
        return mWebViewUrl;
    }

    public String getCollectionTypeForEvents() {
        return mCollectionTypeForEvents;
    }

    /**
     * Allocates a new wrapper list and a new Container per item; an empty input gives an empty
     * list and a null input throws NullPointerException from the loop.
     */
    public void setCollectionItems(ArrayList<ZCollectionItem> collectionList) {
        collectionItems = new ArrayList<>();
        for (ZCollectionItem zCollectionItem : collectionList) {
            ZCollectionItem.Container zCollectionItemContainer = new ZCollectionItem.Container();
            zCollectionItemContainer.setCollection(zCollectionItem);
            collectionItems.add(zCollectionItemContainer);
        }
    }

    public void setGaTitle(String gaTitle) {
        this.gaTitle = gaTitle;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setUser(UserCompact mUser) {
        this.mUser = mUser;
    }

    public void setCollectionName(String mCollectionName) {
        this.mCollectionName = mCollectionName;
    }

    public void setCollectionTags(String collectionTags) {
        mCollectionTags = collectionTags;
    }

    public void setNumberOfBookMarkedRest(int bookmarkedRest) {
        mNumberOfRestBookmarked = bookmarkedRest;
    }

    public void setShowLocationSearch(boolean showLocationSearch) {
        this.showLocationSearch = showLocationSearch ? 1 : 0;
    }

    /**
     * Wraps a response under "user_collection"; resp starts as a fresh ZCollectionResponse, so
     * getCollectionResponse is non-null until setCollectionResponse stores another value.
     */
    public static class Container implements Serializable {
        @SerializedName("user_collection")
        @Expose
        public ZCollectionResponse resp = new ZCollectionResponse();

        public void Container() {
            resp = new ZCollectionResponse();
        }

        public ZCollectionResponse getCollectionResponse() {
            return resp;
        }

        public void setCollectionResponse(ZCollectionResponse resp) {
            this.resp = resp;
        }
    }

}
