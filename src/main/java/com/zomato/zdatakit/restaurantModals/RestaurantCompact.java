/*
 * Holds one restaurant's summary data as Gson fills it from the JSON keys named in the
 * @SerializedName annotations, and exposes it through getters and setters. Most server flags
 * arrive as ints: the boolean getters read some as "== 1" and others as "!= 0", and the boolean
 * setters write them back as 1 or 0. Many accessors reach into the nested location, wishlistuser
 * and userRating objects, so those references must be set before such calls. The no-arg
 * constructor fills them with empty instances, and init copies another instance field by field,
 * sharing its nested objects. Container and OuterContainer unwrap a "restaurants" array whose
 * entries each wrap one object under "restaurant".
 */
package com.zomato.zdatakit.restaurantModals;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.commons.helpers.ListUtils;
import com.zomato.commons.helpers.Strings;
import com.zomato.ui.atomiclib.data.TagData;
import com.zomato.ui.atomiclib.data.button.ButtonData;
import com.zomato.ui.atomiclib.data.button.CircularIconData;
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData;
import com.zomato.ui.lib.data.NoteData;
import com.zomato.zdatakit.common.AppIndexInfo;
import com.zomato.zdatakit.userModals.UserRating;
import com.zomato.zdatakit.userModals.Wishlistuser;
import com.zomato.zdatakit.utils.AppIntentUtils;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

public class RestaurantCompact implements Serializable {

    /**
     * Plain string identifiers kept as public constants; no method in this class reads them.
     */
    public static final String SHAWMAN = "SHAWMAN";
    public static final String REZBOOK = "REZBOOK";
    public static final String MOBIKON = "MOBIKON";
    public static final String DIMMI = "DIMMI";
    public static final String OTHER = "OTHER";
    public static final String OPENTABLE = "OPENTABLE";
    public static final String BOOKATABLE = "BOOKATABLE";
    public static final String RESDIARY = "RESDIARY";
    public static final String OPENTABLE_COM = "OPENTABLE_COM";
    public static final String ZOMATO_BOOK = "ZOMATO_BOOK";

    /**
     * These two carry no Gson annotations and are set only through setDimmiRes and
     * setZomatoBookRes; init leaves them out, so a copy starts with both false.
     */
    public boolean isDimmiRes;
    public boolean isZomatoBookRes;

    /**
     * Button list read and written only through getActions and setActions.
     */
    @Expose
    @SerializedName("actions")
    private List<ButtonData> actions;

    /**
     * Deprecated breakfast cost value; the no-arg constructor sets it to 0, and init copies it
     * through getCftBreakfast.
     */
    @SerializedName("average_cost_for_two_breakfast")
    @Expose
    @Deprecated
    public double cftBreakfast = 0;

    @SerializedName("average_cost_for_two_lunch")
    @Expose
    @Deprecated
    public double cftLunch = 0;

    //Flag to denote if the restaurant is delivering anything currently
    @SerializedName("is_delivering_now")
    @Expose
    public int isDeliveringNow = 0;

    /**
     * Read with "!= 0" in isDineKitchenOpenRightNow, so any nonzero value, not only 1, counts as
     * open.
     */
    @SerializedName("is_dine_kitchen_open_now")
    @Expose
    public int isDineKitchenOpenNow = 0;

    //Field telling whether this restaurant supports delivery or not
    @SerializedName("has_online_delivery")
    @Expose
    public int hasOnlineDelivery;

    /**
     * Plain int copied by init through getCountryISDCode; no accessor interprets it.
     */
    @SerializedName("country_isd_code")
    @Expose
    public int countryISDCode;

    /**
     * Read with "!= 0" by isHasMyReview, while setHasMyReview always writes exactly 1 or 0.
     */
    @SerializedName("has_my_review")
    @Expose
    public int hasMyReview;

    /**
     * Has a getter but no setter, and init does not copy it, so only Gson fills it.
     */
    @SerializedName("store_type")
    @Expose
    private String storeType;

    /**
     * The JSON key says takeaway while the Java names say pickup; canOrder needs this to be 1
     * together with isPickupAvailable for the pickup branch.
     */
    @SerializedName("has_takeaway")
    @Expose
    public int hasPickup = 0;

    @SerializedName("takeaway_object")
    @Expose
    public PickupAddress pickupAddress;

    @SerializedName("is_takeaway_available")
    @Expose
    public int isPickupAvailable = 0;

    /**
     * When this is 1, the delivery flag alone no longer makes canOrder true.
     */
    @SerializedName("is_takeaway_flow")
    @Expose
    public int isPickupFlow = 0;

    /**
     * Provider string copied by init; no method here compares it with the provider constants
     * above.
     */
    @SerializedName("mezzo_provider")
    @Expose
    public String mezzoProvider;

    @SerializedName("mezzo_support")
    @Expose
    public int mezzoSupport = 0;

    @SerializedName("medio_support")
    @Expose
    public int medioSupport = 0;

    /**
     * Read and written through getSubzoneId and setSubzoneId despite the underscore name.
     */
    @SerializedName("subzone_id")
    @Expose
    public int subzone_id = 0;

    @SerializedName("runnr_text")
    @Expose
    private String runnrText;

    @SerializedName("treats_text")
    @Expose
    private String treatsText;

    @SerializedName("my_review_id")
    @Expose
    public String myReviewId;

    @SerializedName("average_delivery_time_display")
    @Expose
    private String averageDeliveryTimeDisplay;

    @SerializedName("min_order_display")
    @Expose
    private String minOrderDisplay;

    @SerializedName("payment_display")
    @Expose
    private String paymentDisplay;

    @SerializedName("payment_info_display_string")
    @Expose
    private String paymentInfoDisplayString;

    /**
     * Has a getter but no setter; init copies it through getBookformUrl.
     */
    @SerializedName("book_form_web_view_url")
    @Expose
    private String bookformUrl;

    /**
     * Several accessors below (setAddress, getCityId, getCity, getCountryID, setLatitude,
     * setLongitude) dereference this without a null check, so it must be non-null before they run.
     * getLocality, getAddress and getLatitude instead fall back to "" or 0 when it is null.
     */
    @SerializedName("location")
    @Expose
    public RestaurantLocation location;

    /**
     * isUserFavourite, isUserBeenThere, setUserFavourite and the rating_user accessors dereference
     * this directly, while isUserWishlist, setWishlistFlag and setUserBeenthereFlag check it for
     * null first.
     */
    @SerializedName("user")
    @Expose
    public Wishlistuser wishlistuser;

    /**
     * The editor-rating accessors read and write its public fields directly, so a null reference
     * makes each of them fail.
     */
    @SerializedName("user_rating")
    @Expose
    public UserRating userRating;

    @SerializedName("app_indexing_info")
    @Expose
    public AppIndexInfo appIndexInfo;

    @SerializedName("name")
    @Expose
    public String name;

    public boolean isWishlistRunning;

    /**
     * Holds one or more numbers separated by ':' characters; getPhoneList splits it and keeps at
     * most three.
     */
    @SerializedName("mobile_phone")
    @Expose
    public String phone;

    @SerializedName("mobile_phone_display")
    @Expose
    public String phoneDisplay;

    /**
     * Same ':'-separated format as phone, split by getPhoneDialerList.
     */
    @SerializedName("mobile_phone_dialer_display")
    @Expose
    public String phoneDialerDisplay;

    @SerializedName("featured_image")
    @Expose
    public String featuredImage;

    @SerializedName("obp_url")
    @Expose
    public String obpImage;

    @SerializedName("thumb")
    @Expose
    public String thumbimage;

    /**
     * A boxed Float, so it stays null when the JSON has no thumb_aspect_ratio; callers must handle
     * null before unboxing.
     */
    @SerializedName("thumb_aspect_ratio")
    @Expose
    private Float aspectRatio;

    /**
     * isCurrencySuffix compares this against the exact string "suffix".
     */
    @SerializedName("currency_affix")
    @Expose
    public String currencyAffix;

    @SerializedName("cuisines")
    @Expose
    public String cuisines;

    @SerializedName("currency")
    @Expose
    public String currency;

    /**
     * Deprecated cost value with getCft and setCft; a missing JSON key leaves the constructor's 0.
     */
    @SerializedName("average_cost_for_two")
    @Expose
    @Deprecated
    public double cft;

    @SerializedName("vendor_id")
    @Expose
    public int vendorId;

    /**
     * Int flag read with "== 1"; its boolean setter writes 1 or 0 through an if/else.
     */
    @SerializedName("can_apply_promo_on_cash")
    @Expose
    public int enablePromosForVendorCOD;

    @SerializedName("image_menu_flag")
    @Expose
    public int hasImageMenu;

    /**
     * Has both an int and a boolean setter; isTempClosedFlag treats only 1 as true, so a raw value
     * such as 2 set through the int setter reads as false.
     */
    @SerializedName("temp_closed_flag")
    @Expose
    public int tempClosedFlag;

    @SerializedName("is_permanently_closed")
    @Expose
    public int permanentlyClosedFlag;

    @SerializedName("opening_soon_flag")
    @Expose
    public int openingSoon;

    @SerializedName("uber_deeplink_info")
    @Expose
    public UberDeeplinkInfo uberDeeplinkInfo;

    @SerializedName("o2_featured_image")
    @Expose
    private String O2FeaturedImage;

    @SerializedName("chain_id")
    @Expose
    public int chainID;

    /**
     * Only the value 1 makes isBookingFormWebView return true.
     */
    @SerializedName("is_book_form_web_view")
    @Expose
    private int bookFormWebViewValue;

    @SerializedName("is_boosted_ad")
    @Expose
    private boolean isBoostedAd;

    @SerializedName("download_buttons")
    @Expose
    private List<ButtonData> downloadButtonData;

    @SerializedName("loyalty_image")
    @Expose
    private String loyaltyImage;

    @SerializedName("rating_snippets")
    @Expose
    private List<RatingSnippetItemData> ratingSnippetItemDataList;

    /**
     * Passed, together with the caller's duid and coords, to AppIntentUtils.buildParamsMap by
     * getAdsJumboPayload; init shares the same list reference with the source object.
     */
    @SerializedName("ads_meta_data")
    @Expose
    private ArrayList<KeyValue> adsMetaDeta;

    @SerializedName("right_icon")
    @Expose
    private CircularIconData rightIconData;

    /**
     * Read only through the three loyalty getters, each of which returns null when this or its
     * title is null.
     */
    @SerializedName("loyalty_object")
    @Expose
    private RestaurantLoyaltyObject loyaltyObject;

    /**
     * The JSON key counts wishlisters; the no-arg constructor and the field initializer both start
     * it at 0.
     */
    @SerializedName("wishlisters_count")
    @Expose
    private int bookmarkCount = 0;

    @SerializedName("bottom_tags")
    @Expose
    private List<TagData> tagsList;

    /**
     * Starts as "" so getExclusiveZomatoText returns "" rather than null when the JSON has no such
     * key.
     */
    @SerializedName("exclusive_zomato_text")
    @Expose
    private String exclusiveZomatoText = "";

    //Show ratings or not
    public boolean showRating = true;

    /**
     * Not annotated for Gson and not copied by init; set through setResType.
     */
    public String resType;

    @Expose
    @SerializedName("max_weight_allowed_display")
    private String maxWeightDisplay;

    /**
     * Note data read and written through getUserNote and setUserNote, and copied by init.
     */
    @SerializedName("note")
    @Expose
    private NoteData userNote;

    /**
     * Has a getter but no setter, and init does not copy it.
     */
    @SerializedName("fssai_details")
    @Expose
    private com.zomato.ui.lib.organisms.snippets.accordion.type1.Footer fssaiDetails;

    /**
     * Identifier copied first by init; setId can overwrite it.
     */
    @SerializedName("id")
    @Expose
    public int id;

    /**
     * Gson calls a no-arg constructor when one exists, so fields missing from the JSON keep these
     * values. Strings start as "" and the nested objects as empty instances, which lets the
     * accessors that dereference location, wishlistuser and userRating work on a fresh object.
     */
    @SuppressWarnings("WeakerAccess")
    public RestaurantCompact() {
        name = "";
        location = new RestaurantLocation();
        wishlistuser = new Wishlistuser();
        userRating = new UserRating();
        appIndexInfo = new AppIndexInfo();
        phone = "";
        phoneDisplay = "";
        phoneDialerDisplay = "";
        featuredImage = "";
        obpImage = "";
        thumbimage = "";
        currencyAffix = "";
        cuisines = "";
        currency = "";
        cft = 0;
        cftLunch = 0;
        cftBreakfast = 0;
        vendorId = 0;
        enablePromosForVendorCOD = 0;
        hasImageMenu = 0;
        tempClosedFlag = 0;
        permanentlyClosedFlag = 0;
        openingSoon = 0;
        uberDeeplinkInfo = new UberDeeplinkInfo();
        O2FeaturedImage = "";
        chainID = 0;
        bookFormWebViewValue = 0;
        isBoostedAd = false;
        adsMetaDeta = new ArrayList<>();
        loyaltyImage = "";
        bookmarkCount = 0;
    }

    //Copy Constructor
    public RestaurantCompact(RestaurantCompact rest) {
        init(rest);
    }

    /**
     * Only id, name and location are set; wishlistuser and userRating stay null here, so the
     * wishlist and rating accessors that dereference them need setWishlistuser or setUserRating
     * first.
     */
    @SuppressWarnings("unused")
    public RestaurantCompact(int id, String name, RestaurantLocation loc) {
        this.id = id;
        this.name = name;
        location = loc;
    }

    public int getId() {
        return id;
    }

    /**
     * Never returns null: a null name reads as "".
     */
    public String getName() {
        return name == null ? "" : name;
    }

    //---------------------------------------------------------------------------------------------
    //Data Overrides
    //---------------------------------------------------------------------------------------------
    @Override
    public String toString() {
        // Gives the restaurant name (or "") wherever the object is turned into a string.
        return getName();
    }

    /**
     * A shallow copy: getLocation, getUserRating and the direct field reads hand back the source's
     * references, so both objects then share one location, wishlistuser, userRating, appIndexInfo
     * and ads list. For example, a later setLocality on either object changes the locality both
     * return. Fields not assigned here keep their field-initializer values or Java defaults. A
     * null name in the source arrives as "" because getName is used.
     */
    public void init(RestaurantCompact rest) {
        id = rest.getId();
        name = rest.getName();
        location = rest.getLocation();
        wishlistuser = rest.wishlistuser;
        userRating = rest.getUserRating();
        appIndexInfo = rest.appIndexInfo;
        phone = rest.getPhone();
        phoneDisplay = rest.getPhoneDisplay();
        phoneDialerDisplay = rest.getPhoneDialerDisplay();
        featuredImage = rest.getFeaturedImage();
        obpImage = rest.getObpUrl();
        thumbimage = rest.getThumbimage();
        aspectRatio = rest.getAspectRatio();
        currencyAffix = rest.getCurrencyAffix();
        cuisines = rest.getCuisines();
        currency = rest.getCurrency();
        cft = rest.getCft();
        cftLunch = rest.getCftLunch();
        cftBreakfast = rest.getCftBreakfast();
        vendorId = rest.getVendorId();
        enablePromosForVendorCOD = rest.enablePromosForVendorCOD;
        hasImageMenu = rest.hasImageMenu;
        tempClosedFlag = rest.getTempClosedFlag();
        permanentlyClosedFlag = rest.permanentlyClosedFlag;
        openingSoon = rest.openingSoon;
        uberDeeplinkInfo = rest.getUberDeeplinkInfo();
        O2FeaturedImage = rest.getO2FeaturedImage();
        chainID = rest.getChainID();
        bookFormWebViewValue = rest.bookFormWebViewValue;
        isBoostedAd = rest.isBoostedAd();
        adsMetaDeta = rest.getAdsMetaDeta();
        isDeliveringNow = rest.isDeliveringNow;
        hasOnlineDelivery = rest.hasOnlineDelivery;
        countryISDCode = rest.getCountryISDCode();
        hasMyReview = rest.hasMyReview;
        mezzoProvider = rest.getMezzoProvider();
        medioSupport = rest.medioSupport;
        mezzoSupport = rest.mezzoSupport;
        subzone_id = rest.getSubzoneId();
        runnrText = rest.getRunnrText();
        treatsText = rest.getTreatsText();
        myReviewId = rest.getMyReviewId();
        averageDeliveryTimeDisplay = rest.averageDeliveryTimeDisplay;
        minOrderDisplay = rest.getMinOrderDisplay();
        paymentDisplay = rest.getPaymentDisplay();
        paymentInfoDisplayString = rest.getPaymentInfoDisplayString();
        bookformUrl = rest.getBookformUrl();
        isWishlistRunning = rest.isWishlistRunning();
        showRating = rest.isShowRating();
        ratingSnippetItemDataList = rest.getRatingSnippetItemDataList();
        userNote = rest.getUserNote();
    }

    /**
     * Builds a fresh default-locale formatter on each call. When it is a DecimalFormat, at least
     * one fraction digit is forced, so 4 formats as "4.0" and 3.75 as "3.75" in a locale using
     * '.', or "4,0" where ',' is the decimal separator.
     */
    public static NumberFormat getRatingNumberFormat() {
        NumberFormat nf = NumberFormat.getInstance();
        if (nf instanceof DecimalFormat) { // fail-safe
            DecimalFormat df = (DecimalFormat) nf;
            df.setDecimalSeparatorAlwaysShown(true);
            df.setMinimumFractionDigits(1);
        }

        return nf;
    }

    //Container Class
    public static class Container implements Serializable {
        @SerializedName("restaurant")
        @Expose
        public RestaurantCompact rest;

        public Container() {
            rest = new RestaurantCompact();
        }

        public RestaurantCompact getRestaurant() {
            return rest;
        }

        public void setRestaurant(RestaurantCompact rest) {
            this.rest = rest;
        }
    }

    /**
     * Maps the JSON key "restaurants" to a list of Container wrappers, starting with an empty
     * list.
     */
    public static class OuterContainer implements Serializable {
        @SerializedName("restaurants")
        @Expose
        public ArrayList<Container> restaurantsContainerArray;

        public OuterContainer() {
            restaurantsContainerArray = new ArrayList<>(0);
        }

        /**
         * Returns the wrapped restaurant objects themselves, in the list's order, not copies. An
         * empty container list gives an empty result; null is returned only when the list field
         * itself is null.
         */
        public ArrayList<RestaurantCompact> getRestaurants() {
            if (restaurantsContainerArray != null) {
                ArrayList<RestaurantCompact> restaurantArray = new ArrayList<>();
                for (Container cont : restaurantsContainerArray) {
                    RestaurantCompact res = new RestaurantCompact();
                    res = cont.getRestaurant();
                    restaurantArray.add(res);
                }
                return restaurantArray;
            }
            return null;
        }
    }

    public boolean isBoostedAd() {
        return isBoostedAd;
    }

    /**
     * Delegates entirely to AppIntentUtils.buildParamsMap with this object's ad metadata list.
     */
    public Map<String, String> getAdsJumboPayload(String duid, String coords) {
        return AppIntentUtils.buildParamsMap(duid, coords, adsMetaDeta);
    }

    public ArrayList<KeyValue> getAdsMetaDeta() {
        return adsMetaDeta;

    }

    public void setAdsMetaDeta(ArrayList<KeyValue> adsMetaDeta) {
        this.adsMetaDeta = adsMetaDeta;
    }

    public boolean isBookingFormWebView() {
        return bookFormWebViewValue == 1;
    }

    /**
     * Despite its name this returns canOrder, which also counts pickup. Example: isDeliveringNow
     * 0, hasPickup 1 and isPickupAvailable 1 give true here; isDeliveringRightNow reads the raw
     * delivery flag.
     */
    public boolean isDeliveringNow() {
        return canOrder();
    }

    /**
     * Any nonzero value counts, unlike the "== 1" checks used by most other flags.
     */
    public boolean isDeliveringRightNow() {
        return isDeliveringNow != 0;
    }

    // Flag denoting if Dine order flow can be requested right now
    public boolean isDineKitchenOpenRightNow() {
        return isDineKitchenOpenNow != 0;
    }

    /**
     * Only the value 1 counts here and in the two pickup getters below.
     */
    public boolean getHasPickup() {
        return hasPickup == 1;
    }

    public boolean getIsPickupAvailable() {
        return isPickupAvailable == 1;
    }

    public boolean getIsPickupFlow() {
        return isPickupFlow == 1;
    }

    public boolean isMezzoSupport() {
        return mezzoSupport == 1;
    }

    public boolean isMedioSupport() {
        return medioSupport == 1;
    }

    public boolean isHasImageMenu() {
        return hasImageMenu == 1;
    }

    public boolean isTempClosedFlag() {
        return tempClosedFlag == 1;
    }

    public boolean isPermanentlyClosedFlag() {
        return permanentlyClosedFlag == 1;
    }

    /**
     * Dereferences wishlistuser without the null check that isUserWishlist performs.
     */
    public boolean isUserFavourite() {
        return wishlistuser.isUserFavourite();
    }

    public boolean isWishlistRunning() {
        return isWishlistRunning;
    }

    public void setWishlistRunning(boolean wishlistRunning) {
        isWishlistRunning = wishlistRunning;
    }

    public boolean isUserWishlist() {
        return wishlistuser != null && wishlistuser.isUserWishlist();
    }

    public boolean isUserBeenThere() {
        return wishlistuser.isUserBeenThere();
    }

    /**
     * Checks if the restaurant supports online delivery.
     *
     * @return True if restaurant lets you order online, false otherwise
     */
    public boolean isHasOnlineDelivery() {
        return hasOnlineDelivery == 1;
    }

    /**
     * Any nonzero value reads as true, so a server value of 2 still counts as having a review.
     */
    public boolean isHasMyReview() {
        return hasMyReview != 0;
    }

    public void setHasMyReview(boolean hasMyReview) {
        this.hasMyReview = hasMyReview ? 1 : 0;
    }

    //Whether promos can be applied on cash payments
    public boolean isEnablePromosForVendorCOD() {
        return enablePromosForVendorCOD == 1;
    }

    public boolean isDimmiRes() {
        return isDimmiRes;
    }

    public void setDimmiRes(boolean dimmiRes) {
        isDimmiRes = dimmiRes;
    }

    public boolean isOpeningSoon() {
        return openingSoon == 1;
    }

    public void setOpeningSoon(boolean openingSoon) {
        this.openingSoon = openingSoon ? 1 : 0;
    }

    public boolean isZomatoBookRes() {
        return isZomatoBookRes;
    }

    public void setZomatoBookRes(boolean zomatoBookRes) {
        isZomatoBookRes = zomatoBookRes;
    }

    public CircularIconData getRightIconData() {
        return rightIconData;
    }

    public void setRightIconData(CircularIconData rightIconData) {
        this.rightIconData = rightIconData;
    }

    public List<ButtonData> getDownloadButtonData() {
        return downloadButtonData;
    }

    public List<ButtonData> getActions() {
        return actions;
    }

    public NoteData getUserNote() {
        return userNote;
    }

    public com.zomato.ui.lib.organisms.snippets.accordion.type1.Footer getFssaiDetails() {
        return fssaiDetails;
    }

    public void setUserNote(NoteData note) {
        userNote = note;
    }

    public void setAppIndexInfo(AppIndexInfo appIndexInfo) {
        this.appIndexInfo = appIndexInfo;
    }

    public void setTagsList(List<TagData> tagsList) {
        this.tagsList = tagsList;
    }

    public UberDeeplinkInfo getUberDeeplinkInfo() {
        return uberDeeplinkInfo;
    }

    public void setUberDeeplinkInfo(UberDeeplinkInfo uberDeeplinkInfo) {
        this.uberDeeplinkInfo = uberDeeplinkInfo;
    }

    public List<TagData> getTagsList() {
        return tagsList;
    }

    public PickupAddress getPickupAddress() {
        return pickupAddress;
    }

    public void setPickupAddress(PickupAddress pickupAddress) {
        this.pickupAddress = pickupAddress;
    }

    public void setActions(List<ButtonData> actions) {
        this.actions = actions;
    }

    public void setDownloadButtonData(List<ButtonData> downloadButtonData) {
        this.downloadButtonData = downloadButtonData;
    }

    /**
     * Any string other than exactly "false" sets the favourite flag, so "False" or "0" also mean
     * true; uf must be non-null since equals is called on it.
     */
    public void setUserFavourite(String uf) {
        wishlistuser.setUserFavorite(!uf.equals("false"));
    }

    public void setWishlistFlag(boolean wishlistFlag) {
        if (wishlistuser != null) {
            wishlistuser.setUserWishlist(wishlistFlag);
        }
    }

    public void setWishlistuser(Wishlistuser wishlistuser) {
        this.wishlistuser = wishlistuser;
    }

    public void setUserBeenThere(boolean userBeenThereFlag) {
        // Routes through the string form so both setters share one null check on wishlistuser.
        setUserBeenthereFlag(userBeenThereFlag ? "true" : "false");
    }

    /**
     * Does nothing when wishlistuser is null; any non-null string other than "false" sets the flag
     * to true.
     */
    public void setUserBeenthereFlag(String userBeenThere) {
        if (wishlistuser != null) {
            wishlistuser.setUserBeenThere(!userBeenThere.equals("false"));
        }
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPhoneDisplay(String phoneDisplay) {
        this.phoneDisplay = phoneDisplay;
    }

    public String getPhoneDisplay() {
        return phoneDisplay;
    }

    public String getPhoneDialerDisplay() {
        return phoneDialerDisplay;
    }

    public void setPhoneDialerDisplay(String phoneDialerDisplay) {
        this.phoneDialerDisplay = phoneDialerDisplay;
    }

    /**
     * get list of phones as array
     *
     * @return list of phones
     */
    public List<String> getPhoneList() {
        // StringTokenizer skips empty pieces, so "111:222::333:444" yields 111, 222, 333, 444; the
        // count limit then keeps only 111, 222 and 333. A null or ":"-only phone gives an empty
        // list. Tokens are not trimmed here.
        String delims = ":";
        StringTokenizer st = new StringTokenizer(phone == null ? "" : phone, delims);
        if (st.hasMoreTokens()) {
            int count = st.countTokens();
            List<String> phoneList = new ArrayList<>(3);
            for (int i = 0; i < count && i < 3; i++) {
                phoneList.add(st.nextToken());
            }
            return phoneList;
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * get list of phones in dailer as array
     *
     * @return list of phones in dialer
     */
    public List<String> getPhoneDialerList() {
        // Same splitting and three-entry cap as getPhoneList, applied to phoneDialerDisplay, with
        // a null field giving an empty list.
        if (phoneDialerDisplay == null) {
            return new ArrayList<>();
        }
        String delims = ":";
        StringTokenizer st = new StringTokenizer(phoneDialerDisplay, delims);
        if (st.hasMoreTokens()) {
            int count = st.countTokens();
            List<String> phoneList = new ArrayList<>(3);
            for (int i = 0; i < count && i < 3; i++) {
                phoneList.add(st.nextToken());
            }
            return phoneList;
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * Joins the phone list into one comma separated string
     *
     * @return comma separated phones
     */
    public String getCuratedPhoneList() {
        // Each non-empty entry is trimmed and followed by ", ", then the trailing space is trimmed
        // and the last character, the comma, is cut. Example: ["111", " 222"] builds "111, 222, ",
        // trims to "111, 222," and returns "111, 222". Tokens from getPhoneList are never empty,
        // so a non-empty list always appends at least one ", " and the substring length cannot go
        // negative.
        List<String> phoneList = getPhoneList();
        StringBuilder sb = new StringBuilder();
        if (ListUtils.isNullOrEmpty(phoneList)) {
            return sb.toString();
        }
        int size = phoneList.size();
        for (int i = 0; i < size; i++) {
            String phone = phoneList.get(i);
            if (!TextUtils.isEmpty(phone)) {
                sb.append(phone.trim()).append(", ");
            }
        }

        String concatPhone = sb.toString().trim();
        return concatPhone.substring(0, concatPhone.length() - 1);
    }

    //---------------------------------------------------------------------------------------------
    //Location
    //---------------------------------------------------------------------------------------------
    public RestaurantLocation getLocation() {
        return location;
    }

    public void setLocation(RestaurantLocation location) {
        this.location = location;
    }

    /**
     * Falls back to "" when location is null and runs the stored value through Strings.htmlToText.
     */
    public String getLocality() {
        return location == null ? "" : Strings.htmlToText(location.getLocality());
    }

    public String getLocalityVerbose() {
        return location == null ? "" : Strings.htmlToText(location.getLocalityVerbose());
    }

    public int getSubzoneId() {
        return subzone_id;
    }

    /**
     * Returns 0 when location is null or the stored string is empty; a non-numeric string throws
     * NumberFormatException because parseDouble is not wrapped in a catch. getLongitude below
     * behaves the same way.
     */
    public double getLatitude() {
        if (location != null && !TextUtils.isEmpty(location.getLatitude())) {
            return Double.parseDouble(location.getLatitude());
        } else {
            return 0;
        }
    }

    public double getLongitude() {
        if (location != null && !TextUtils.isEmpty(location.getLongitude())) {
            return Double.parseDouble(location.getLongitude());
        } else {
            return 0;
        }
    }

    //---------------------------------------------------------------------------------------------
    //User Rating
    //---------------------------------------------------------------------------------------------
    public double getRating_user() {
        // Checks wishlistuser for null but calls isEmpty on its rating string, so that string must
        // be non-null; an empty string gives 0.
        return wishlistuser != null && !wishlistuser.getRating().isEmpty() ? Double.valueOf(wishlistuser.getRating()) : 0;
    }

    public void setRating_user(double rating_user) {
        // Stores the rating as text, so 4 becomes "4.0", which getRating_user parses back to 4.0.
        wishlistuser.setRating(String.valueOf(rating_user));
    }

    public String getRatingColor_user() {
        return wishlistuser.getRatingColor();
    }

    public void setRatingColor_user(String ratingColor) {
        wishlistuser.setRatingColor(ratingColor);
    }

    //---------------------------------------------------------------------------------------------
    //Editor Rating
    //---------------------------------------------------------------------------------------------
    public double getRatingEditorOverall() {
        // Empty or null aggregateRating gives 0, and a non-numeric value such as "abc" is caught,
        // printed and also gives 0; userRating itself must be non-null.
        try {
            if (userRating.aggregateRating != null && !userRating.aggregateRating.isEmpty()) {
                return Double.valueOf(userRating.aggregateRating);
            }
        } catch (NumberFormatException nfe) {
            nfe.printStackTrace();
        }
        return 0;
    }

    public void setRatingEditorOverall(double overall) {
        userRating.aggregateRating = String.valueOf(overall);
    }

    /**
     * @return Editor's Rating Text eg, Excellent, Very Good etc
     */
    public String getRatingText() {
        return userRating.ratingText;
    }

    public void setRatingText(String ratingText) {
        userRating.ratingText = ratingText;
    }

    /**
     * @return Editor's Rating Color
     */
    public String getRatingColor() {
        return userRating.ratingColor;
    }

    public void setRatingColor(String ratingColor) {
        userRating.ratingColor = ratingColor;
    }

    /**
     * @return Editor's Rating Votes to get an idea of number of people who rated
     */
    public int getRatingVotes() {
        // Null or empty votes give 0; a value that Integer.valueOf cannot parse, such as "1,234",
        // throws because nothing catches it here.
        if (userRating.votes == null || userRating.votes.isEmpty()) {
            return 0;
        } else {
            return Integer.valueOf(userRating.votes);
        }
    }

    public void setRatingVotes(int votes) {
        userRating.votes = String.valueOf(votes);
    }

    public void setUserRating(UserRating userRating) {
        this.userRating = userRating;
    }

    /**
     * Any rating of 0 or below, including the 0 returned for unparsable text, shows "-". Otherwise
     * the rating number format is used, so 3.5 shows "3.5" and 4 shows "4.0" where '.' is the
     * decimal separator.
     */
    public String getUserVisibleRating() {
        double editorRating = getRatingEditorOverall();
        return editorRating > 0 ? getRatingNumberFormat().format(editorRating) : "-";
    }

    public UserRating getUserRating() {
        return userRating;
    }

    //---------------------------------------------------------------------------------------------
    //CFT
    //---------------------------------------------------------------------------------------------
    @Deprecated
    public double getCft() {
        return cft;
    }

    @Deprecated
    public void setCft(double cost) {
        cft = cost;
    }

    @Deprecated
    public double getCftLunch() {
        return cftLunch;
    }

    @Deprecated
    public void setCftLunch(double costLunch) {
        cftLunch = costLunch;
    }

    @Deprecated
    public double getCftBreakfast() {
        return cftBreakfast;
    }

    //---------------------------------------------------------------------------------------------
    //Currency
    //---------------------------------------------------------------------------------------------
    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String crr) {
        currency = crr;
    }

    public String getCurrencyAffix() {
        return currencyAffix;
    }

    public void setCurrencyAffix(String s) {
        currencyAffix = s;
    }

    /**
     * Case-sensitive; null or any value other than "suffix" returns false.
     */
    public boolean isCurrencySuffix() {
        return (getCurrencyAffix() != null) && (getCurrencyAffix().equals("suffix"));
    }

    //---------------------------------------------------------------------------------------------
    //Images
    //---------------------------------------------------------------------------------------------
    public String getFeaturedImage() {
        return featuredImage;
    }

    public void setFeaturedImage(String fi) {
        featuredImage = fi;
    }

    public String getObpUrl() {
        return obpImage;
    }

    public void setObpUrl(String s) {
        obpImage = s;
    }

    public String getThumbimage() {
        return thumbimage;
    }

    public void setThumbimage(String url) {
        thumbimage = url;
    }

    public Float getAspectRatio() {
        return aspectRatio;
    }

    public void setAspectRatio(Float s) {
        aspectRatio = s;
    }

    public String getAverageDeliveryTimeDisplay() {
        return averageDeliveryTimeDisplay;
    }

    public void setAverageDeliveryTimeDisplay(String deliveryTime) {
        averageDeliveryTimeDisplay = deliveryTime;
    }

    public String getMinOrderDisplay() {
        return minOrderDisplay;
    }

    public void setMinOrderDisplay(String minOrderDisplay) {
        this.minOrderDisplay = minOrderDisplay;
    }

    public String getPaymentDisplay() {
        return paymentDisplay;
    }

    public void setPaymentDisplay(String paymentDisplay) {
        this.paymentDisplay = paymentDisplay;
    }

    public String getPaymentInfoDisplayString() {
        return paymentInfoDisplayString;
    }

    public void setPaymentInfoDisplayString(String paymentInfoDisplayString) {
        this.paymentInfoDisplayString = paymentInfoDisplayString;
    }

    public String getBookformUrl() {
        return bookformUrl;
    }

    public String getCuisines() {
        return cuisines;
    }

    public void setCuisines(String br) {
        cuisines = br;
    }

    /**
     * Unlike setLocality, this dereferences location with no null check.
     */
    public void setAddress(String address) {
        location.setAddress(address);
    }

    /**
     * Null location gives ""; otherwise the stored address passes through Strings.htmlToText like
     * the locality getters.
     */
    public String getAddress() {
        return location == null ? "" : Strings.htmlToText(location.getAddress());
    }

    /**
     * This, getCityId, getCity, getCountryID and setCountryID all require a non-null location.
     */
    public void setCityId(int ID) {
        location.setCityId(ID);
    }

    public int getCityId() {
        return location.getCityId();
    }

    public String getCity() {
        return location.getCity();
    }

    public int getCountryID() {
        return location.getCountryID();
    }

    public void setCountryID(int ID) {
        location.setCountryID(ID);
    }

    public int getVendorId() {
        return vendorId;
    }

    public void setVendorId(int vendorId) {
        this.vendorId = vendorId;
    }

    public String getMezzoProvider() {
        return mezzoProvider;
    }

    public void setMezzoProvider(String mezzoProvider) {
        this.mezzoProvider = mezzoProvider;
    }

    public int getTempClosedFlag() {
        return tempClosedFlag;
    }

    public void setTempClosedFlag(int tmpclsdFlag) {
        tempClosedFlag = tmpclsdFlag;
    }

    /**
     * Boolean overload of the int setter above, writing 1 or 0.
     */
    public void setTempClosedFlag(boolean flag) {
        tempClosedFlag = flag ? 1 : 0;
    }

    public void setPermanentlyClosedFlag(boolean permanentlyClosedFlag) {
        this.permanentlyClosedFlag = permanentlyClosedFlag ? 1 : 0;
    }

    public void setCountryISDCode(int countryCode) {
        countryISDCode = countryCode;
    }

    public int getCountryISDCode() {
        return countryISDCode;
    }

    public void setHasImageMenu(boolean hasImageMenu) {
        this.hasImageMenu = hasImageMenu ? 1 : 0;
    }

    /**
     * Same 1-or-0 mapping as the other boolean setters, written as an if/else.
     */
    public void setEnablePromosForVendorCOD(boolean enablePromosForVendorCOD) {
        if (enablePromosForVendorCOD) {
            this.enablePromosForVendorCOD = 1;
        } else {
            this.enablePromosForVendorCOD = 0;
        }
    }

    public int getChainID() {
        return chainID;
    }

    public void setChainID(int ht) {
        chainID = ht;
    }

    public String getO2FeaturedImage() {
        return O2FeaturedImage;
    }

    public void setO2FeaturedImage(String zomatoFeaturedImage) {
        this.O2FeaturedImage = zomatoFeaturedImage;
    }

    /**
     * Null-safe: returns null when no loyalty object was parsed, as do the two title getters below
     * when the title is missing.
     */
    public String getLoyaltyTopImage() {
        return loyaltyObject == null ? null : loyaltyObject.getImage();
    }

    public String getLoyaltyTopText() {
        return loyaltyObject == null || loyaltyObject.getTitle() == null ? null : loyaltyObject.getTitle().getText();
    }

    public String getLoyaltyTopTextColor() {
        return loyaltyObject == null || loyaltyObject.getTitle() == null ? null : loyaltyObject.getTitle().getColor();
    }

    public String getLoyaltyImage() {
        return loyaltyImage;
    }

    public void setLoyaltyImage(String loyaltyImage) {
        this.loyaltyImage = loyaltyImage;
    }

    public void setBoostedAd(boolean isBoostedAd) {
        this.isBoostedAd = isBoostedAd;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Silently ignored when location is null, as is setLocalityVerbose.
     */
    public void setLocality(String locality) {
        if (location != null) {
            location.setLocality(locality);
        }
    }

    public void setLocalityVerbose(String localityVerbose) {
        if (location != null) {
            location.setLocalityVerbose(localityVerbose);
        }
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDeliveringNow(boolean isDeliveringNow) {
        this.isDeliveringNow = isDeliveringNow ? 1 : 0;
    }

    public void setHasOnlineDelivery(boolean hasOnlineDelivery) {
        this.hasOnlineDelivery = hasOnlineDelivery ? 1 : 0;
    }

    public int getBookmarkCount() {
        return bookmarkCount;
    }

    public void setBookmarkCount(int bookmarkCount) {
        this.bookmarkCount = bookmarkCount;
    }

    public void setMezzoSupport(boolean flag) {
        this.mezzoSupport = flag ? 1 : 0;
    }

    public void setMedioSupport(boolean flag) {
        this.medioSupport = flag ? 1 : 0;
    }

    public void setSubzoneId(int subzoneId) {
        this.subzone_id = subzoneId;
    }

    /**
     * Stores the value as text through String.valueOf, which getLatitude later parses; location
     * must be non-null, and setLongitude follows the same rule.
     */
    public void setLatitude(double lat) {
        location.setLatitude(String.valueOf(lat));
    }

    public void setLongitude(double lng) {
        location.setLongitude(String.valueOf(lng));
    }

    public String getRunnrText() {
        return runnrText;
    }

    public String getTreatsText() {
        return treatsText;
    }

    public void setTreatsText(String treatsText) {
        this.treatsText = treatsText;
    }

    public String getMyReviewId() {
        return myReviewId;
    }

    public void setMyReviewId(String myReviewId) {
        this.myReviewId = myReviewId;
    }

    public String getStoreType() {
        return storeType;
    }

    public String getResType() {
        return resType;
    }

    public void setResType(String resType) {
        this.resType = resType;
    }

    /**
     * Ignores this instance and builds the stripped form from the argument, returning null for a
     * null argument.
     */
    public StrippedRestaurantCompact getStrippedDownRestaurantObject(RestaurantCompact mRestaurantCompact) {
        if (null != mRestaurantCompact) {
            return new StrippedRestaurantCompact(mRestaurantCompact);
        }
        return null;
    }

    /**
     * Builds the stripped form from this instance.
     */
    public StrippedRestaurantCompact getStrippedDownRestaurantObject() {
        return new StrippedRestaurantCompact(this);
    }

    public AppIndexInfo getAppIndexInfo() {
        return appIndexInfo;
    }

    public boolean isShowRating() {
        return showRating;
    }

    public String getExclusiveZomatoText() {
        return exclusiveZomatoText;
    }

    /**
     * True when the restaurant is delivering now and is not in the pickup flow, or when it offers
     * pickup and pickup is available. Example: isDeliveringNow 1, isPickupFlow 1 and hasPickup 0
     * give false; setting hasPickup and isPickupAvailable to 1 makes it true.
     */
    public boolean canOrder() {
        return (isDeliveringRightNow() && !getIsPickupFlow()) || (getHasPickup() && getIsPickupAvailable());
    }

    public void setShowRating(boolean b) {
        showRating = b;
    }

    public List<RatingSnippetItemData> getRatingSnippetItemDataList() {
        return ratingSnippetItemDataList;
    }

    public void setRatingSnippetItemDataList(List<RatingSnippetItemData> ratingSnippetItemDataList) {
        this.ratingSnippetItemDataList = ratingSnippetItemDataList;
    }

    /**
     * Has a getter but no setter, and init does not copy it.
     */
    public String getMaxWeightDisplay() {
        return maxWeightDisplay;
    }
}
