/*
 * Models a restaurant collection read from JSON by Gson through its @SerializedName keys, plus
 * locally set fields for localized text, weather, timing slot and sponsored image data. Both
 * constructors seed most string fields with empty strings, and Gson calls the no-argument
 * constructor, so those defaults stay in place for keys missing from a response. getTitle and
 * getDescription pick a per-language variant from the device's default locale and fall back to the
 * base title or description. setTimingSlotKey derives timingSlotValue, while
 * getHorizontalTileImage and getIsBookmarked translate stored values for display.
 */
package com.zomato.zdatakit.restaurantModals;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.zdatakit.userModals.UserCompact;

import java.io.Serializable;
import java.util.Locale;

public class ZCollection implements Serializable {

    public static String EVENT = "EVENT";
    public static String SEARCH_BASED = "search_based";

    /**
     * Wraps a response whose collection sits under the "user_collection" key; the constructor
     * starts it with an empty ZCollection, so getCollection returns a non-null object until
     * deserialization or setCollection replaces it.
     */
    public static class Container implements Serializable {

        @Expose
        @SerializedName("user_collection")
        public ZCollection zCollection;

        public Container() {
            zCollection = new ZCollection();
        }

        public ZCollection getCollection() {
            return zCollection;
        }

        public void setCollection(ZCollection zCollection) {
            this.zCollection = zCollection;
        }
    }

    /**
     * Defaults to "default" in the no-argument constructor; the id constructor does not assign it,
     * so it stays null there.
     */
    @Expose
    @SerializedName("collection_type")
    public String collectionType;

    @Expose
    @SerializedName("user_collection_id")
    public int id;

    @Expose
    @SerializedName("image_url")
    public String imageUrl;

    @Expose
    @SerializedName("total_restaurants")
    public int totalRestaurants;

    @Expose
    @SerializedName("name")
    public String title;

    @Expose
    @SerializedName("share_url")
    public String shareUrl;

    @Expose
    @SerializedName("description")
    public String description;

    public String shortDescription;

    @Expose
    @SerializedName("type")
    public String type;

    @Expose
    @SerializedName("tags")
    public String tags;

    /**
     * Like shortDescription, these two have no annotated JSON key; both constructors start them as
     * "" and setSeoTitle and setPageHeading change them.
     */
    public String seoTitle;
    public String pageHeading;

    /**
     * Read from "num_restaurants", separately from totalRestaurants, which comes from
     * "total_restaurants"; nothing in this class keeps the two in step.
     */
    @Expose
    @SerializedName("num_restaurants")
    public int resCount;

    @Expose
    @SerializedName("num_bookmarks")
    public int bookmarkCount;

    @Expose
    @SerializedName("product_footer_text")
    public String productFooterText;

    public int fontType;

    /**
     * Set only through setLastUpdated; both constructors start it at 0.
     */
    public long lastUpdated;

    @Expose
    @SerializedName("user")
    public UserCompact collectionUser;

    @Expose
    @SerializedName("app_long_tile_url")
    public String longTileImage;

    @Expose
    @SerializedName("app_horizontal_tile_url")
    public String horizontalTileImage;

    /**
     * Stored as an int flag: getIsBookmarked treats only 1 as true and setIsBookmarked writes 1 or
     * 0. The no-argument constructor starts it at 0, the id constructor at 1.
     */
    @Expose
    @SerializedName("is_bookmarked")
    public int isBookmarked;

    @Expose
    @SerializedName("deeplink")
    public String deeplink;

    /**
     * Localized title variants read by getTitle; each suffix matches the locale branch that reads
     * it, e.g. title_por for language "pt" with country "BR", and title_id for language "in".
     */
    public String title_id;

    public String title_por;
    public String title_pt;
    public String title_tr;
    public String title_es;
    public String title_esCl;
    public String title_cs;
    public String title_sk;
    public String title_pl;
    public String title_it;
    public String webViewUrl;
    /**
     * Kept as a string; both constructors default it to "0".
     */
    public String collectionTileSize;

    /**
     * Localized description variants read by getDescription, with the same suffix-to-locale
     * pairing as the title_ fields.
     */
    public String description_id;

    public String description_por;
    public String description_pt;
    public String description_tr;
    public String description_es;
    public String description_esCl;
    public String description_cs;
    public String description_sk;
    public String description_pl;
    public String description_it;

    /**
     * Both constructors start the flags false and the weather and timing fields at "" or 0; of
     * these, only timingSlotValue is derived inside the class.
     */
    public boolean updatedFlag;
    public boolean newFlag;
    public float temperatureInCelsius;

    public String weatherConditionIconKey;
    public String weatherConditionText;

    public String timingSlotKey;
    /**
     * Derived from timingSlotKey by setTimingSlotKey: 1 through 5 for the recognised slots, 0
     * otherwise.
     */
    public int timingSlotValue;
    public String timingSlotText;

    public String url;
    /**
     * Both constructors default it to 2; setdisplaySize overrides it.
     */
    public int displaySize;
    public String searchParam;
    /**
     * Private with defaults of an empty URL and zero size, so a collection without sponsored data
     * reads back "" and 0 rather than null.
     */
    private String sponsoredImageUrl = "";
    private int sponsoredImageHeight = 0;
    private int sponsoredImageWidth = 0;

    /**
     * Gson builds instances through this constructor, so every default assigned here survives for
     * any key absent from the JSON.
     */
    public ZCollection() {
        id = 0;
        title = "";
        shareUrl = "";
        description = "";
        shortDescription = "";
        imageUrl = "";
        seoTitle = "";
        pageHeading = "";
        tags = "";
        resCount = 0;
        bookmarkCount = 0;
        fontType = 0;
        lastUpdated = 0;
        isBookmarked = 0;
        title_id = "";
        title_por = "";
        title_pt = "";
        title_tr = "";
        title_es = "";
        title_esCl = "";
        title_cs = "";
        title_sk = "";
        title_pl = "";
        title_it = "";
        webViewUrl = "";
        collectionTileSize = "0";
        description_id = "";
        description_por = "";
        description_pt = "";
        description_tr = "";
        description_es = "";
        description_esCl = "";
        description_cs = "";
        description_sk = "";
        description_it = "";
        collectionType = "default";
        searchParam = "";
        updatedFlag = false;
        newFlag = false;
        temperatureInCelsius = 0.0f;
        weatherConditionIconKey = "";
        weatherConditionText = "";
        timingSlotKey = "";
        timingSlotValue = 0;
        timingSlotText = "";
        collectionUser = null;
        url = "";
        displaySize = 2;
    }

    /**
     * Differs from the no-argument constructor by taking the id, starting isBookmarked at 1 so
     * getIsBookmarked returns true, and leaving collectionType and searchParam unassigned, so they
     * stay null.
     */
    public ZCollection(int id) {
        this.id = id;
        title = "";
        shareUrl = "";
        description = "";
        shortDescription = "";
        imageUrl = "";
        tags = "";
        seoTitle = "";
        pageHeading = "";
        resCount = 0;
        bookmarkCount = 0;
        fontType = 0;
        lastUpdated = 0;
        collectionUser = null;
        isBookmarked = 1;
        title_id = "";
        title_por = "";
        title_pt = "";
        title_tr = "";
        title_es = "";
        title_esCl = "";
        title_cs = "";
        title_sk = "";
        title_pl = "";
        title_it = "";
        webViewUrl = "";
        collectionTileSize = "0";
        description_id = "";
        description_por = "";
        description_pt = "";
        description_tr = "";
        description_es = "";
        description_esCl = "";
        description_cs = "";
        description_sk = "";
        description_it = "";
        updatedFlag = false;
        newFlag = false;
        temperatureInCelsius = 0.0f;
        weatherConditionIconKey = "";
        weatherConditionText = "";
        timingSlotKey = "";
        timingSlotValue = 0;
        timingSlotText = "";
        url = "";
        displaySize = 2;
    }

    /**
     * TextUtils.isEmpty is true for null and for a zero-length string, so both become "";
     * whitespace-only input comes back unchanged, which is why callers trim before checking
     * length.
     */
    public static String nullToEmpty(String toShow) {
        return TextUtils.isEmpty(toShow) ? "" : toShow;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    /**
     * With addLocaleDescription false, or when no branch matches, the base description is
     * returned. Branches run in order and a blank variant falls through to later ones: for
     * language "pt", country "BR" and description_por "  ", the BR branch is skipped, the PT
     * branch fails on country, and the generic "pt" branch returns description_pt if it has text,
     * else description. Spanish in Chile falls back to description_es in the same way. nullToEmpty
     * lets a null variant count as blank.
     */
    public String getDescription(boolean addLocaleDescription) {
        // Read on every call, so a change of default locale affects the next call without touching
        // any stored field.
        String language = Locale.getDefault().getLanguage();
        String country = Locale.getDefault().getCountry();

        if (addLocaleDescription) {
            if (language.equals("tr") && nullToEmpty(description_tr).trim().length() > 0) {
                return description_tr;
            } else if (language.equals("pt") && country.equals("BR") && nullToEmpty(description_por).trim().length() > 0) {
                return description_por;
            } else if (language.equals("pt") && country.equals("PT") && nullToEmpty(description_pt).trim().length() > 0) {
                return description_pt;
            } else if (language.equals("pt") && nullToEmpty(description_pt).trim().length() > 0) {
                return description_pt;
            } else if (language.equals("in") && nullToEmpty(description_id).trim().length() > 0) {
                return description_id;
            } else if (language.equals("es") && country.equalsIgnoreCase("CL") && nullToEmpty(description_esCl).trim().length() > 0) {
                return description_esCl;
            } else if (language.equals("es") && nullToEmpty(description_es).trim().length() > 0) {
                return description_es;
            } else if (language.equals("cs") && nullToEmpty(description_cs).trim().length() > 0) {
                return description_cs;
            } else if (language.equals("sk") && nullToEmpty(description_sk).trim().length() > 0) {
                return description_sk;
            } else if (language.equals("pl") && nullToEmpty(description_pl).trim().length() > 0) {
                return description_pl;
            } else if (language.equals("it") && nullToEmpty(description_it).trim().length() > 0) {
                return description_it;
            }
        }

        return description;
    }

    public String getPageHeading() {
        return pageHeading;
    }

    public String getSeoTitle() {
        return seoTitle;
    }

    public int getResCount() {
        return resCount;
    }

    public int getBookmarkCount() {
        return bookmarkCount;
    }

    public int getId() {
        return id;
    }

    /**
     * Same branch order and fallbacks as getDescription, but the variants are trimmed directly
     * without nullToEmpty; both constructors set each title_ field to "", so an unset variant
     * counts as blank and the call falls through to title.
     */
    public String getTitle(boolean addLocaleTitle) {
        String language = Locale.getDefault().getLanguage();
        String country = Locale.getDefault().getCountry();

        if (addLocaleTitle) {
            if (language.equals("tr") && title_tr.trim().length() > 0) {
                return title_tr;
            } else if (language.equals("pt") && country.equals("BR") && title_por.trim().length() > 0) {
                return title_por;
            } else if (language.equals("pt") && country.equals("PT") && title_pt.trim().length() > 0) {
                return title_pt;
            } else if (language.equals("pt") && title_pt.trim().length() > 0) {
                return title_pt;
            } else if (language.equals("in") && title_id.trim().length() > 0) {
                return title_id;
            } else if (language.equals("es") && country.equalsIgnoreCase("CL") && title_esCl.trim().length() > 0) {
                return title_esCl;
            } else if (language.equals("es") && title_es.trim().length() > 0) {
                return title_es;
            } else if (language.equals("cs") && title_cs.trim().length() > 0) {
                return title_cs;
            } else if (language.equals("sk") && title_sk.trim().length() > 0) {
                return title_sk;
            } else if (language.equals("pl") && title_pl.trim().length() > 0) {
                return title_pl;
            } else if (language.equals("it") && title_it.trim().length() > 0) {
                return title_it;
            }
        }

        return title;
    }

    public int getFontType() {
        return fontType;
    }

    public long getLastUpdated() {
        return lastUpdated;
    }

    public UserCompact getCollectionUser() {
        return collectionUser;
    }

    public String getLongTileImage() {
        return longTileImage;
    }

    /**
     * Falls back to imageUrl when horizontalTileImage is null or empty, so a response without
     * "app_horizontal_tile_url" yields the general image.
     */
    public String getHorizontalTileImage() {
        if (TextUtils.isEmpty(horizontalTileImage)) {
            return imageUrl;
        } else {
            return horizontalTileImage;
        }
    }

    /**
     * Only the value 1 maps to true; 0, 2 or any other number gives false.
     */
    public boolean getIsBookmarked() {
        if (isBookmarked == 1) {
            return true;
        } else {
            return false;
        }
    }

    public String getDeeplink() {
        return deeplink;
    }

    public String getTitle_id() {
        return title_id;
    }

    public String getTitle_por() {
        return title_por;
    }

    public String getTitle_pt() {
        return title_pt;
    }

    public String getTitle_tr() {
        return title_tr;
    }

    public String getTitle_es() {
        return title_es;
    }

    public String getTitle_esCl() {
        return title_esCl;
    }

    public String getTitle_cs() {
        return title_cs;
    }

    public String getTitle_sk() {
        return title_sk;
    }

    public String getTitle_pl() {
        return title_pl;
    }

    public String getTitle_it() {
        return title_it;
    }

    public String getWebViewUrl() {
        return webViewUrl;
    }

    public String getDescription_id() {
        return description_id;
    }

    public String getDescription_por() {
        return description_por;
    }

    public String getDescription_pt() {
        return description_pt;
    }

    public String getDescription_tr() {
        return description_tr;
    }

    public String getDescription_es() {
        return description_es;
    }

    public String getDescription_esCl() {
        return description_esCl;
    }

    public String getDescription_cs() {
        return description_cs;
    }

    public String getDescription_sk() {
        return description_sk;
    }

    public String getDescription_pl() {
        return description_pl;
    }

    public String getDescription_it() {
        return description_it;
    }

    public boolean isUpdatedFlag() {
        return updatedFlag;
    }

    public boolean isNewFlag() {
        return newFlag;
    }

    public float getTemperatureInCelsius() {
        return temperatureInCelsius;
    }

    public String getWeatherConditionIconKey() {
        return weatherConditionIconKey;
    }

    public String getWeatherConditionTextKey() {
        return weatherConditionText;
    }

    public String getTimingSlotStringKey() {
        return timingSlotKey;
    }

    public int getTimingSlotValue() {
        return timingSlotValue;
    }

    public String getTimingSlotText() {
        return timingSlotText;
    }

    public String getCollectionType() {
        return collectionType;
    }

    public String getSearchParam() {
        return searchParam;
    }

    public void setBookmarkCount(int bookmarkCount) {
        this.bookmarkCount = bookmarkCount;
    }

    public void setCollectionType(String collectionType) {
        this.collectionType = collectionType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    public void setSeoTitle(String seoTitle) {
        this.seoTitle = seoTitle;
    }

    public void setPageHeading(String pageHeading) {
        this.pageHeading = pageHeading;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setLastUpdated(long lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setFontType(int fontType) {
        this.fontType = fontType;
    }

    public void setResCount(int resCount) {
        this.resCount = resCount;
    }

    public void setWebViewUrl(String webViewUrl) {
        this.webViewUrl = webViewUrl;
    }

    public void setTitle_id(String title_id) {
        this.title_id = title_id;
    }

    public void setTitle_por(String title_por) {
        this.title_por = title_por;
    }

    public void setTitle_pt(String title_pt) {
        this.title_pt = title_pt;
    }

    public void setTitle_tr(String title_tr) {
        this.title_tr = title_tr;
    }

    public void setTitle_es(String title_es) {
        this.title_es = title_es;
    }

    public void setTitle_esCl(String title_esCl){
        this.title_esCl = title_esCl;
    }

    public void setTitle_cs(String title_cs) {
        this.title_cs = title_cs;
    }

    public void setTitle_sk(String title_sk) {
        this.title_sk = title_sk;
    }

    public void setTitle_pl(String title_pl) {
        this.title_pl = title_pl;
    }

    public void setTitle_it(String title_it) {
        this.title_it = title_it;
    }

    public void setDescription_id(String description_id) {
        this.description_id = description_id;
    }

    public void setDescription_por(String description_por) {
        this.description_por = description_por;
    }

    public void setDescription_pt(String description_pt) {
        this.description_pt = description_pt;
    }

    public void setDescription_tr(String description_tr) {
        this.description_tr = description_tr;
    }

    public void setDescription_es(String description_es) {
        this.description_es = description_es;
    }

    public void setDescription_esCl(String description_esCl){
        this.description_esCl = description_esCl;
    }

    public void setDescription_cs(String description_cs) {
        this.description_cs = description_cs;
    }

    public void setDescription_sk(String description_sk) {
        this.description_sk = description_sk;
    }

    public void setDescription_pl(String description_pl) {
        this.description_pl = description_pl;
    }

    public void setDescription_it(String description_it) {
        this.description_it = description_it;
    }

    public void setUpdatedFlag(boolean updatedFlag) {
        this.updatedFlag = updatedFlag;
    }

    public void setNewFlag(boolean newFlag) {
        this.newFlag = newFlag;
    }

    public void setTemperatureInCelsius(float temperatureInCelsius) {
        this.temperatureInCelsius = temperatureInCelsius;
    }

    public void setWeatherConditionIconKey(String weatherConditionIconKey) {
        this.weatherConditionIconKey = weatherConditionIconKey;
    }

    public void setWeatherConditionText(String weatherConditionText) {
        this.weatherConditionText = weatherConditionText;
    }

    /**
     * Also overwrites timingSlotValue, so a setTimingSlotValue call made before this one is lost;
     * call setTimingSlotValue afterwards to force a different value. Matching ignores case:
     * "lunch" gives 2, "Night" gives 5, "brunch" gives 0.
     */
    public void setTimingSlotKey(String timingSlotKey) {
        this.timingSlotKey = timingSlotKey;
        // Slot value follows the order of the day; unknown keys map to 0
        this.setTimingSlotValue(
                timingSlotKey.equalsIgnoreCase("BREAKFAST")
                        ? 1
                        : (timingSlotKey.equalsIgnoreCase("LUNCH") ?
                        2 : (timingSlotKey.equalsIgnoreCase("AFTERNOON") ?
                        3 :
                        (timingSlotKey.equalsIgnoreCase("DINNER")) ?
                                4 : (timingSlotKey.equalsIgnoreCase("NIGHT")) ?
                                5 : 0)));
    }

    public void setTimingSlotValue(int timingSlotValue) {
        this.timingSlotValue = timingSlotValue;
    }

    public void setTimingSlotText(String timingSlotText) {
        this.timingSlotText = timingSlotText;
    }

    public void setCollectionUser(UserCompact collectionUser) {
        this.collectionUser = collectionUser;
    }

    /**
     * Writes the 1/0 encoding that getIsBookmarked reads back.
     */
    public void setIsBookmarked(Boolean isBookmarked) {
        if (isBookmarked) {
            this.isBookmarked = 1;
        } else {
            this.isBookmarked = 0;
        }
    }

    public void setSearchParam(String searchParam) {
        this.searchParam = searchParam;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCollectionTileSize() {
        return collectionTileSize;
    }

    public void setCollectionTileSize(String collectionTileSize) {
        this.collectionTileSize = collectionTileSize;
    }

    public void setdisplaySize(int displaySize) {
        this.displaySize = displaySize;
    }

    public int getDisplaySize() {
        return displaySize;
    }

    public String getType() {
        return type;
    }

    /**
     * Has no setter, so it changes only through deserialization or direct field access.
     */
    public int getTotalRestaurants() {
        return totalRestaurants;
    }

    public String getProductFooterText() {
        return productFooterText;
    }

    public void setSponsoredImageUrl(String sponsoredImageUrl) {
        this.sponsoredImageUrl = sponsoredImageUrl;
    }

    public void setSponsoredImageHeight(int sponsoredImageHeight) {
        this.sponsoredImageHeight = sponsoredImageHeight;
    }

    public void setSponsoredImageWidth(int sponsoredImageWidth) {
        this.sponsoredImageWidth = sponsoredImageWidth;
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
}
