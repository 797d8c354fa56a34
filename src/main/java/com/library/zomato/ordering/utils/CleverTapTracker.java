/*
 * Static helpers that build analytics events and send them. Most senders begin with createEvent,
 * which adds location, place, country and device id. They then add their own properties with
 * addProperty(value, key) and pass the event to CleverTapUtils.sendEvent. sendCityEvent instead
 * goes through EventTracker, sendJumboOrderEvent hands a Jumbo tracking event to
 * TrackingEventUtils, and sendLocationTapped sends both a Jumbo and a CleverTap event. The class
 * keeps no state of its own: location, city and device id are read from
 * LocationController.LocationHelper and SharedPrefs at each call.
 */
package com.library.zomato.ordering.utils;

import android.text.TextUtils;

import com.library.zomato.commonskit.commons.CleverTapEvent;
import com.library.zomato.commonskit.commons.CleverTapUtils;
import com.library.zomato.jumbo2.JumboLogger;
import com.library.zomato.jumbo2.tables.CustomEventMetric;
import com.library.zomato.ordering.location.LocationController;
import com.zomato.commons.common.AnalyticEvent;
import com.zomato.commons.helpers.SharedPrefs;
import com.zomato.ui.android.tracker.EventTracker;
import unnamed.TrackingEventUtils;

import java.util.HashMap;

/**
 * Builds and sends ordering analytics events.
 */
public final class CleverTapTracker {

    // Event name constants START
    private static final String EVENT_NAME_TEXT_IMAGE_SNIPPET_TYPE_15_TAPPED = "Text_Image_Snippet_Type_15_Tapped";
    /**
     * Event names are sent exactly as these strings. Changing a value changes which event the data
     * lands under, while renaming the constant does not.
     */
    private static final String EVENT_NAME_PAYMENT_SUCCESSFUL = "payment_successful";
    private static final String EVENT_NAME_CART_PAGE_VIEWED = "O2_Cart_Page_Viewed";
    private static final String EVENT_NAME_MENU_ITEM_ADDED = "O2_Menu_Page_Item_Added";
    private static final String EVENT_NAME_MENU_PAGE_VIEWED = "O2_Menu_Page_Viewed";
    private static final String EVENT_NAME_PLACE_ORDER_TAPPED = "O2_Place_Order_Tapped";
    private static final String EVENT_NAME_LOCATION_TAPPED = "Location_Button_Tapped";
    // Event name constants END

    private static final String KEY_DELIVERY_TIME = "delivery_time";
    /**
     * Property keys are likewise sent as written, so the casing and spelling of each value must
     * stay as they are for existing reports to keep matching.
     */
    private static final String KEY_DESCRIPTION_DISPLAYED = "Description_Displayed";
    private static final String KEY_ITEM_NAME = "Item_Name";
    private static final String KEY_ITEM_ID = "Item_ID";
    private static final String KEY_IMAGE_DISPLAYED = "Image_Displayed";

    private static final String KEY_SUBTOTAL = "Subtotal";
    private static final String KEY_PRE_DISCOUNT_SUBTOTAL = "Pre_Discount_Subtotal";
    private static final String KEY_VEG = "Veg";
    private static final String KEY_CUSTOMISATION_AVAILABLE = "Customisation_Available";
    private static final String KEY_CATEGORY_NAME = "Category_Name";

    private static final String KEY_FOOD_HYGIENE = "Food_Hygine";
    private static final String KEY_LOGISTICS_PARTNER = "Logistics_Partner";
    private static final String KEY_MOQ = "MOQ";
    private static final String KEY_RESTAURANT_CLOSED = "Restaurant_Closed";

    private static final String KEY_PAYMENT_MODE = "payment_mode";
    private static final String KEY_PAYMENT_AMOUNT = "Payment_Amount";
    private static final String KEY_EXCLUSIVE = "Exclusive";
    private static final String KEY_GRAND_TOTAL = "Grand_Total";
    private static final String KEY_TOTAL_SAVINGS = "Total_Savings";
    private static final String KEY_PLACE_ID = "Place_ID";
    private static final String KEY_PLACE_NAME = "Place_Name";
    private static final String KEY_PLACE_TYPE = "Place_Type";
    private static final String KEY_COUNTRY_ID = "Country_ID";
    private static final String KEY_COUNTRY_NAME = "Country_Name";
    private static final String KEY_USER_LOGGED_IN = "User_Logged_In";
    private static final String KEY_RES_IMAGE_URL = "res_image_url";
    private static final String KEY_SOURCE = "Source";
    private static final String KEY_PAGE_SOURCE = "Page_Source";
    private static final String KEY_SAVED_ADDRESS = "Saved_Address";

    private static final String KEY_MFO_CART = "MFO_Cart";

    private static final String KEY_DEVICE_ID = "Device_ID";
    private static final String KEY_RESTAURANT_SERVICEABLE = "Restaurant_Serviceable";
    private static final String KEY_IS_NEW_CART = "Is_New_Cart";
    private static final String KEY_ZOMATO_CREDITS_USED = "Zomato_Credits_Used";

    private static final String KEY_PROMO_CODE_DISCOUNT_AMOUNT = "Promo_Code_Discount_Amount";
    private static final String KEY_PROMO_CODE = "Promo_Code";
    private static final String KEY_PROMO_CODE_NAME = "promo_code_name";
    private static final String KEY_PROMO_CODE_APPLIED = "Promo_Code_Applied";
    private static final String KEY_CUISINES = "Cuisines";
    private static final String KEY_COST_PER_PERSON = "Cost_Per_Person";

    private static final String KEY_PAGE = "Page";
    private static final String KEY_PIGGYBANK_PARTNER = "Piggybank_Partner";
    private static final String KEY_OFFER_RUNNING = "Offer_Running";
    private static final String KEY_RESTAURANT_NAME = "Restaurant_Name";
    private static final String KEY_RESTAURANT_ID = "Restaurant_ID";
    private static final String KEY_RATING = "Rating";

    private static final String KEY_DEEPLINK = "Deeplink";
    private static final String KEY_TILE_TEXT = "Tile_Text";
    private static final String KEY_BUTTON_TEXT = "Button_Text";


    /**
     * Boolean flags go out as text. The fixed "false" for Piggybank_Partner in sendMenuViewed uses
     * this.
     */
    private static final String VAL_FALSE = "false";
    private static final String VAL_TRUE = "true";

    /**
     * The MFO cart flag is sent as "1" or "0" rather than as a boolean.
     */
    private static final String VAL_0 = "0";
    private static final String VAL_1 = "1";


    /**
     * Base event for all the CleverTap senders: coordinates and city id are read now, so an event
     * reflects the location at the moment it is built, not when the screen opened.
     */
    public static CleverTapEvent createEvent(String eventName) {
        final double latitude = LocationController.LocationHelper.getLatitude();
        final double longitude = LocationController.LocationHelper.getLongitude();
        final int cityID = LocationController.LocationHelper.getCityId();

        CleverTapEvent cleverTapEvent = new CleverTapEvent(eventName, latitude, longitude, cityID);
        // With no place set, both name and id are null, and the isEmpty checks below drop them, so
        // the event simply has no Place_Name or Place_ID.
        String placeName = LocationController.LocationHelper.getPlace() != null ? LocationController.LocationHelper.getPlace().getPlaceName() : null;
        String placeId = LocationController.LocationHelper.getPlace() != null ? LocationController.LocationHelper.getPlace().getPlaceId() : null;
        // The properties map is created here if the constructor left it null, because the place
        // values are put into it directly rather than through addProperty.
        if (cleverTapEvent.properties == null) {
            cleverTapEvent.properties = new HashMap<>();
        }
        if (!TextUtils.isEmpty(placeName)) {
            cleverTapEvent.properties.put(KEY_PLACE_NAME, placeName);
        }
        if (!TextUtils.isEmpty(placeId)) {
            cleverTapEvent.properties.put(KEY_PLACE_ID, placeId);
        }

        // The argument order is value first, then key, as in every addProperty call in this class.
        String countryId = OrderUtils.getCountryId2();
        cleverTapEvent.addProperty(countryId, KEY_COUNTRY_ID);

        // Country name needs both a place and a city; if either is missing, an empty string is
        // added instead.
        String countryName = LocationController.LocationHelper.getPlace() != null && LocationController.LocationHelper.getCity() != null ? LocationController.LocationHelper.getCity().getCountryName() : "";
        cleverTapEvent.addProperty(countryName, KEY_COUNTRY_NAME);

        // The device id is the stored "app_id" preference, with an empty string when none was
        // saved.
        cleverTapEvent.addProperty(SharedPrefs.getString("app_id", ""), KEY_DEVICE_ID);
        return cleverTapEvent;
    }

    /**
     * City event sent through EventTracker, not CleverTapUtils. It carries city id, device id and
     * user id, and sets the builder's appsflyer flag.
     */
    public static void sendCityEvent(String eventName) {
        HashMap<String, Object> eventData = new HashMap<>();
        // CityID is -1 when no city is known, so the key is always present.
        eventData.put("CityID", LocationController.LocationHelper.getCity() != null ? LocationController.LocationHelper.getCity().getId() : -1);
        eventData.put("device_id", SharedPrefs.getString("app_id", ""));
        eventData.put("UserID", SharedPrefs.getUid());
        AnalyticEvent.Builder builder = new AnalyticEvent.Builder();
        builder.eventData = eventData;
        builder.eventName = eventName;
        builder.appsflyer = true;
        EventTracker.trackEvent(new AnalyticEvent(builder));
    }


    /**
     * Copies each argument onto a Jumbo TrackingEvent. The order id is not a field of the event;
     * it is passed with header column 7 to TrackingEventUtils.updateColumnForHeader, which is the
     * only thing this method does with the event.
     */
    public static void sendJumboOrderEvent(String eventName, String category, String action, String label, String value, String pageName, String pageSource, String orderId) {
        CustomEventMetric.TrackingEvent event = new CustomEventMetric.TrackingEvent();
        event.eventName = eventName;
        event.category = category;
        event.action = action;
        event.label = label;
        event.value = value;
        event.pageName = pageName;
        event.pageSource = pageSource;
        TrackingEventUtils.updateColumnForHeader(event, 7, orderId);
    }

    public static void sendTextImageTapped(String tileText, String buttonText, String deeplink) {
        // Starts from the base properties and adds the tile text, button text and deeplink of the
        // tapped snippet.
        CleverTapEvent cleverTapEvent = createEvent(EVENT_NAME_TEXT_IMAGE_SNIPPET_TYPE_15_TAPPED);
        cleverTapEvent.addProperty(tileText, KEY_TILE_TEXT);
        cleverTapEvent.addProperty(buttonText, KEY_BUTTON_TEXT);
        cleverTapEvent.addProperty(deeplink, KEY_DEEPLINK);
        CleverTapUtils.sendEvent(cleverTapEvent);
    }

    /**
     * Logs the tap twice: a Jumbo event with source as the value and page as the page name, then a
     * CleverTap event with the page and whether an address is saved.
     */
    public static void sendLocationTapped(final String page, String source) {
        CustomEventMetric.TrackingEvent event = LocationAnalytics.createBaseEvent();
        event.eventName = "SearchLocationTapped";
        event.value = source;
        event.pageName = page;
        JumboLogger.logEvent(event.build());

        CleverTapEvent cleverTapEvent = createEvent(CleverTapTracker.EVENT_NAME_LOCATION_TAPPED);
        cleverTapEvent.addProperty(page, CleverTapTracker.KEY_PAGE);
        // A saved address means an address id above zero; for example, an id of 0 or -1 sends
        // false.
        final boolean hasAddress = LocationController.LocationHelper.getAddressId() > 0;
        cleverTapEvent.addProperty(hasAddress, CleverTapTracker.KEY_SAVED_ADDRESS);
        CleverTapUtils.sendEvent(cleverTapEvent);
    }

    /**
     * Cart page view with the cart, restaurant and user values the caller passes, all as strings
     * except the MFO flag.
     */
    public static void sendCartViewed(final String costPerPerson, final String cuisines, final String deliveryTime, final String grandTotal, final String isNewCart,
                                      final String moq, final String preDiscountSubtotal, final String placeType, final String pageSource,
                                      final String promoCode,
                                      final String restaurantName, final String restaurantId, final String restaurantServiceable,
                                      final String rating, final String source, final String subtotal, final String totalSavings, final String userLoggedIn, final String resImageUrl, boolean isMfoCart) {
        CleverTapEvent cleverTapEvent = createEvent(CleverTapTracker.EVENT_NAME_CART_PAGE_VIEWED);
        cleverTapEvent.addProperty(costPerPerson, CleverTapTracker.KEY_COST_PER_PERSON);
        cleverTapEvent.addProperty(cuisines, CleverTapTracker.KEY_CUISINES);
        cleverTapEvent.addProperty(deliveryTime, CleverTapTracker.KEY_DELIVERY_TIME);
        cleverTapEvent.addProperty(grandTotal, CleverTapTracker.KEY_GRAND_TOTAL);
        cleverTapEvent.addProperty(isNewCart, CleverTapTracker.KEY_IS_NEW_CART);
        cleverTapEvent.addProperty(moq, CleverTapTracker.KEY_MOQ);
        cleverTapEvent.addProperty(preDiscountSubtotal, CleverTapTracker.KEY_PRE_DISCOUNT_SUBTOTAL);
        cleverTapEvent.addProperty(pageSource, CleverTapTracker.KEY_PAGE_SOURCE);
        // Promo_Code_Discount_Amount and Zomato_Credits_Used (below) are always sent empty,
        // whatever the cart holds.
        cleverTapEvent.addProperty("", CleverTapTracker.KEY_PROMO_CODE_DISCOUNT_AMOUNT);
        cleverTapEvent.addProperty(promoCode, CleverTapTracker.KEY_PROMO_CODE);
        cleverTapEvent.addProperty(restaurantName, CleverTapTracker.KEY_RESTAURANT_NAME);
        cleverTapEvent.addProperty(restaurantId, CleverTapTracker.KEY_RESTAURANT_ID);
        cleverTapEvent.addProperty(restaurantServiceable, CleverTapTracker.KEY_RESTAURANT_SERVICEABLE);
        cleverTapEvent.addProperty(rating, CleverTapTracker.KEY_RATING);
        cleverTapEvent.addProperty(source, CleverTapTracker.KEY_SOURCE);
        cleverTapEvent.addProperty(subtotal, CleverTapTracker.KEY_SUBTOTAL);
        cleverTapEvent.addProperty(totalSavings, CleverTapTracker.KEY_TOTAL_SAVINGS);
        cleverTapEvent.addProperty(userLoggedIn, CleverTapTracker.KEY_USER_LOGGED_IN);
        cleverTapEvent.addProperty("", CleverTapTracker.KEY_ZOMATO_CREDITS_USED);
        cleverTapEvent.addProperty(placeType, CleverTapTracker.KEY_PLACE_TYPE);
        cleverTapEvent.addProperty(resImageUrl, CleverTapTracker.KEY_RES_IMAGE_URL);
        // MFO_Cart is added only for an MFO cart; otherwise the key is absent.
        // sendPlaceOrderTapped instead always sends "1" or "0".
        if (isMfoCart) {
            cleverTapEvent.addProperty(VAL_1, KEY_MFO_CART);
        }
        CleverTapUtils.sendEvent(cleverTapEvent);
    }

    /**
     * One property per argument, in the caller's string form. Subtotal and pre-discount subtotal
     * let the event show the cart total after the item was added.
     */
    public static void sendMenuItemAdded(final String descriptionDisplayed, final String itemName, final String itemId, final String imageDisplayed, final String subtotal, final String isVeg, final String customizationAvailable, final String categoryName, final String preDiscountSubtotal) {
        CleverTapEvent cleverTapEvent = createEvent(CleverTapTracker.EVENT_NAME_MENU_ITEM_ADDED);
        cleverTapEvent.addProperty(descriptionDisplayed, CleverTapTracker.KEY_DESCRIPTION_DISPLAYED);
        cleverTapEvent.addProperty(itemName, CleverTapTracker.KEY_ITEM_NAME);
        cleverTapEvent.addProperty(itemId, CleverTapTracker.KEY_ITEM_ID);
        cleverTapEvent.addProperty(imageDisplayed, CleverTapTracker.KEY_IMAGE_DISPLAYED);
        cleverTapEvent.addProperty(subtotal, CleverTapTracker.KEY_SUBTOTAL);
        cleverTapEvent.addProperty(isVeg, CleverTapTracker.KEY_VEG);
        cleverTapEvent.addProperty(customizationAvailable, CleverTapTracker.KEY_CUSTOMISATION_AVAILABLE);
        cleverTapEvent.addProperty(categoryName, CleverTapTracker.KEY_CATEGORY_NAME);
        cleverTapEvent.addProperty(preDiscountSubtotal, CleverTapTracker.KEY_PRE_DISCOUNT_SUBTOTAL);
        CleverTapUtils.sendEvent(cleverTapEvent);
    }


    /**
     * Menu page view. minimumOrder is sent under the MOQ key, the same key the cart events use.
     */
    public static void sendMenuViewed(final String foodHygiene, final String logisticsPartner, final String minimumOrder, final String placeType, final String pageSource, final String restaurantClosed,  final String rating, final String restaurantId, final String restaurantName, final String source, final String resImageUrl) {
        CleverTapEvent cleverTapEvent = createEvent(CleverTapTracker.EVENT_NAME_MENU_PAGE_VIEWED);
        cleverTapEvent.addProperty(foodHygiene, CleverTapTracker.KEY_FOOD_HYGIENE);
        cleverTapEvent.addProperty(logisticsPartner, CleverTapTracker.KEY_LOGISTICS_PARTNER);
        cleverTapEvent.addProperty(minimumOrder, CleverTapTracker.KEY_MOQ);
        // Offer_Running is always empty and Piggybank_Partner always "false"; neither comes from
        // the caller.
        cleverTapEvent.addProperty("", CleverTapTracker.KEY_OFFER_RUNNING);
        cleverTapEvent.addProperty(VAL_FALSE, CleverTapTracker.KEY_PIGGYBANK_PARTNER);
        cleverTapEvent.addProperty(placeType, CleverTapTracker.KEY_PLACE_TYPE);
        cleverTapEvent.addProperty(pageSource, CleverTapTracker.KEY_PAGE_SOURCE);
        cleverTapEvent.addProperty(restaurantClosed, CleverTapTracker.KEY_RESTAURANT_CLOSED);
        cleverTapEvent.addProperty(rating, CleverTapTracker.KEY_RATING);
        cleverTapEvent.addProperty(restaurantId, CleverTapTracker.KEY_RESTAURANT_ID);
        cleverTapEvent.addProperty(restaurantName, CleverTapTracker.KEY_RESTAURANT_NAME);
        cleverTapEvent.addProperty(source, CleverTapTracker.KEY_SOURCE);
        cleverTapEvent.addProperty(resImageUrl, CleverTapTracker.KEY_RES_IMAGE_URL);

        CleverTapUtils.sendEvent(cleverTapEvent);
    }

    /**
     * Place-order tap. It combines cart totals, restaurant data and several fixed values: Page "",
     * Promo_Code_Discount_Amount "0", Zomato_Credits_Used "" and Delivering_To_Selected_Address
     * "true".
     */
    public static void sendPlaceOrderTapped(final String grandTotal, final String isNewCart, final String minimumOrder,  final String preDiscountSubtotal, final String placeType, final String promoCodeApplied,
                                            final String pageSource, final String restaurantName, final String restaurantId, final String restaurantServiceable, final String rating, final String subtotal, final String totalSavings,
                                            final String userLoggedIn,
                                            final String cuisines, final String costPerPerson, final String deliveryTime, final String exclusive, boolean isMfoCart) {
        CleverTapEvent cleverTapEvent = createEvent(CleverTapTracker.EVENT_NAME_PLACE_ORDER_TAPPED);
        cleverTapEvent.addProperty(grandTotal, CleverTapTracker.KEY_GRAND_TOTAL);
        cleverTapEvent.addProperty(isNewCart, CleverTapTracker.KEY_IS_NEW_CART);
        cleverTapEvent.addProperty(minimumOrder, CleverTapTracker.KEY_MOQ);
        cleverTapEvent.addProperty("", CleverTapTracker.KEY_PAGE);
        cleverTapEvent.addProperty(preDiscountSubtotal, CleverTapTracker.KEY_PRE_DISCOUNT_SUBTOTAL);
        cleverTapEvent.addProperty(placeType, CleverTapTracker.KEY_PLACE_TYPE);
        cleverTapEvent.addProperty(promoCodeApplied, CleverTapTracker.KEY_PROMO_CODE_APPLIED);
        // This event sends "0" for the discount amount, while sendCartViewed and
        // sendPaymentSuccessful send an empty string under the same key.
        cleverTapEvent.addProperty(VAL_0, CleverTapTracker.KEY_PROMO_CODE_DISCOUNT_AMOUNT);
        cleverTapEvent.addProperty(pageSource, CleverTapTracker.KEY_PAGE_SOURCE);
        cleverTapEvent.addProperty(restaurantName, CleverTapTracker.KEY_RESTAURANT_NAME);
        cleverTapEvent.addProperty(restaurantId, CleverTapTracker.KEY_RESTAURANT_ID);
        cleverTapEvent.addProperty(restaurantServiceable, CleverTapTracker.KEY_RESTAURANT_SERVICEABLE);
        cleverTapEvent.addProperty(rating, CleverTapTracker.KEY_RATING);
        cleverTapEvent.addProperty(subtotal, CleverTapTracker.KEY_SUBTOTAL);
        cleverTapEvent.addProperty(totalSavings, CleverTapTracker.KEY_TOTAL_SAVINGS);
        cleverTapEvent.addProperty(userLoggedIn, CleverTapTracker.KEY_USER_LOGGED_IN);
        cleverTapEvent.addProperty("", CleverTapTracker.KEY_ZOMATO_CREDITS_USED);
        cleverTapEvent.addProperty(cuisines, KEY_CUISINES);
        cleverTapEvent.addProperty(costPerPerson, CleverTapTracker.KEY_COST_PER_PERSON);
        cleverTapEvent.addProperty(deliveryTime, CleverTapTracker.KEY_DELIVERY_TIME);
        // This key is a literal, not a constant, so a search for key constants will not find it.
        cleverTapEvent.addProperty(VAL_TRUE, "Delivering_To_Selected_Address");
        cleverTapEvent.addProperty(exclusive, CleverTapTracker.KEY_EXCLUSIVE);
        // Always present: true gives "1", false gives "0".
        cleverTapEvent.addProperty(isMfoCart ? VAL_1 : VAL_0, KEY_MFO_CART);
        CleverTapUtils.sendEvent(cleverTapEvent);
    }

    /** Sends an event that carries only the base properties (location, place, country, device). */
    public static void trackEvent(String eventName) {
        CleverTapUtils.sendEvent(createEvent(eventName));
    }

    /**
     * A cart confirmation-view event (impression or dismissal): the restaurant, the amount to pay,
     * the selected payment method, the promo code, the service type and whether Gold is applied,
     * plus the page that showed the view.
     */
    public static void trackCartEvent(String eventName, String restaurantId, String totalAmount, String paymentMethod, String promoCode,
                                      String serviceType, String isGoldApplied, String source) {
        CleverTapEvent cleverTapEvent = createCartConfirmationEvent(eventName, restaurantId, totalAmount, paymentMethod, promoCode, serviceType, isGoldApplied);
        // Source is added after the shared cart-confirmation properties and is the only value that
        // differs from trackCartConfirmationEvent.
        cleverTapEvent.addProperty(source, CleverTapTracker.KEY_SOURCE);
        CleverTapUtils.sendEvent(cleverTapEvent);
    }

    /** Same properties as trackCartEvent, with how the view was dismissed in place of the source. */
    public static void trackCartConfirmationEvent(String eventName, String restaurantId, String totalAmount, String paymentMethod, String promoCode,
                                                  String serviceType, String isGoldApplied, String cancellationMode) {
        CleverTapEvent cleverTapEvent = createCartConfirmationEvent(eventName, restaurantId, totalAmount, paymentMethod, promoCode, serviceType, isGoldApplied);
        cleverTapEvent.addProperty(cancellationMode, "Cancellation_Mode");
        CleverTapUtils.sendEvent(cleverTapEvent);
    }

    /**
     * Shared base for both cart-confirmation senders. totalAmount goes under Grand_Total and
     * paymentMethod under payment_mode, the same keys the place-order and payment events use, so
     * these values line up across the events.
     */
    private static CleverTapEvent createCartConfirmationEvent(String eventName, String restaurantId, String totalAmount, String paymentMethod,
                                                              String promoCode, String serviceType, String isGoldApplied) {
        CleverTapEvent cleverTapEvent = createEvent(eventName);
        cleverTapEvent.addProperty(restaurantId, CleverTapTracker.KEY_RESTAURANT_ID);
        cleverTapEvent.addProperty(totalAmount, CleverTapTracker.KEY_GRAND_TOTAL);
        cleverTapEvent.addProperty(paymentMethod, CleverTapTracker.KEY_PAYMENT_MODE);
        cleverTapEvent.addProperty(promoCode, CleverTapTracker.KEY_PROMO_CODE);
        // Service_Type and Gold_Applied are literal keys used only here.
        cleverTapEvent.addProperty(serviceType, "Service_Type");
        cleverTapEvent.addProperty(isGoldApplied, "Gold_Applied");
        return cleverTapEvent;
    }

    /**
     * Payment success. It sends amount and mode together with the subtotals and savings, and the
     * discount amount and credits used are always sent empty.
     */
    public static void sendPaymentSuccessful(final String paymentAmount, final String paymentMode, String preDiscountSubtotal, String subtotal, String totalSavings,
                                             final String promocodeName) {
        CleverTapEvent cleverTapEvent = createEvent(CleverTapTracker.EVENT_NAME_PAYMENT_SUCCESSFUL);
        cleverTapEvent.addProperty(paymentAmount, CleverTapTracker.KEY_PAYMENT_AMOUNT);
        cleverTapEvent.addProperty(paymentMode, CleverTapTracker.KEY_PAYMENT_MODE);
        cleverTapEvent.addProperty(preDiscountSubtotal, CleverTapTracker.KEY_PRE_DISCOUNT_SUBTOTAL);
        cleverTapEvent.addProperty("", CleverTapTracker.KEY_PROMO_CODE_DISCOUNT_AMOUNT);

        cleverTapEvent.addProperty(subtotal, KEY_SUBTOTAL);
        cleverTapEvent.addProperty(totalSavings, KEY_TOTAL_SAVINGS);
        cleverTapEvent.addProperty("", CleverTapTracker.KEY_ZOMATO_CREDITS_USED);
        // The promo code name goes under the lowercase promo_code_name key, separate from the
        // Promo_Code key the cart events use.
        cleverTapEvent.addProperty(promocodeName, CleverTapTracker.KEY_PROMO_CODE_NAME);
        CleverTapUtils.sendEvent(cleverTapEvent);
    }

}
