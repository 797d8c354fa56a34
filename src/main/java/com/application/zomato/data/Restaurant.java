/*
 * A Gson-mapped restaurant model that extends RestaurantKitRestaurant with fields for delivery
 * info, recommendations, tips, bookings, collections, moderation and hyperpure data. In the JSON,
 * list items arrive each wrapped in a small Container object under its own key, so the raw fields
 * hold lists of containers. The getters unwrap them into plain lists and the setters wrap plain
 * items back into containers. Collections sit one level deeper, in a CollectionContainer that is
 * created lazily by the collection setters. Many accessors simply forward to superclass getters
 * under other names, and getType gives the RecyclerItem type.
 */
package com.application.zomato.data;

import com.application.zomato.restaurant.Hyperpure;
import com.application.zomato.restaurant.InfinityData;
import com.application.zomato.restaurant.ModerationData;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.library.zomato.ordering.data.ZMenuInfo;
import com.zomato.android.book.models.BookingDetails;
import com.zomato.android.zcommons.recyclerview.RecyclerItem;
import com.zomato.commons.helpers.ListUtils;
import com.zomato.restaurantkit.newRestaurant.SubtitleFormatter;
import com.zomato.restaurantkit.newRestaurant.data.RestaurantBuffetDetails;
import com.zomato.restaurantkit.newRestaurant.data.RestaurantKitRestaurant;
import com.zomato.restaurantkit.newRestaurant.data.StrippedRestaurant;
import com.zomato.zdatakit.restaurantModals.RestaurantCompact;
import com.zomato.zdatakit.restaurantModals.RestaurantLocation;
import com.zomato.zdatakit.restaurantModals.ZCollection;
import com.zomato.zdatakit.userModals.UserRating;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Restaurant extends RestaurantKitRestaurant implements RecyclerItem {

    @Expose
    @SerializedName("infinity_data")
    private InfinityData infinityData;

    /**
     * Read from JSON as an int, and isInfinityAvailable() treats only exactly 1 as true, so a
     * missing key (default 0) or any other number reads as false.
     */
    @Expose
    @SerializedName("is_infinity_dining_available")
    private int isInfinityAvailable;

    /**
     * Starts as an empty ZMenuInfo so getDeliveryInfo is non-null until a parse, setDeliveryInfo
     * or completeRestaurantObject replaces it.
     */
    @Expose
    @SerializedName("delivery_info")
    public ZMenuInfo deliveryInfo = new ZMenuInfo();

    @Expose
    @SerializedName("recommendation")
    public Recommendations recommendations = null;

    /**
     * Each element wraps one RestaurantTip under the "tip" key; getTips and setTips convert
     * between this list and plain tips.
     */
    @Expose
    @SerializedName("tips")
    public ArrayList<RestaurantTip.Container> tipContainers = new ArrayList<>();

    /**
     * Each element wraps one BookingDetails; setListBookingDetails and getListBookingDetails
     * translate to and from plain bookings.
     */
    @Expose
    @SerializedName("upcoming_bookings")
    public ArrayList<BookingDetails.UpcomingBookingContainer> listBookingDetailContainers = new ArrayList<>();

    /**
     * Each element wraps one RamadanTab; setRamadanInfo rebuilds this list in place.
     */
    @Expose
    @SerializedName("ramadan_info")
    public ArrayList<RamadanTab.Container> ramadanTabContainers = new ArrayList<>();

    /**
     * Each element wraps one RestaurantKdf under the "kdf" key.
     */
    @Expose
    @SerializedName("kdfs")
    public ArrayList<RestaurantKdf.Container> kdfContainers = new ArrayList<>();

    /**
     * Holds both the user's own collections and the featured ones; stays null until parsed or
     * until setCollections or setResUserCollectionList creates it.
     */
    @Expose
    @SerializedName("user_collections")
    public CollectionContainer resCollections;

    @Expose
    @SerializedName("moderation_data")
    public ModerationData moderationData;

    @Expose
    @SerializedName("thumb_cropped")
    private String thumbCropped;

    @Expose
    @SerializedName("hyperpure")
    private Hyperpure hyperpure;

    @Expose
    @SerializedName("show_hygiene_tag_in_collection")
    private boolean showHygieneTag;

    public String getThumbCropped() {
        return this.thumbCropped;
    }

    /**
     * Field initializers have already produced the empty lists and default ZMenuInfo; the
     * constructor adds a non-null moderationData.
     */
    public Restaurant() {
        moderationData = new ModerationData();
        moderationData = new ModerationData();
    }

    /**
     * init copies the compact restaurant's state first, and then this class's own fields are
     * reassigned to fresh empty values, so whatever init did, they start empty; recommendations is
     * null and resCollections is not touched.
     */
    public Restaurant(RestaurantCompact restaurantCompact) {
        init(restaurantCompact);
        deliveryInfo = new ZMenuInfo();
        recommendations = null;
        tipContainers = new ArrayList<>();
        listBookingDetailContainers = new ArrayList<>();
        ramadanTabContainers = new ArrayList<>();
        kdfContainers = new ArrayList<>();
        moderationData = new ModerationData();
        moderationData = new ModerationData();
    }

    public boolean isShowHygieneTag() {
        return showHygieneTag;
    }

    public ModerationData getModeratedData() {
        return moderationData;
    }

    /**
     * The superclass merges the inherited fields first; afterwards this object points at the same
     * ZMenuInfo instance as the argument, so a change through either one is visible in both.
     */
    public void completeRestaurantObject(Restaurant restaurant) {
        super.completeRestaurantObject(restaurant);
        this.deliveryInfo = restaurant.getDeliveryInfo();
    }

    /**
     * Builds a separate RestaurantCompact from this object, unlike getRestaurantCompact, which
     * returns this object itself, so edits made through that one land here.
     */
    public RestaurantCompact createRestaurantCompact() {
        return new RestaurantCompact(this);
    }

    public RestaurantCompact getRestaurantCompact() {
        return this;
    }

    public List<RestaurantBuffetDetails> getBuffetDetails() {
        return this.getBuffetDetailsExpanded();
    }

    /**
     * Boxed, but never null, since it is derived from the int comparison.
     */
    public Boolean isInfinityAvailable() {
        return isInfinityAvailable == 1;
    }

    /**
     * Returns the superclass address as is, while getRestaurantAddress below returns the
     * location's verbose locality instead.
     */
    public String getCompleteAddress() {
        return this.getAddress();
    }

    public StrippedRestaurant createStrippedDownRestaurantObject() {
        return new StrippedRestaurant(this);
    }

    /**
     * Raw-typed pass-throughs to the superclass getters of the same base names.
     */
    public List getEstablishmentTypes_2() {
        return super.getEstablishmentTypes();
    }

    public List getTextMenus_2() {
        return super.getTextMenus();
    }

    public List getDailyMenus_2() {
        return super.getDailyMenus();
    }

    public RestaurantLocation getRestaurantLocation() {
        return this.getLocation();
    }

    public String getRestaurantName() {
        return this.getName();
    }

    /**
     * Falls back to an empty string, not null, when there is no location;
     * getMapImageUrlWithoutSize follows the same rule.
     */
    public String getRestaurantAddress() {
        return this.getLocation() != null ? this.getLocation().getLocalityVerbose() : "";
    }

    public String getMapImageUrlWithoutSize() {
        return this.getLocation() != null ? this.getLocation().getMapImageUrlWithoutSize() : "";
    }

    public UserRating getRating() {
        return this.getUserRating();
    }

    public String getThumbImage() {
        return this.getThumbimage();
    }

    public int getResId() {
        return this.getId();
    }

    /**
     * SubtitleFormatter combines the cuisines and the establishment types into one display string.
     */
    public String getCuisinesAndEstablishmentText() {
        return SubtitleFormatter.formatSubtitle(getCuisines(), getEstablishmentTypes());
    }

    /**
     * Returns null both when there is no CollectionContainer and when its featured list is null or
     * empty; otherwise it returns the collections unwrapped in order, so 2 containers give 2
     * collections. Callers must handle null here, unlike getResUserCollectionList.
     */
    public ArrayList<ZCollection> getCollections() {
        if (resCollections == null) {
            return null;
        }
        ArrayList<ZCollection> collectionList = null;
        ArrayList<ZCollection.Container> collectionContainerList = resCollections.getCollections();
        if (ListUtils.isNullOrEmpty(collectionContainerList)) {
            return collectionList;
        }
        collectionList = new ArrayList<>();
        for (ZCollection.Container container : collectionContainerList) {
            collectionList.add(container.getCollection());
        }
        return collectionList;
    }

    /**
     * Never returns null: with no CollectionContainer the result is an empty list, and otherwise
     * each user collection is unwrapped in order into a new list.
     */
    public ArrayList<UserCollection> getResUserCollectionList() {
        ArrayList<UserCollection> collectionList = new ArrayList<>();
        if (resCollections != null) {
            for (UserCollection.Container container : resCollections.getResUserCollections()) {
                collectionList.add(container.getCollection());
            }
        }
        return collectionList;
    }

    /**
     * Wraps each collection in a new container and replaces only the featured list, leaving the
     * user's own collections intact. The two branches differ only in that the second first creates
     * the missing CollectionContainer. mCollections must not be null.
     */
    public void setCollections(ArrayList<ZCollection> mCollections) {

        if (this.resCollections != null) {

            ArrayList<ZCollection.Container> collectionList = new ArrayList<>();
            for (ZCollection collection : mCollections) {
                ZCollection.Container container = new ZCollection.Container();
                container.setCollection(collection);
                collectionList.add(container);
            }
            this.resCollections.setCollections(collectionList);
        } else {
            this.resCollections = new CollectionContainer();
            ArrayList<ZCollection.Container> collectionList = new ArrayList<>();
            for (ZCollection collection : mCollections) {
                ZCollection.Container container = new ZCollection.Container();
                container.setCollection(collection);
                collectionList.add(container);
            }
            this.resCollections.setCollections(collectionList);
        }
    }

    /**
     * Mirrors setCollections for the user's own collections: the featured list is kept, and the
     * CollectionContainer is created first if it is missing.
     */
    public void setResUserCollectionList(ArrayList<UserCollection> resCollUserCollectionList) {
        if (this.resCollections != null) {

            ArrayList<UserCollection.Container> collectionList = new ArrayList<>();
            for (UserCollection collection : resCollUserCollectionList) {
                UserCollection.Container container = new UserCollection.Container();
                container.setRestCollection(collection);
                collectionList.add(container);
            }
            this.resCollections.setResUserCollections(collectionList);
        } else {
            this.resCollections = new CollectionContainer();
            ArrayList<UserCollection.Container> collectionList = new ArrayList<>();
            for (UserCollection collection : resCollUserCollectionList) {
                UserCollection.Container container = new UserCollection.Container();
                container.setRestCollection(collection);
                collectionList.add(container);
            }
            this.resCollections.setResUserCollections(collectionList);
        }
    }

    public Hyperpure getHyperpure() {
        return hyperpure;
    }

    public void setRecommendations(Recommendations recommendations) {
        this.recommendations = recommendations;
    }

    public Recommendations getRecommendations() {
        return this.recommendations;
    }

    public ZMenuInfo getDeliveryInfo() {
        return deliveryInfo;
    }

    public void setDeliveryInfo(ZMenuInfo deliveryInfo) {
        this.deliveryInfo = deliveryInfo;
    }

    public InfinityData getInfinityData() {
        return infinityData;
    }

    /**
     * Recreates the list only if it is null; otherwise the same instance is cleared and refilled,
     * so afterwards it holds exactly the argument's bookings in their order.
     */
    public void setListBookingDetails(ArrayList<BookingDetails> listBookingsDetails) {
        if (listBookingDetailContainers == null) {
            listBookingDetailContainers = new ArrayList<>(listBookingsDetails.size());
        }
        listBookingDetailContainers.clear();
        BookingDetails.UpcomingBookingContainer container;
        for (BookingDetails bookingDetails : listBookingsDetails) {
            container = new BookingDetails.UpcomingBookingContainer();
            container.setBookingDetails(bookingDetails);
            listBookingDetailContainers.add(container);
        }
    }

    /**
     * Builds a new list on each call, so adding to or removing from the result does not change
     * this restaurant.
     */
    public ArrayList<BookingDetails> getListBookingDetails() {
        ArrayList<BookingDetails> bookingDetailsArrayList = new ArrayList<>();
        for (BookingDetails.UpcomingBookingContainer upcomingBookingContainers : listBookingDetailContainers) {
            bookingDetailsArrayList.add(upcomingBookingContainers.getBookingDetails());
        }
        return bookingDetailsArrayList;
    }

    /**
     * A new unwrapped list on each call, in the stored order.
     */
    public ArrayList<RestaurantTip> getTips() {

        ArrayList<RestaurantTip> tipArrayList = new ArrayList<>();
        for (RestaurantTip.Container container : tipContainers) {
            tipArrayList.add(container.getTip());
        }
        return tipArrayList;
    }

    /**
     * Clears the existing list in place before refilling it; tipList must not be null.
     */
    public void setTips(ArrayList<RestaurantTip> tipList) {

        tipContainers.clear();
        RestaurantTip.Container container;
        for (RestaurantTip tip : tipList) {

            container = new RestaurantTip.Container();
            container.setTip(tip);
            tipContainers.add(container);
        }
    }

    /**
     * Clearing comes first, so a null or empty argument leaves the list empty rather than keeping
     * old tabs.
     */
    public void setRamadanInfo(ArrayList<RamadanTab> ramadanTabs) {
        ramadanTabContainers.clear();
        RamadanTab.Container tabContainer;
        if (ramadanTabs != null && ramadanTabs.size() > 0) {
            for (RamadanTab tab : ramadanTabs) {
                tabContainer = new RamadanTab.Container();
                tabContainer.setTab(tab);
                ramadanTabContainers.add(tabContainer);
            }
        }
    }

    /**
     * JSON wrapper that carries one restaurant under the "restaurant" key.
     */
    public static class Container implements Serializable {

        @Expose
        @SerializedName("restaurant")
        public Restaurant restaurant;

        public Restaurant getRestaurant() {
            return restaurant;
        }

        public void setRestaurant(Restaurant restaurant) {
            this.restaurant = restaurant;
        }
    }

    /**
     * The two lists map to "user_collections_me" and "user_collections_featured"; both start
     * empty, but the setters on Restaurant replace them wholesale.
     */
    public static class CollectionContainer implements Serializable {

        @Expose
        @SerializedName("user_collections_me")
        public ArrayList<UserCollection.Container> resUserCollections = new ArrayList<>();

        @Expose
        @SerializedName("user_collections_featured")
        public ArrayList<ZCollection.Container> collections = new ArrayList<>();

        public ArrayList<ZCollection.Container> getCollections() {
            return collections;
        }

        public ArrayList<UserCollection.Container> getResUserCollections() {
            return resUserCollections;
        }

        public void setCollections(ArrayList<ZCollection.Container> collections) {
            this.collections = collections;
        }

        public void setResUserCollections(ArrayList<UserCollection.Container> resUserCollections) {
            this.resUserCollections = resUserCollections;
        }

    }

    /**
     * A fixed constant, so every Restaurant reports the same RecyclerItem type.
     */
    @Override
    public int getType() {
        return 1017;
    }

}
