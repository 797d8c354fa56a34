/*
 * Holds the full detail of one restaurant as Gson reads it from JSON, extending the compact
 * restaurant model with flags, texts, nested sections and lists. Most lists arrive as Container
 * wrappers; getters unwrap them into fresh plain lists, and setters wrap plain items back into
 * containers. Integer flags become booleans by comparing with exactly 1. Some values are worked
 * out on each read: brunch timing text from HHMM numbers, a comma-joined happy hour string, the
 * rating-or-review flow, and which photo album to show. completeRestaurantObject merges a fixed
 * subset of fields from another instance, and the nested types carry the JSON sections those
 * methods read.
 */
package com.zomato.restaurantkit.newRestaurant.data;

import android.text.TextUtils;
import android.text.format.DateFormat;

import com.application.zomato.R;
import com.application.zomato.app.ZomatoAppHolder;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.commons.helpers.ListUtils;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.commons.helpers.Strings;
import com.zomato.restaurantkit.newRestaurant.initialise.RestaurantKitHolder;
import com.zomato.zdatakit.restaurantModals.AllDayTiming;
import com.zomato.zdatakit.restaurantModals.DealSlot;
import com.zomato.zdatakit.restaurantModals.FakeReviewsHeaderBanner;
import com.zomato.zdatakit.restaurantModals.PhotoAlbum;
import com.zomato.zdatakit.restaurantModals.RestaurantCompact;
import com.zomato.zdatakit.restaurantModals.Review;
import com.zomato.zdatakit.restaurantModals.ReviewHighlights;
import com.zomato.zdatakit.restaurantModals.TimingContainer;
import com.zomato.zdatakit.restaurantModals.TimingObject;
import com.zomato.zdatakit.restaurantModals.ZEvent;
import com.zomato.zdatakit.restaurantModals.ZMerchantPost;
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails;
import com.zomato.zdatakit.restaurantModals.ZPromo;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.ViewBuilderUtils;

public class RestaurantKitRestaurant extends RestaurantCompact {
    /**
     * getDefaultPhotoAlbum looks for an album with this category id first and falls back to the
     * first album in the list when none matches.
     */
    public static final String DEFAULT_PHOTO_ALBUM_ID = "all";
    /**
     * Seven entries: positions 0 through 5 hold 2 through 7, and position 6 wraps round to 1. So
     * index i maps to i + 2 except the last index.
     */
    public static final int[] DAY_INDEX_MAPPING = {2, 3, 4, 5, 6, 7, 1};
    /**
     * getExperimentalFlow returns this when showRatingFlow is 1 and showReviewFlow is 0.
     */
    public static final String RATING_FLOW = "rating_flow";
    /**
     * getExperimentalFlow returns this when showRatingFlow is 0 and showReviewFlow is 1.
     */
    public static final String REVIEW_FLOW = "review_flow";
    /**
     * shouldDisableAllUserActions compares statusId with the literals 2 and 3, the values of this
     * constant and STATUS_ID_PENDING_MODERATION. Changing these constants therefore does not
     * change what that method checks.
     */
    public static final int STATUS_ID_NOT_APPROVED = 3;
    public static final int STATUS_ID_PENDING_MODERATION = 2;

    /**
     * The constructor sets the three order call dialog texts to empty strings, and only their
     * getters read them here.
     */
    @Expose
    @SerializedName("order_call_dialog_footer_text")
    public String orderCallDialogFooterText;

    @Expose
    @SerializedName("order_call_dialog_subtext")
    public String orderCallDialogSubtext;

    @Expose
    @SerializedName("order_call_dialog_title_text")
    public String orderCallDialogTitle;

    /**
     * Integer flag that defaults to 0 in the constructor. This class stores it but has no boolean
     * getter for it.
     */
    @Expose
    @SerializedName("always_show_order_call_dialog")
    public int mAlwaysSHowCallOrderDialog;

    /**
     * Starts as an empty list in the constructor. No method in this class unwraps these event
     * containers.
     */
    @Expose
    @SerializedName("zomato_events")
    public ArrayList<ZEvent.Container> restaurantEventContainers;
    /**
     * Not exposed to Gson, so both lists stay as the empty lists the constructor creates unless
     * other code fills them.
     */
    public ArrayList<Review> networkReviews;
    public ArrayList<Review> topReviews;

    @Expose
    @SerializedName("search_params_chain")
    public String searchParamsChain;

    /**
     * getDisplayPhotoAlbum looks up this category id first. When it is null or matches no album,
     * the default album is used instead.
     */
    @Expose
    @SerializedName("display_photo_category")
    private String displayPhotoCategory;

    @Expose
    @SerializedName("blog_posts_count")
    public int blogPostCount;

    /**
     * getBuffetDetailsExpanded unwraps these containers into plain buffet details, in order.
     */
    @Expose
    @SerializedName("buffet_details_expanded")
    public ArrayList<RestaurantBuffetDetails.Container> buffetDetailExpandedContainers;

    @Expose
    @SerializedName("metro_noun")
    public String metroNoun;

    @Expose
    @SerializedName("expert_reviews")
    public ArrayList<Review.Container> expertReviewContainers;

    @Expose
    @SerializedName("blogs_posts")
    public ArrayList<Review.Container> blogContainers;

    @Expose
    @SerializedName("mezzo_number_of_bookings")
    public int mezzoNumberOfBookings = 0;

    @Expose
    @SerializedName("checkins_count")
    public int checkinCount = 0;

    @Expose
    @SerializedName("price_range")
    public int priceRange = 0;

    /**
     * Null until the JSON or setMagicCells supplies a list. getMagicCells returns it as is, so
     * callers must handle null.
     */
    @Expose
    @SerializedName("magic_cells")
    private List<MagicCell> magicCells = null;

    /**
     * Null by default and returned unchanged by getDisclaimerData, so a missing JSON key reaches
     * callers as null.
     */
    @Expose
    @SerializedName("disclaimer_data")
    private List<Disclaimer> disclaimerData = null;

    /**
     * isPermanentlyClosed reports closed only when this is exactly 1. setPermanentlyClosed stores
     * the raw int without normalising it.
     */
    @Expose
    @SerializedName("permanently_closed_flag")
    private int isPermanentlyClosed = 0;

    @Expose
    @SerializedName("fake_reviews_header_banner")
    private FakeReviewsHeaderBanner fakeReviewsHeaderBanner;

    /**
     * The declaration sets this to an empty string and the constructor does not reset it, so a
     * missing key yields an empty deeplink rather than null.
     */
    @Expose
    @SerializedName("view_all_deeplink")
    private String viewAllDeeplink = "";

    @Expose
    @SerializedName("reviews_section_text")
    public ReviewSectionText reviewSectionText;

    @Expose
    @SerializedName("review_highlights")
    public ReviewHighlights reviewHighlights;

    @Expose
    @SerializedName("generic_cft")
    private GenericCFT genericCFT;

    @Expose
    @SerializedName("group_info")
    private ChainText groupInfo;

    @Expose
    @SerializedName("fake_review_card")
    private FakeReviewAdvisoryData fakeReviewAdvisory;
    /**
     * Not exposed; it changes only through setTracked and starts as false.
     */
    private boolean isTracked = false;

    /**
     * Keeps -1 when the JSON has no visual_group key, which tells it apart from any real group id
     * of 0 or more.
     */
    @Expose
    @SerializedName("visual_group")
    private int visualGroupId = -1;
    /**
     * Not exposed. completeRestaurantObject copies it from the source instance through the private
     * isObjectComplete.
     */
    public boolean isObjectComplete = false;

    /**
     * Filled from JSON, or refilled in place by setTimings. That method clears this same list
     * rather than assigning a new one, so any earlier reference to it sees the new timings.
     */
    @Expose
    @SerializedName("all_timings")
    public ArrayList<AllDayTiming.Container> timingContainers = new ArrayList<>();
    /**
     * Not exposed. It starts as "Unknown" and changes only through setDistance_friendly, including
     * the copy done in completeRestaurantObject.
     */
    public String distance_friendly = "Unknown";

    @Expose
    @SerializedName("is_pure_veg")
    public int isPureVeg = 0;

    @Expose
    @SerializedName("serves_veg_flag")
    public int servesVegFlag = 0;

    @Expose
    @SerializedName("serves_nonveg_flag")
    public int servesNonvegFlag = 0;

    @Expose
    @SerializedName("sports_bar_flag")
    public int sportsBarFlag = 0;

    @Expose
    @SerializedName("has_delivery")
    public int hasDelivery = 0;

    @Expose
    @SerializedName("has_wifi")
    public int hasWiFi = 0;

    @Expose
    @SerializedName("has_live_music")
    public int hasLiveMusic = 0;

    @Expose
    @SerializedName("has_ac")
    public int hasAC = 0;

    @Expose
    @SerializedName("editorReview")
    public String editor_review = "";

    @Expose
    @SerializedName("axisbank_discount_detail")
    public String axisDiscountDetails = "";

    @Expose
    @SerializedName("is_delivery_only")
    public int isDeliveryOnly = 0;

    /**
     * getEstablishmentTypes reads this, taking the establishment name from each wrapped entry in
     * order.
     */
    @Expose
    @SerializedName("establishment_types")
    public ArrayList<Establishment.Container> establishmentTypeContainers = new ArrayList<>();

    /**
     * completeRestaurantObject copies this through the private getPhotosCount.
     */
    @Expose
    @SerializedName("photo_count")
    public int photosCount = 0;

    @Expose
    @SerializedName("zomato_photo_count")
    public int zomatoPhotosCount = 0;

    @Expose
    @SerializedName("user_photo_count")
    public int userPhotosCount = 0;

    /**
     * getHappyHourText takes its happy hour timings from here. A null container gives an empty
     * string there.
     */
    @Expose
    @SerializedName("all_timings_customized")
    public TimingContainer timingContainer;

    /**
     * getTextMenus unwraps these containers into a new list on each call.
     */
    @Expose
    @SerializedName("text_menus")
    public ArrayList<TextMenu.Container> textMenuContainers = new ArrayList<>();

    /**
     * completeRestaurantObject copies this through the private getUserReviewCount.
     */
    @Expose
    @SerializedName("all_reviews_count")
    public int userReviewCount = 0;

    @Expose
    @SerializedName("my_reviews_count")
    public int userMyReviewCount = 0;

    @Expose
    @SerializedName("top_reviews_count")
    public int userTopReviewCount = 0;

    @Expose
    @SerializedName("network_reviews_count")
    public int userNetworkReviewCount = 0;

    @Expose
    @SerializedName("other_reviews_count")
    public int userOtherReviewCount = 0;

    @Expose
    @SerializedName("has_bar")
    public int hasBar = 0;

    /**
     * isUseNumericCft treats this as set only when it is exactly 1.
     */
    @Expose
    @SerializedName("use_numeric_cft")
    public int numericCFT;

    @Expose
    @SerializedName("has_dine_in")
    public int hasDineIn;

    @Expose
    @SerializedName("accepts_credit_cards")
    public int acceptsCreditCards;

    @Expose
    @SerializedName("tr_call_out")
    public BookCallOut bookCallOut;

    /**
     * completeRestaurantObject reads the source through isHasMenu, so the copy always becomes 1 or
     * 0. For example, a source value of 2 is copied as 0.
     */
    @Expose
    @SerializedName("menu_flag")
    public int hasMenu;

    @Expose
    @SerializedName("happy_hour_details")
    public String hhDetails;

    @Expose
    @SerializedName("service_charge")
    public int serviceCharge;

    @Expose
    @SerializedName("vat")
    public int vat;

    @Expose
    @SerializedName("has_citibank_discount")
    public int hasCitibankDiscount;

    @Expose
    @SerializedName("has_emirates_discount")
    public int hasEmiratesDiscount;

    @Expose
    @SerializedName("has_axisbank_discount")
    public int hasAxisDiscount;

    /**
     * The constructor sets this to 1, so it stays 1 when the JSON omits the key, unlike most flags
     * here.
     */
    @Expose
    @SerializedName("show_detailed_ratings")
    public int detailsFlag;

    @Expose
    @SerializedName("cost_of_beer")
    public float costOfBeer;

    @Expose
    @SerializedName("reservation_text")
    public String reservationText;

    @Expose
    @SerializedName("citibank_discount_detail")
    public String citibankDetail;

    @Expose
    @SerializedName("emirates_discount_detail")
    public String emiratesDetail;

    @Expose
    @SerializedName("sheesha_flag")
    public int sheeshaFlag;

    @Expose
    @SerializedName("outdoor_seating_flag")
    public int outdoorSeatingFlag;

    @Expose
    @SerializedName("smoking_area_flag")
    public int smokingAreaFlag;

    @Expose
    @SerializedName("meal_coupon_flag")
    public int mealCouponFlag;

    @Expose
    @SerializedName("meal_coupon_string")
    public String mealCouponString;

    @Expose
    @SerializedName("bar_byob_flag")
    public int barByobFlag;

    @Expose
    @SerializedName("bar_fullbar_flag")
    public int barFullbarFlag;

    @Expose
    @SerializedName("bar_wineandbeer_flag")
    public int barWineandbeerFlag;

    @Expose
    @SerializedName("bar_wineonly_flag")
    public int barWineonlyFlag;

    @Expose
    @SerializedName("halal_flag")
    public int halalFlag;

    @Expose
    @SerializedName("dish_string")
    public String dishString;

    @Expose
    @SerializedName("highlight_dish")
    public String highlightDish;

    @Expose
    @SerializedName("highlight_review")
    public String highlightReview;

    @Expose
    @SerializedName("is_open_now")
    public int openNow;

    /**
     * The constructor default of 1 is neither 2 nor 3, so shouldDisableAllUserActions returns
     * false until the JSON supplies another status.
     */
    @Expose
    @SerializedName("status_id")
    public int statusId;

    @Expose
    @SerializedName("status_text")
    public String statusText;

    /**
     * The constructor sets this to 1, so isObp returns true unless the JSON or setObp changes it.
     */
    @Expose
    @SerializedName("is_obp")
    public int isObp;

    @Expose
    @SerializedName("highlights")
    public HighlightItems highlights;

    /**
     * Starts as an empty HighlightedReviews and is replaced through setHighlightedReviews or the
     * JSON.
     */
    @Expose
    @SerializedName("highlighted_reviews")
    private HighlightedReviews highlightedReviews;

    @Expose
    @SerializedName("health_source")
    public String healthRatingSource;

    @Expose
    @SerializedName("health_text")
    public String healthRatingText;

    @Expose
    @SerializedName("health_rating")
    public String healthRatingValue;

    @Expose
    @SerializedName("suggestion_reason")
    public String suggestionReason;

    @Expose
    @SerializedName("type_of_suggestion")
    public String suggestionType;

    /**
     * Read straight from a JSON boolean, unlike most flags here, which are 0/1 ints compared with
     * 1.
     */
    @Expose
    @SerializedName("is_ad")
    public boolean isAd;

    @Expose
    @SerializedName("other_outlets_str")
    public String outletNumberString;

    @Expose
    @SerializedName("num_outlets")
    public int numberOfOutlets;

    @Expose
    @SerializedName("entity_type")
    public String entityType;

    @Expose
    @SerializedName("entity_id")
    public int entityId;

    @Expose
    @SerializedName("offers")
    public ArrayList<ZPromo.Container> offerContainers;

    @Expose
    @SerializedName("known_for")
    public String knownFor;

    @Expose
    @SerializedName("distance_from_loc")
    public String distanceFromLoc;

    /**
     * getDailyMenus unwraps these containers, and the private setDailyMenus rebuilds them in place
     * during completeRestaurantObject.
     */
    @Expose
    @SerializedName("daily_menus")
    public ArrayList<DailyMenu.Container> dailyMenuContainers;

    /**
     * Holds the raw start and end strings. The daily menu time getters and setters pass them
     * through without parsing.
     */
    @Expose
    @SerializedName("daily_menu_serving_time")
    public DailyMenuServingTime dailyMenuServingTime;

    @Expose
    @SerializedName("delivery_action_text")
    public String deliveryActionText;

    @Expose
    @SerializedName("cft_alcohol_text")
    @Deprecated
    public String mCftAlcoholString;

    @Expose
    @SerializedName("custom_timings_text")
    public String mCustom_timings_text;

    /**
     * getMyReview uses only the first entry; any further containers are ignored there.
     */
    @Expose
    @SerializedName("my_review")
    public ArrayList<Review.Container> myReviewsContainer;

    @Expose
    @SerializedName("menu_display_type")
    public String menuType;

    /**
     * setPhotos rebuilds this list in place and getPhotos unwraps it. getPhotosFromAlbum also
     * falls back to it when there are no albums.
     */
    @Expose
    @SerializedName("photos")
    public ArrayList<ZPhotoDetails.Container> photoContainers;

    /**
     * The deprecated getReviews and setReviews read and replace this. setReviews assigns a new
     * list instead of clearing this one.
     */
    @Expose
    @SerializedName("reviews")
    @Deprecated
    public ArrayList<Review.Container> reviewContainers;

    @Expose
    @SerializedName("num_outlets_str")
    public String numOutletsString;

    @Expose
    @SerializedName("merchant_albums")
    private ArrayList<PhotoAlbum> merchantPhotoAlbums;

    @Expose
    @SerializedName("discounts")
    public ArrayList<Discount.Container> discountContainers;

    @Expose
    @SerializedName("fire_safety_documents")
    public FireSafety fireSafetyDocs;

    @Expose
    @SerializedName("posts")
    public ArrayList<ZMerchantPost> merchantPosts;

    @Expose
    @SerializedName("res_rating_meta")
    public ResRatingMeta resRatingMeta;

    @Expose
    @SerializedName("featured_menu_logo")
    public FeaturedMenuLogo featuredMenuLogo;

    @Expose
    @SerializedName("been_there_count")
    public int beenThereCount;

    @Expose
    @SerializedName("restaurant_details_custom_objects")
    public ArrayList<RestaurantDetailsCustomObject> restaurantDetailsCustomObjects;

    @Expose
    @SerializedName("chain_info")
    private ChainText chainInfo;

    /**
     * shouldMenuClickRedirectToO2 returns true only when this is exactly 1.
     */
    @Expose
    @SerializedName("switch_to_order_menu")
    public int switchToOrderMenu;

    @Expose
    @SerializedName("should_open_o2")
    public boolean shouldOpenO2;

    @Expose
    @SerializedName("res_label_flag")
    public int restaurantLabelFlag;

    @Expose
    @SerializedName("res_label_text_color")
    public String restaurantLabelTextColor;

    @Expose
    @SerializedName("res_label_color")
    public String restaurantLabelColor;

    @Expose
    @SerializedName("res_label_text")
    public String restaurantLabelText;

    @Expose
    @SerializedName("taxes_text")
    public String taxesText;

    @Expose
    @SerializedName("brand_logo")
    public String brandLogo;

    /**
     * Together with showRatingFlow, this decides what getExperimentalFlow returns.
     */
    @Expose
    @SerializedName("show_review_flow")
    public int showReviewFlow;

    @Expose
    @SerializedName("show_rating_flow")
    public int showRatingFlow;

    /**
     * shouldShowContextualPopUp returns true only when this is exactly 1.
     */
    @Expose
    @SerializedName("show_customized_popup")
    public int showCustomizedPopup;

    @Expose
    @SerializedName("brand_color")
    public String brandColor;

    @Expose
    @SerializedName("hi_res_image")
    public String hiResImage;

    @Expose
    @SerializedName("website")
    public String websiteString;

    @Expose
    @SerializedName("accepts_debit_cards")
    public int acceptsDebitCards;

    @Expose
    @SerializedName("book_slots")
    public ArrayList<DealSlot.Container> dealSlotContainer;

    @Expose
    @SerializedName("axisbank_discount_more_info")
    public String axisDiscountMoreInfo;

    @Expose
    @SerializedName("book_table_conversion_text")
    private String bookTableConversionText;
    /**
     * Not exposed. The constructor sets it to 1 and code outside this class may update it.
     */
    public int originalPosition;
    public String aboutMe;

    /**
     * The brunch getters and setters dereference this object directly. The constructor's empty
     * instance lets them run when the JSON has no brunches key.
     */
    @Expose
    @SerializedName("brunches")
    public Brunch brunch;

    @Expose
    @SerializedName("menu_classified")
    public ArrayList<RestaurantMenuType> restaurantMenuTypes;

    @Expose
    @SerializedName("bank_offers")
    public ArrayList<BankOffers> bankOffers;

    @Expose
    @SerializedName("reservation_full_text")
    public String reservationFullText;

    /**
     * isHideOrderForRed reads this; it defaults to false.
     */
    @Expose
    @SerializedName("force_hide_order")
    public boolean hideOrderForRed;

    @Expose
    @SerializedName("res_button_text")
    public String resOrderButtonText;

    @Expose
    @SerializedName("menu_photo_order_button_text")
    public String menuPhotoOrderButtonText;

    @Expose
    @SerializedName("menu_list_order_button_text")
    public String menuSeeAllOrderButtonText;

    @Expose
    @SerializedName("special_info")
    public SpecialEvent specialEvent;

    @Expose
    @SerializedName("red_data")
    public RedData redData;

    /**
     * setShouldShowOrderDetailsOnHomePage stores 0 or 1 here, and
     * getShouldShowOrderDetailsOnHomePage reads true only for 1.
     */
    @Expose
    @SerializedName("should_show_order_details_on_home_page")
    public int shouldShowOrderDetailsOnHomePage;

    @Expose
    @SerializedName("accepts_cash")
    public int acceptsCash;

    @Expose
    @SerializedName("accepted_payment_display")
    public String acceptedPaymentMethodsDisplay;

    @Expose
    @SerializedName("accepted_wallets")
    private ArrayList<AcceptedWallet> acceptedWallets;

    @Expose
    @SerializedName("famous_reviewers")
    public FamousReviewers famousReviewers;

    @Expose
    @SerializedName("chain_deeplink")
    public String chainDeeplink;

    @Expose
    @SerializedName("campaign_title")
    public String campaignTitle;

    @Expose
    @SerializedName("campaign_text_color")
    public String campaignTextColor;

    @Expose
    @SerializedName("campaign_deeplink")
    public String campaignDeeplink;

    @Expose
    @SerializedName("is_booking_temp_unavailable")
    public int isBookingTemporaryUnavailable;

    @Expose
    @SerializedName("enrichement_title")
    private String enrichmentTitle;

    @Expose
    @SerializedName("enrichement_title_color")
    private String enrichmentTitleColor;

    @Expose
    @SerializedName("enrichement_subtitle")
    private String enrichmentSubTitle;

    @Expose
    @SerializedName("enrichement_subtitle_color")
    private String enrichmentSubTitleColor;

    @Expose
    @SerializedName("timingui")
    private TimingUI timingUI;

    @Expose
    @SerializedName("parking_availability")
    public ArrayList<GenericFilter> genericFilters;

    /**
     * When this is null, each of shouldShowOrder, shouldShowGold, shouldShowEvents,
     * shouldShowBooking and shouldShowBankOffers returns true. When it is present, each returns
     * the negation of its own force-hide flag.
     */
    @Expose
    @SerializedName("search_ui_info")
    private SearchUiInfo searchUiInfo;

    @Expose
    @SerializedName("trusted_reviews_image")
    private String trustedReviewImageUrl;

    @Expose
    @SerializedName("function_booking_object")
    private FunctionBookingObject functionBookingObject;

    @Expose
    @SerializedName("section_icons")
    private SectionIcon sectionIcons;

    @Expose
    @SerializedName("cuisines_data")
    private List<CuisineData> cuisinesList;

    @Expose
    @SerializedName("specials")
    private List<ZomatoSpecial> specials;

    @Expose
    @SerializedName("about_restaurant")
    private String restaurantDescription;

    /**
     * isShowPhotoAlbums returns true only when this is exactly 1.
     */
    @Expose
    @SerializedName("show_photo_albums")
    private int showPhotoAlbums;

    /**
     * getPhotoAlbumOfId searches these albums, and getPhotosFromAlbum draws on them when its cache
     * is empty.
     */
    @Expose
    @SerializedName("photo_albums")
    private ArrayList<PhotoAlbum> photoAlbums;
    /**
     * Not exposed. This cache is filled by setPhotosFromAlbum, or lazily by getPhotosFromAlbum the
     * first time it is read empty.
     */
    private List<ZPhotoDetails> photosFromAlbum;

    @Expose
    @SerializedName("ad_banner_text")
    private String adBannerText;

    /**
     * getHasFakeReviews returns true only when this is exactly 1.
     */
    @Expose
    @SerializedName("has_fake_reviews")
    private int hasFakeReviews;

    /**
     * Gives most fields a default: ints 0, strings empty, and lists and nested objects freshly
     * created. When Gson builds the object through this no-argument constructor, keys missing from
     * the JSON keep these values. detailsFlag, statusId, isObp and originalPosition start at 1
     * instead of 0, so the getters built on them read true or "not blocked" by default.
     */
    public RestaurantKitRestaurant() {
        this.hasDelivery = 0;
        this.hasDineIn = 0;
        this.acceptsCreditCards = 0;
        this.isPureVeg = 0;
        this.hasMenu = 0;
        this.hhDetails = "";
        this.serviceCharge = 0;
        this.vat = 0;
        this.hasCitibankDiscount = 0;
        this.hasEmiratesDiscount = 0;
        this.hasAxisDiscount = 0;
        this.detailsFlag = 1;
        this.costOfBeer = 0.0f;
        this.reservationText = "";
        this.citibankDetail = "";
        this.emiratesDetail = "";
        this.sheeshaFlag = 0;
        this.outdoorSeatingFlag = 0;
        this.smokingAreaFlag = 0;
        this.mealCouponFlag = 0;
        this.mealCouponString = "";
        this.barByobFlag = 0;
        this.barFullbarFlag = 0;
        this.barWineandbeerFlag = 0;
        this.barWineonlyFlag = 0;
        this.halalFlag = 0;
        this.dishString = "";
        this.highlightDish = "";
        this.highlightReview = "";
        this.openNow = 0;
        this.statusId = 1;
        this.statusText = "";
        this.isObp = 1;
        this.highlights = new HighlightItems();
        this.highlightedReviews = new HighlightedReviews();
        this.healthRatingSource = "";
        this.healthRatingText = "";
        this.healthRatingValue = "";
        this.suggestionReason = "";
        this.suggestionType = "";
        this.isAd = false;
        this.outletNumberString = "";
        this.numberOfOutlets = 0;
        this.entityType = "";
        this.entityId = 0;
        this.offerContainers = new ArrayList<>();
        this.knownFor = "";
        this.distanceFromLoc = "";
        this.checkinCount = 0;
        this.searchParamsChain = "";
        this.priceRange = 0;
        this.dailyMenuContainers = new ArrayList<>();
        // getDailyMenusStartTime and getDailyMenusEndTime dereference this object, so it is
        // created empty here.
        this.dailyMenuServingTime = new DailyMenuServingTime();
        this.textMenuContainers = new ArrayList<>();
        this.deliveryActionText = "";
        this.mCftAlcoholString = "";
        this.mCustom_timings_text = "";
        this.myReviewsContainer = new ArrayList<>();
        this.menuType = "";
        this.photoContainers = new ArrayList<>();
        this.reviewContainers = new ArrayList<>();
        this.networkReviews = new ArrayList<>();
        this.topReviews = new ArrayList<>();
        this.discountContainers = new ArrayList<>();
        this.blogPostCount = 0;
        this.buffetDetailExpandedContainers = new ArrayList<>();
        this.metroNoun = "";
        this.expertReviewContainers = new ArrayList<>();
        this.blogContainers = new ArrayList<>();
        this.restaurantEventContainers = new ArrayList<>();
        this.orderCallDialogSubtext = "";
        this.orderCallDialogFooterText = "";
        this.orderCallDialogTitle = "";
        this.mAlwaysSHowCallOrderDialog = 0;
        this.originalPosition = 1;
        // getBrunchTitle, getBrunchStartTime and the other brunch methods read this.brunch fields
        // without checking the object for null.
        this.brunch = new Brunch();
        this.restaurantMenuTypes = new ArrayList<>();
        this.bankOffers = new ArrayList<>();
        this.reservationFullText = "";
        this.hideOrderForRed = false;
        this.resOrderButtonText = "";
        this.menuPhotoOrderButtonText = "";
        this.menuSeeAllOrderButtonText = "";
        this.specialEvent = new SpecialEvent();
        this.redData = new RedData();
        this.shouldShowOrderDetailsOnHomePage = 0;
        this.acceptsCash = 0;
        this.acceptedPaymentMethodsDisplay = "";
        this.famousReviewers = new FamousReviewers();
        this.chainDeeplink = "";
        this.campaignTitle = "";
        this.campaignTextColor = "";
        this.campaignDeeplink = "";
        this.isBookingTemporaryUnavailable = 0;
        this.enrichmentTitle = "";
        this.enrichmentTitleColor = "";
        this.enrichmentSubTitle = "";
        this.enrichmentSubTitleColor = "";
        this.timingUI = new TimingUI();
        this.functionBookingObject = new FunctionBookingObject();
        // These lists start with capacity 1, a small first allocation; they still grow as items
        // are added.
        this.cuisinesList = new ArrayList<>(1);
        this.specials = new ArrayList<>(1);
        this.restaurantDescription = "";
        this.showPhotoAlbums = 0;
        this.photoAlbums = new ArrayList<>(1);
        this.photosFromAlbum = new ArrayList<>(1);
        this.adBannerText = "";
        this.hasFakeReviews = 0;
    }

    /**
     * Private; completeRestaurantObject uses it to read another instance's photo count.
     */
    private int getPhotosCount() {
        return this.photosCount;
    }

    /**
     * Private; completeRestaurantObject uses it to read another instance's review count.
     */
    private int getUserReviewCount() {
        return this.userReviewCount;
    }

    /**
     * Copies a fixed subset of fields from the given instance into this one and leaves every other
     * field untouched. It can call private getters on the argument because both objects share this
     * class. Each list is read into a fresh list before this object's containers are cleared, so
     * passing this same instance keeps the data. The argument must be non-null.
     */
    public void completeRestaurantObject(RestaurantKitRestaurant restaurantKitRestaurant) {
        setObjectComplete(restaurantKitRestaurant.isObjectComplete());
        setRatingEditorOverall(restaurantKitRestaurant.getRatingEditorOverall());
        // cft and cftLunch are inherited fields, assigned directly rather than through setters.
        this.cft = restaurantKitRestaurant.getCft();
        this.cftLunch = restaurantKitRestaurant.getCftLunch();
        setDistance_friendly(restaurantKitRestaurant.getDistance_friendly());
        this.photosCount = restaurantKitRestaurant.getPhotosCount();
        this.userReviewCount = restaurantKitRestaurant.getUserReviewCount();
        // getDistanceFromLoc runs the source text through Strings.htmlToText, so this object
        // stores the converted text, not the source's raw string.
        setDistanceFromLoc(restaurantKitRestaurant.getDistanceFromLoc());
        // Normalises the menu flag: a source value of exactly 1 gives 1, and anything else gives
        // 0.
        this.hasMenu = restaurantKitRestaurant.isHasMenu() ? 1 : 0;
        setNumberOfOutlets(restaurantKitRestaurant.getNumberOfOutlets());
        // getDailyMenus builds a new list from the source first. setDailyMenus then clears this
        // object's containers and wraps each menu again.
        setDailyMenus(restaurantKitRestaurant.getDailyMenus());
        setDailyMenusStartTime(restaurantKitRestaurant.getDailyMenusStartTime());
        setDailyMenusEndTime(restaurantKitRestaurant.getDailyMenusEndTime());
        this.mCustom_timings_text = restaurantKitRestaurant.getCustomTimingsString();
        // getPhotos unwraps the source photos into a new list, and setPhotos clears this object's
        // photo containers and wraps them again in the same order.
        setPhotos(restaurantKitRestaurant.getPhotos());
        setHasImageMenu(restaurantKitRestaurant.isHasImageMenu());
    }

    /**
     * Two instances are equal when their ids match, whatever their other fields hold. The other
     * object must be a RestaurantKitRestaurant, so a plain RestaurantCompact with the same id is
     * not equal.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof RestaurantKitRestaurant && ((RestaurantKitRestaurant) o).getId() == super.getId();
    }

    public ArrayList<AcceptedWallet> getAcceptedWallets() {
        return this.acceptedWallets;
    }

    public String getBookTableConversionText() {
        return this.bookTableConversionText;
    }

    /**
     * Returns 0 for a null or empty end time. Otherwise it parses the string as an int, so "1500"
     * gives 1500, and a non-numeric string makes Integer.parseInt throw NumberFormatException.
     */
    public int getBrunchEndTime() {
        String endtime = this.brunch.endtime;
        if (endtime == null || endtime.isEmpty()) {
            return 0;
        }
        return Integer.parseInt(this.brunch.endtime);
    }

    /**
     * Unwraps each price container, in order, into a new list. A null price list gives an empty
     * list instead of null.
     */
    public ArrayList<BrunchPriceDetails> getBrunchPriceDetails() {
        ArrayList<BrunchPriceDetails> arrayList = new ArrayList<>();
        ArrayList<BrunchPriceDetails.Container> priceDetails = this.brunch.priceDetails;
        if (priceDetails != null) {
            Iterator<BrunchPriceDetails.Container> it = priceDetails.iterator();
            while (it.hasNext()) {
                arrayList.add(it.next().getPriceDetails());
            }
        }
        return arrayList;
    }

    /**
     * Same rule as getBrunchEndTime: null or empty gives 0, "1130" gives 1130, and non-numeric
     * text throws NumberFormatException.
     */
    public int getBrunchStartTime() {
        String startTime = this.brunch.startTime;
        if (startTime == null || startTime.isEmpty()) {
            return 0;
        }
        return Integer.parseInt(this.brunch.startTime);
    }

    /**
     * Returns the server's subtitle when it is non-empty. Otherwise it fills the brunch_timings
     * string resource with the HHMM start and end values, choosing 24-hour or 12-hour form from
     * the device setting. For start 1130 and end 1500, the 24-hour form gives 11:30 and 15:00. The
     * 12-hour form gives 11:30 with the AM suffix and 03:00 with the PM suffix. A missing time
     * counts as 0 and shows as 00:00.
     */
    public String getBrunchSubtitle() {
        String subTitle;
        if (!TextUtils.isEmpty(this.brunch.subTitle)) {
            subTitle = this.brunch.subTitle;
        } else {
            // times are encoded as HHMM
            int brunchStartTime = getBrunchStartTime();
            int brunchEndTime = getBrunchEndTime();
            // Both suffixes start with a space so they can follow the minutes directly, as in
            // 11:30 followed by the AM text.
            String amSuffix = ViewBuilderUtils.stringBuilderOf(" ").append(ResourceHelper.getString(R.string.app_am_time)).toString();
            String pmSuffix = ViewBuilderUtils.stringBuilderOf(" ").append(ResourceHelper.getString(R.string.app_pm_time)).toString();
            // Pads each hour and minute to two digits, so 5 becomes 05 and 0 becomes 00.
            DecimalFormat decimalFormat = new DecimalFormat("00");
            // Casts the holder bridge to ZomatoAppHolder to reach the app Context that
            // DateFormat.is24HourFormat needs.
            if (DateFormat.is24HourFormat(((ZomatoAppHolder) RestaurantKitHolder.bridge).app)) {
                // Integer division gives the hours and the remainder gives the minutes, so 930
                // gives 9 and 30, and 1545 gives 15 and 45.
                int startHour = brunchStartTime / 100;
                int startMinute = brunchStartTime % 100;
                String startText = decimalFormat.format(startHour) + ":" + decimalFormat.format(startMinute);
                int endHour = brunchEndTime / 100;
                int endMinute = brunchEndTime % 100;
                subTitle = ResourceHelper.getFormattedString(R.string.brunch_timings, startText,
                        decimalFormat.format(endHour) + ":" + decimalFormat.format(endMinute));
            } else {
                int startHour = brunchStartTime / 100;
                int startMinute = brunchStartTime % 100;
                String startSuffix;
                // 12-hour clock: afternoon hours drop 12, noon stays 12
                if (startHour >= 12) {
                    if (startHour != 12) {
                        startHour -= 12;
                    }
                    startSuffix = pmSuffix;
                } else {
                    startSuffix = amSuffix;
                }
                // The start text gets its own suffix here, before the end time is worked out.
                String startText = decimalFormat.format(startHour) + ":" + decimalFormat.format(startMinute) + startSuffix;
                int endHour = brunchEndTime / 100;
                int endMinute = brunchEndTime % 100;
                // The end hour follows the same rule: 1200 stays 12 with PM, 1330 becomes 01:30
                // with PM, and hours below 12, including 0, keep their value with AM.
                if (endHour >= 12) {
                    if (endHour != 12) {
                        endHour -= 12;
                    }
                    // amSuffix is reused as the end suffix, so it still holds the AM text unless
                    // the end hour is 12 or later.
                    amSuffix = pmSuffix;
                }
                subTitle = ResourceHelper.getFormattedString(R.string.brunch_timings, startText,
                        decimalFormat.format(endHour) + ":" + decimalFormat.format(endMinute) + amSuffix);
            }
        }
        return subTitle;
    }

    /**
     * Returns an empty string for a null title, so callers can set it on a view directly.
     */
    public String getBrunchTitle() {
        String title = this.brunch.title;
        return title != null ? title : "";
    }

    /**
     * Unwraps each buffet container, in order, into a new list. Changing that list does not change
     * the stored containers.
     */
    public ArrayList<RestaurantBuffetDetails> getBuffetDetailsExpanded() {
        ArrayList<RestaurantBuffetDetails> arrayList = new ArrayList<>();
        Iterator<RestaurantBuffetDetails.Container> it = this.buffetDetailExpandedContainers.iterator();
        while (it.hasNext()) {
            arrayList.add(it.next().getBuffetDetails());
        }
        return arrayList;
    }

    public String getCampaignDeeplink() {
        return this.campaignDeeplink;
    }

    public String getCampaignTextColor() {
        return this.campaignTextColor;
    }

    public String getCampaignTitle() {
        return this.campaignTitle;
    }

    public String getChainDeeplink() {
        return this.chainDeeplink;
    }

    public ChainText getChainInfo() {
        return this.chainInfo;
    }

    public int getCheckinCount() {
        return this.checkinCount;
    }

    private String getCustomTimingsString() {
        return this.mCustom_timings_text;
    }

    /**
     * Builds a new list of the wrapped daily menus on each call. completeRestaurantObject depends
     * on this so that clearing the target's containers cannot empty its input.
     */
    public ArrayList<DailyMenu> getDailyMenus() {
        ArrayList<DailyMenu> arrayList = new ArrayList<>();
        Iterator<DailyMenu.Container> it = this.dailyMenuContainers.iterator();
        while (it.hasNext()) {
            arrayList.add(it.next().getDailyMenu());
        }
        return arrayList;
    }

    public String getDailyMenusEndTime() {
        return this.dailyMenuServingTime.endTime;
    }

    public String getDailyMenusStartTime() {
        return this.dailyMenuServingTime.startTime;
    }

    public ArrayList<DealSlot.Container> getDealSlotContainer() {
        return this.dealSlotContainer;
    }

    /**
     * Returns null when there are no albums. Otherwise it returns the album whose category id is
     * "all", or failing that the first entry in the list.
     */
    public PhotoAlbum getDefaultPhotoAlbum() {
        if (ListUtils.isNullOrEmpty(this.photoAlbums)) {
            return null;
        }
        PhotoAlbum photoAlbumOfId = getPhotoAlbumOfId(DEFAULT_PHOTO_ALBUM_ID);
        if (photoAlbumOfId != null) {
            return photoAlbumOfId;
        }
        // When no album is tagged "all", the first entry is returned. getPhotoAlbumOfId skips null
        // entries, but this fallback does not, so a null first entry comes back as null.
        return this.photoAlbums.get(0);
    }

    public List<Disclaimer> getDisclaimerData() {
        return this.disclaimerData;
    }

    /**
     * Returns one establishment name per container, in the container order.
     */
    public ArrayList<String> getEstablishmentTypes() {
        ArrayList<String> arrayList = new ArrayList<>();
        for (Establishment.Container container : this.establishmentTypeContainers) {
            arrayList.add(container.getEstablishment().establishmentName);
        }
        return arrayList;
    }

    /**
     * Only two combinations give a flow: rating 1 with review 0 gives RATING_FLOW, and rating 0
     * with review 1 gives REVIEW_FLOW. Both 1, both 0, or any other value gives an empty string.
     */
    public String getExperimentalFlow() {
        int showRatingFlow = this.showRatingFlow;
        if (showRatingFlow == 1 && this.showReviewFlow == 0) {
            return RATING_FLOW;
        }
        if (showRatingFlow == 0 && this.showReviewFlow == 1) {
            return REVIEW_FLOW;
        }
        return "";
    }

    public FakeReviewAdvisoryData getFakeReviewAdvisory() {
        return this.fakeReviewAdvisory;
    }

    public FakeReviewsHeaderBanner getFakeReviewsHeaderBanner() {
        return this.fakeReviewsHeaderBanner;
    }

    public FeaturedMenuLogo getFeaturedMenuLogo() {
        return this.featuredMenuLogo;
    }

    public FunctionBookingObject getFunctionBookingObject() {
        return this.functionBookingObject;
    }

    /**
     * Converts the int flag to a boolean; only 1 counts as true.
     */
    public boolean getHasFakeReviews() {
        return this.hasFakeReviews == 1;
    }

    public HighlightedReviews getHighlightedReviews() {
        return this.highlightedReviews;
    }

    /**
     * Searches the albums in order and returns the first whose category id equals the argument.
     * Null albums and albums with a null category id are skipped. A null argument matches nothing,
     * so the result is null, which lets getDisplayPhotoAlbum fall back.
     */
    public PhotoAlbum getPhotoAlbumOfId(String categoryId) {
        if (ListUtils.isNullOrEmpty(this.photoAlbums)) {
            return null;
        }
        for (PhotoAlbum photoAlbum : this.photoAlbums) {
            if (photoAlbum != null && photoAlbum.getCategoryId() != null && photoAlbum.getCategoryId().equals(categoryId)) {
                return photoAlbum;
            }
        }
        return null;
    }

    public int getPriceRange() {
        return this.priceRange;
    }

    public ResRatingMeta getResRatingMeta() {
        return this.resRatingMeta;
    }

    /**
     * Stores the int as a decimal string, so 1130 becomes "1130" and getBrunchStartTime parses it
     * back to 1130.
     */
    public void setBrunchStartTime(int startTime) {
        this.brunch.startTime = String.valueOf(startTime);
    }

    public void setDealSlotContainer(ArrayList<DealSlot.Container> dealSlotContainer) {
        this.dealSlotContainer = dealSlotContainer;
    }

    public void setGenericCFT(GenericCFT genericCFT) {
        this.genericCFT = genericCFT;
    }

    public void setHighlightedReviews(HighlightedReviews highlightedReviews) {
        this.highlightedReviews = highlightedReviews;
    }

    public void setTrustedReviewImageUrl(String trustedReviewImageUrl) {
        this.trustedReviewImageUrl = trustedReviewImageUrl;
    }

    public void setObjectComplete(boolean isObjectComplete) {
        this.isObjectComplete = isObjectComplete;
    }

    public void setRestaurantOrderButtonText(String resOrderButtonText) {
        this.resOrderButtonText = resOrderButtonText;
    }

    public void setOutletNumberString(String outletNumberString) {
        this.outletNumberString = outletNumberString;
    }

    /**
     * Clears the existing container list in place, then wraps each photo in a new container,
     * keeping the input order. The argument must be non-null.
     */
    public void setPhotos(ArrayList<ZPhotoDetails> arrayList) {
        this.photoContainers.clear();
        Iterator<ZPhotoDetails> it = arrayList.iterator();
        while (it.hasNext()) {
            ZPhotoDetails next = it.next();
            ZPhotoDetails.Container container = new ZPhotoDetails.Container();
            container.setPhotoDetails(next);
            this.photoContainers.add(container);
        }
    }

    /**
     * A null or empty list is ignored and leaves the cached photos as they were. Otherwise the
     * cache's contents are replaced in place, and the list is created first if it is null.
     */
    public void setPhotosFromAlbum(List<ZPhotoDetails> list) {
        if (!ListUtils.isNullOrEmpty(list)) {
            if (this.photosFromAlbum == null) {
                this.photosFromAlbum = new ArrayList<>(1);
            }
            this.photosFromAlbum.clear();
            this.photosFromAlbum.addAll(list);
        }
    }

    public void setTimingUI(TimingUI timingUI) {
        this.timingUI = timingUI;
    }

    public void setTracked(boolean isTracked) {
        this.isTracked = isTracked;
    }

    public boolean shouldOpenO2() {
        return this.shouldOpenO2;
    }

    public boolean shouldShowContextualPopUp() {
        return this.showCustomizedPopup == 1;
    }

    public String getAcceptedPaymentMethodsDisplay() {
        return this.acceptedPaymentMethodsDisplay;
    }

    public int getBeenThereCount() {
        return this.beenThereCount;
    }

    /**
     * Converts the stored HTML description to text on each read. A null description gives an empty
     * string.
     */
    public String getBrunchDescription() {
        String description = this.brunch.description;
        return description != null ? Strings.htmlToText(description) : "";
    }

    public List<CuisineData> getCuisinesList() {
        return this.cuisinesList;
    }

    public String getDisplayPhotoCategory() {
        return this.displayPhotoCategory;
    }

    /**
     * Converts from HTML on every call while the stored value stays raw. Callers therefore get
     * converted text, and setDistanceFromLoc stores whatever it is given.
     */
    public String getDistanceFromLoc() {
        return Strings.htmlToText(this.distanceFromLoc);
    }

    public String getDistance_friendly() {
        return this.distance_friendly;
    }

    public String getEnrichmentSubTitle() {
        return this.enrichmentSubTitle;
    }

    public String getEnrichmentSubTitleColor() {
        return this.enrichmentSubTitleColor;
    }

    public String getEnrichmentTitle() {
        return this.enrichmentTitle;
    }

    public String getEnrichmentTitleColor() {
        return this.enrichmentTitleColor;
    }

    public int getEntityId() {
        return this.entityId;
    }

    public String getEntityType() {
        return this.entityType;
    }

    public FamousReviewers getFamousReviewers() {
        return this.famousReviewers;
    }

    public FireSafety getFireSafetyDocs() {
        return this.fireSafetyDocs;
    }

    public GenericCFT getGenericCFT() {
        return this.genericCFT;
    }

    public ArrayList<GenericFilter> getGenericFilters() {
        return this.genericFilters;
    }

    public ChainText getGroupInfo() {
        return this.groupInfo;
    }

    public ArrayList<PhotoAlbum> getMerchantPhotoAlbums() {
        return this.merchantPhotoAlbums;
    }

    public ArrayList<ZMerchantPost> getMerchantPosts() {
        return this.merchantPosts;
    }

    public String getNumOutletsString() {
        return this.numOutletsString;
    }

    public int getNumberOfOutlets() {
        return this.numberOfOutlets;
    }

    public String getOutletNumberString() {
        return this.outletNumberString;
    }

    public List<PhotoAlbum> getPhotoAlbums() {
        return this.photoAlbums;
    }

    /**
     * Unwraps each photo container into a new list. completeRestaurantObject and the fallback in
     * getPhotosFromAlbum both use it.
     */
    public ArrayList<ZPhotoDetails> getPhotos() {
        ArrayList<ZPhotoDetails> arrayList = new ArrayList<>();
        Iterator<ZPhotoDetails.Container> it = this.photoContainers.iterator();
        while (it.hasNext()) {
            arrayList.add(it.next().getPhotoDetails());
        }
        return arrayList;
    }

    public String getTaxesText() {
        return this.taxesText;
    }

    /**
     * Unwraps each text menu container, in order, into a new list on every call.
     */
    public ArrayList<TextMenu> getTextMenus() {
        ArrayList<TextMenu> arrayList = new ArrayList<>();
        Iterator<TextMenu.Container> it = this.textMenuContainers.iterator();
        while (it.hasNext()) {
            arrayList.add(it.next().getTextMenu());
        }
        return arrayList;
    }

    public TimingContainer getTimingContainer() {
        return this.timingContainer;
    }

    public TimingUI getTimingUI() {
        return this.timingUI;
    }

    public String getTrustedReviewImageUrl() {
        return this.trustedReviewImageUrl;
    }

    public int getUserNetworkReviewCount() {
        return this.userNetworkReviewCount;
    }

    public int getUserOtherReviewCount() {
        return this.userOtherReviewCount;
    }

    public int getUserTopReviewCount() {
        return this.userTopReviewCount;
    }

    public String getViewAllDeeplink() {
        return this.viewAllDeeplink;
    }

    public int getVisualGroupId() {
        return this.visualGroupId;
    }

    /**
     * These int-backed flag getters return true only for exactly 1, so any other value, including
     * 2 or a negative number, reads as false.
     */
    public boolean isAcceptsCash() {
        return this.acceptsCash == 1;
    }

    public boolean isAd() {
        return this.isAd;
    }

    public boolean isBookingTemporaryUnavailable() {
        return this.isBookingTemporaryUnavailable == 1;
    }

    public boolean isDeliveryOnly() {
        return this.isDeliveryOnly == 1;
    }

    public boolean isHideOrderForRed() {
        return this.hideOrderForRed;
    }

    private boolean isObjectComplete() {
        return this.isObjectComplete;
    }

    public boolean isObp() {
        return this.isObp == 1;
    }

    public boolean isPermanentlyClosed() {
        return this.isPermanentlyClosed == 1;
    }

    public boolean isRestaurantLabelAvailable() {
        return this.restaurantLabelFlag == 1;
    }

    public boolean isShowPhotoAlbums() {
        return this.showPhotoAlbums == 1;
    }

    public boolean isTracked() {
        return this.isTracked;
    }

    public boolean isUseNumericCft() {
        return this.numericCFT == 1;
    }

    public void setAcceptedPaymentMethodsDisplay(String acceptedPaymentMethodsDisplay) {
        this.acceptedPaymentMethodsDisplay = acceptedPaymentMethodsDisplay;
    }

    /**
     * Stores true as 1 and false as 0, so isAcceptsCash reads back the same boolean.
     */
    public void setAcceptsCash(boolean acceptsCash) {
        this.acceptsCash = acceptsCash ? 1 : 0;
    }

    public void setAd(boolean isAd) {
        this.isAd = isAd;
    }

    public void setAxisBankDiscount(boolean hasAxisDiscount) {
        this.hasAxisDiscount = hasAxisDiscount ? 1 : 0;
    }

    public void setAxisDiscountDetails(String axisDiscountDetails) {
        this.axisDiscountDetails = axisDiscountDetails;
    }

    public void setBeenThereCount(int beenThereCount) {
        this.beenThereCount = beenThereCount;
    }

    public void setBrunchDescription(String description) {
        this.brunch.description = description;
    }

    /**
     * Stores the int as its decimal string, matching how getBrunchEndTime parses it.
     */
    public void setBrunchEndTime(int endTime) {
        this.brunch.endtime = String.valueOf(endTime);
    }

    /**
     * Replaces brunch.priceDetails with a new list of containers that wrap each given item in
     * order. The previous container list is not modified.
     */
    public void setBrunchPriceDetails(ArrayList<BrunchPriceDetails> arrayList) {
        ArrayList<BrunchPriceDetails.Container> containers = new ArrayList<>();
        Iterator<BrunchPriceDetails> it = arrayList.iterator();
        while (it.hasNext()) {
            BrunchPriceDetails next = it.next();
            BrunchPriceDetails.Container container = new BrunchPriceDetails.Container();
            container.setBrunchPriceDetails(next);
            containers.add(container);
        }
        this.brunch.priceDetails = containers;
    }

    public void setBrunchTitle(String title) {
        this.brunch.title = title;
    }

    public void setChainDeeplink(String chainDeeplink) {
        this.chainDeeplink = chainDeeplink;
    }

    public void setCheckinCount(int checkinCount) {
        this.checkinCount = checkinCount;
    }

    public void setDeliveryOnly(int isDeliveryOnly) {
        this.isDeliveryOnly = isDeliveryOnly;
    }

    public void setDisclaimerData(List<Disclaimer> disclaimerData) {
        this.disclaimerData = disclaimerData;
    }

    public void setDistanceFromLoc(String distanceFromLoc) {
        this.distanceFromLoc = distanceFromLoc;
    }

    public void setDistance_friendly(String distance_friendly) {
        this.distance_friendly = distance_friendly;
    }

    public void setEnrichmentSubTitle(String enrichmentSubTitle) {
        this.enrichmentSubTitle = enrichmentSubTitle;
    }

    public void setEnrichmentSubTitleColor(String enrichmentSubTitleColor) {
        this.enrichmentSubTitleColor = enrichmentSubTitleColor;
    }

    public void setEnrichmentTitle(String enrichmentTitle) {
        this.enrichmentTitle = enrichmentTitle;
    }

    public void setEnrichmentTitleColor(String enrichmentTitleColor) {
        this.enrichmentTitleColor = enrichmentTitleColor;
    }

    public void setEntityId(int entityId) {
        this.entityId = entityId;
    }

    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }

    public void setFunctionBookingObject(FunctionBookingObject functionBookingObject) {
        this.functionBookingObject = functionBookingObject;
    }

    public void setKnownFor(String knownFor) {
        this.knownFor = knownFor;
    }

    public void setMagicCells(List<MagicCell> magicCells) {
        this.magicCells = magicCells;
    }

    public void setNumberOfOutlets(int numberOfOutlets) {
        this.numberOfOutlets = numberOfOutlets;
    }

    public void setObp(boolean isObp) {
        this.isObp = isObp ? 1 : 0;
    }

    /**
     * Stores the raw value. isPermanentlyClosed reads true only when it is 1.
     */
    public void setPermanentlyClosed(int isPermanentlyClosed) {
        this.isPermanentlyClosed = isPermanentlyClosed;
    }

    public void setPhotoAlbums(ArrayList<PhotoAlbum> photoAlbums) {
        this.photoAlbums = photoAlbums;
    }

    public void setPriceRange(int priceRange) {
        this.priceRange = priceRange;
    }

    public void setRedData(RedData redData) {
        this.redData = redData;
    }

    /**
     * Assigns a new container list instead of clearing the old one, so a list obtained earlier
     * keeps its old reviews.
     */
    public void setReviews(ArrayList<Review> arrayList) {
        this.reviewContainers = new ArrayList<>();
        Iterator<Review> it = arrayList.iterator();
        while (it.hasNext()) {
            Review next = it.next();
            Review.Container container = new Review.Container();
            container.setReview(next);
            this.reviewContainers.add(container);
        }
    }

    public void setSearchParamsChain(String searchParamsChain) {
        this.searchParamsChain = searchParamsChain;
    }

    /**
     * Clears timingContainers in place and wraps each timing in a new container, keeping the input
     * order.
     */
    public void setTimings(ArrayList<AllDayTiming> arrayList) {
        this.timingContainers.clear();
        Iterator<AllDayTiming> it = arrayList.iterator();
        while (it.hasNext()) {
            AllDayTiming next = it.next();
            AllDayTiming.Container container = new AllDayTiming.Container();
            container.setAllDayTiming(next);
            this.timingContainers.add(container);
        }
    }

    public void setUserNetworkReviewCount(int userNetworkReviewCount) {
        this.userNetworkReviewCount = userNetworkReviewCount;
    }

    public void setUserOtherReviewCount(int userOtherReviewCount) {
        this.userOtherReviewCount = userOtherReviewCount;
    }

    public void setUserTopReviewCount(int userTopReviewCount) {
        this.userTopReviewCount = userTopReviewCount;
    }

    public void setViewAllDeeplink(String viewAllDeeplink) {
        this.viewAllDeeplink = viewAllDeeplink;
    }

    /**
     * Private; completeRestaurantObject uses it. It clears the existing daily menu containers and
     * wraps each given menu in order.
     */
    private void setDailyMenus(ArrayList<DailyMenu> arrayList) {
        this.dailyMenuContainers.clear();
        Iterator<DailyMenu> it = arrayList.iterator();
        while (it.hasNext()) {
            DailyMenu next = it.next();
            DailyMenu.Container container = new DailyMenu.Container();
            container.setDailyMenu(next);
            this.dailyMenuContainers.add(container);
        }
    }

    private void setDailyMenusEndTime(String endTime) {
        this.dailyMenuServingTime.endTime = endTime;
    }

    private void setDailyMenusStartTime(String startTime) {
        this.dailyMenuServingTime.startTime = startTime;
    }

    /**
     * Both inherited checks must hold. Because && short-circuits, isDeliveringNow is not called
     * when isHasOnlineDelivery is false.
     */
    public boolean doesRestaurantHaveOnlineDeliveryAndIsItDeliveringNow() {
        return isHasOnlineDelivery() && isDeliveringNow();
    }

    /**
     * Returns the review in the first container, or null when the list is null or empty.
     */
    public Review getMyReview() {
        ArrayList<Review.Container> arrayList = this.myReviewsContainer;
        if (arrayList == null || arrayList.size() <= 0) {
            return null;
        }
        return this.myReviewsContainer.get(0).getReview();
    }

    public boolean getShouldShowOrderDetailsOnHomePage() {
        return this.shouldShowOrderDetailsOnHomePage == 1;
    }

    private boolean isHasMenu() {
        return this.hasMenu == 1;
    }

    /**
     * Stores true as 1 and false as 0, the two values getShouldShowOrderDetailsOnHomePage reads.
     */
    public void setShouldShowOrderDetailsOnHomePage(boolean shouldShow) {
        if (shouldShow) {
            this.shouldShowOrderDetailsOnHomePage = 1;
        } else {
            this.shouldShowOrderDetailsOnHomePage = 0;
        }
    }

    public boolean shouldMenuClickRedirectToO2() {
        return this.switchToOrderMenu == 1;
    }

    /**
     * Joins the timing text of each happy hour with ", ". A separator follows every entry except
     * the last, so entries A, B and C give "A, B, C" and a single entry gives just its text. No
     * timing container, or no happy hours, gives an empty string.
     */
    public String getHappyHourText() {
        StringBuilder sb = new StringBuilder("");
        TimingContainer timingContainer = getTimingContainer();
        if (timingContainer != null) {
            List<TimingObject> happyHours = timingContainer.getHappyHours();
            if (!ListUtils.isNullOrEmpty(happyHours)) {
                // This is the index of the last entry. The loop stops before it so that entry can
                // be appended without a trailing separator.
                int size = happyHours.size() - 1;
                for (int i = 0; i < size; i++) {
                    sb.append(happyHours.get(i).getTiming());
                    sb.append(", ");
                }
                sb.append(happyHours.get(size).getTiming());
            }
        }
        return sb.toString();
    }

    public List<MagicCell> getMagicCells() {
        return this.magicCells;
    }

    /**
     * Prefers the album whose category id is displayPhotoCategory. When that is absent, it falls
     * back to getDefaultPhotoAlbum, which may still return null when there are no albums.
     */
    public PhotoAlbum getDisplayPhotoAlbum() {
        PhotoAlbum photoAlbumOfId = getPhotoAlbumOfId(getDisplayPhotoCategory());
        if (photoAlbumOfId != null) {
            return photoAlbumOfId;
        }
        return getDefaultPhotoAlbum();
    }

    /**
     * Returns the cached list itself when it is non-empty. Otherwise it builds the cache from the
     * albums, or from photoContainers when there are no albums. Once filled, the cache does not
     * reflect later changes to albums or photos until setPhotosFromAlbum replaces its contents.
     */
    @Deprecated
    public List<ZPhotoDetails> getPhotosFromAlbum() {
        if (ListUtils.isNullOrEmpty(this.photosFromAlbum)) {
            // Starts a new cache and appends every photo of every album in album order, skipping
            // albums that have no photos.
            if (!ListUtils.isNullOrEmpty(getPhotoAlbums())) {
                this.photosFromAlbum = new ArrayList<>(1);
                for (PhotoAlbum photoAlbum : getPhotoAlbums()) {
                    if (!ListUtils.isNullOrEmpty(photoAlbum.getPhotos())) {
                        Iterator<ZPhotoDetails.Container> it = photoAlbum.getPhotos().iterator();
                        while (it.hasNext()) {
                            this.photosFromAlbum.add(it.next().getPhotoDetails());
                        }
                    }
                }
            } else if (!ListUtils.isNullOrEmpty(getPhotos())) {
                // With no albums, the cache is filled from the unwrapped photoContainers. When
                // those are empty too, the cache stays empty and the next call tries again.
                this.photosFromAlbum.addAll(getPhotos());
            }
        }
        return this.photosFromAlbum;
    }

    public RedData getRedData() {
        return this.redData;
    }

    public String getResaurantOrderButtonText() {
        return this.resOrderButtonText;
    }

    public String getRestaurantDescription() {
        return this.restaurantDescription;
    }

    public ArrayList<RestaurantDetailsCustomObject> getRestaurantDetailsCustomObjects() {
        return this.restaurantDetailsCustomObjects;
    }

    public String getRestaurantLabelColor() {
        return this.restaurantLabelColor;
    }

    public String getRestaurantLabelText() {
        return this.restaurantLabelText;
    }

    public String getRestaurantLabelTextColor() {
        return this.restaurantLabelTextColor;
    }

    public ReviewSectionText getReviewSectionText() {
        return this.reviewSectionText;
    }

    /**
     * Unwraps each review container, in order, into a new list.
     */
    @Deprecated
    public ArrayList<Review> getReviews() {
        ArrayList<Review> arrayList = new ArrayList<>();
        Iterator<Review.Container> it = this.reviewContainers.iterator();
        while (it.hasNext()) {
            arrayList.add(it.next().getReview());
        }
        return arrayList;
    }

    /**
     * Hidden only when searchUiInfo is present and its force-hide flag for this section is set. A
     * missing searchUiInfo shows it.
     */
    public boolean shouldShowOrder() {
        SearchUiInfo searchUiInfo = this.searchUiInfo;
        if (searchUiInfo != null) {
            return !searchUiInfo.getForceHideO2();
        }
        return true;
    }

    /**
     * Wraps this object in a new StrippedRestaurant on each call.
     */
    @Override // com.zomato.zdatakit.restaurantModals.RestaurantCompact
    public StrippedRestaurant getStrippedDownRestaurantObject() {
        return new StrippedRestaurant(this);
    }

    public String getSuggestionReason() {
        return this.suggestionReason;
    }

    public SearchUiInfo getSearchUiInfo() {
        return this.searchUiInfo;
    }

    /**
     * Same rule as shouldShowOrder, using the gold force-hide flag.
     */
    public boolean shouldShowGold() {
        SearchUiInfo searchUiInfo = this.searchUiInfo;
        if (searchUiInfo != null) {
            return !searchUiInfo.getForceHideGold();
        }
        return true;
    }

    public int getStatusId() {
        return this.statusId;
    }

    public List<ZomatoSpecial> getSpecials() {
        return this.specials;
    }

    /**
     * True for status 2 or 3, the values of STATUS_ID_PENDING_MODERATION and
     * STATUS_ID_NOT_APPROVED. The default status of 1, or any other value, gives false.
     */
    public boolean shouldDisableAllUserActions() {
        return getStatusId() == 2 || getStatusId() == 3;
    }

    /**
     * Same rule as shouldShowOrder, using the events force-hide flag.
     */
    public boolean shouldShowEvents() {
        SearchUiInfo searchUiInfo = this.searchUiInfo;
        if (searchUiInfo != null) {
            return !searchUiInfo.getForceHideEvents();
        }
        return true;
    }

    public String getAdBannerText() {
        return this.adBannerText;
    }

    /**
     * Converts the stored HTML to text on every read. setAxisDiscountDetails stores the raw value.
     */
    public String getAxisDiscountDetails() {
        return Strings.htmlToText(this.axisDiscountDetails);
    }

    public String getAxisDiscountMoreInfo() {
        return this.axisDiscountMoreInfo;
    }

    public SectionIcon getSectionIcons() {
        return this.sectionIcons;
    }

    public BookCallOut getBookCallOut() {
        return this.bookCallOut;
    }

    public String getBrandColor() {
        return this.brandColor;
    }

    public String getBrandLogo() {
        return this.brandLogo;
    }

    public String getKnownFor() {
        return Strings.htmlToText(this.knownFor);
    }

    public String getOrderCallDialogFooterText() {
        return this.orderCallDialogFooterText;
    }

    public String getOrderCallDialogSubtext() {
        return this.orderCallDialogSubtext;
    }

    public String getOrderCallDialogTitle() {
        return this.orderCallDialogTitle;
    }

    public String getMenuPhotoOrderButtonText() {
        return this.menuPhotoOrderButtonText;
    }

    public String getMenuSeeAllOrderButtonText() {
        return this.menuSeeAllOrderButtonText;
    }

    public String getSearchParamsChain() {
        return Strings.htmlToText(this.searchParamsChain);
    }

    public boolean hasAxisBankDiscount() {
        return this.hasAxisDiscount == 1;
    }

    /**
     * Same rule as shouldShowOrder, using the booking force-hide flag.
     */
    public boolean shouldShowBooking() {
        SearchUiInfo searchUiInfo = this.searchUiInfo;
        if (searchUiInfo != null) {
            return !searchUiInfo.getForceHideBooking();
        }
        return true;
    }

    /**
     * Same rule as shouldShowOrder, using the card offers force-hide flag.
     */
    public boolean shouldShowBankOffers() {
        SearchUiInfo searchUiInfo = this.searchUiInfo;
        if (searchUiInfo != null) {
            return !searchUiInfo.getForceHideCardOffers();
        }
        return true;
    }

    /**
     * Wraps the given restaurant rather than this one, and returns null for a null argument
     * instead of creating a wrapper.
     */
    public StrippedRestaurant getStrippedDownRestaurantObject(RestaurantKitRestaurant restaurantKitRestaurant) {
        if (restaurantKitRestaurant != null) {
            return new StrippedRestaurant(restaurantKitRestaurant);
        }
        return null;
    }

    /**
     * JSON wrapper that carries one restaurant under the "restaurant" key. getRestaurant returns
     * null when that key was absent.
     */
    public static class Container implements Serializable {

        @Expose
        @SerializedName("restaurant")
        public RestaurantKitRestaurant restaurant;

        public Container() {
        }

        public RestaurantKitRestaurant getRestaurant() {
            return this.restaurant;
        }

        public void setRestaurant(RestaurantKitRestaurant restaurantKitRestaurant) {
            this.restaurant = restaurantKitRestaurant;
        }
    }

    /**
     * Brunch section kept as raw JSON strings. The start and end times are strings holding HHMM
     * numbers, which the outer getters parse to ints. Price details stay wrapped in containers
     * until getBrunchPriceDetails unwraps them.
     */
    public static class Brunch implements Serializable {

        @Expose
        @SerializedName("description")
        public String description;

        /**
         * The outer getBrunchEndTime and setBrunchEndTime read and write this.
         */
        @Expose
        @SerializedName("end_time")
        public String endtime;

        @Expose
        @SerializedName("price_details")
        public ArrayList<BrunchPriceDetails.Container> priceDetails;

        @Expose
        @SerializedName("start_time")
        public String startTime;

        @Expose
        @SerializedName("brunch_subtitle")
        public String subTitle;

        @Expose
        @SerializedName("title")
        public String title;

        public Brunch() {
        }
    }

    /**
     * Daily menu serving window, held as plain strings. The outer class passes these through
     * without parsing.
     */
    public static class DailyMenuServingTime implements Serializable {

        @Expose
        @SerializedName("end_time")
        public String endTime;

        @Expose
        @SerializedName("start_time")
        public String startTime;

        public DailyMenuServingTime() {
        }
    }

    /**
     * Available and unavailable highlight items. Both lists start empty, so size() works on a
     * fresh instance or when the JSON omits a key.
     */
    public static class HighlightItems implements Serializable {

        @Expose
        @SerializedName("available")
        public ArrayList<Item> availableItems = new ArrayList<>();

        @Expose
        @SerializedName("icon")
        public String icon;

        @Expose
        @SerializedName("unavailable")
        public ArrayList<Item> unavailableItems = new ArrayList<>();

        /**
         * Each text field defaults to an empty string, so an item whose JSON lacks a key still has
         * non-null text.
         */
        public static class Item implements Serializable {

            @Expose
            @SerializedName("infotip")
            public String infoText = "";

            @Expose
            @SerializedName("text")
            public String itemName = "";

            @Expose
            @SerializedName("key")
            public String key = "";

            public String getInfoText() {
                return this.infoText;
            }

            public String getKey() {
                return this.key;
            }

            public void setKey(String key) {
                this.key = key;
            }
        }

        public String getIcon() {
            return this.icon;
        }

        /**
         * Counts both lists together, so 3 available and 2 unavailable items give 5.
         */
        public int size() {
            return this.availableItems.size() + this.unavailableItems.size();
        }
    }
}
