/*
 * Gson fills this app start response from the JSON keys named in each @SerializedName, and @Expose
 * marks each field for Gson. Callers read it through getters, which return the parsed values as
 * stored. Two of them turn integer flags into booleans by comparing with 1. Absent object and
 * string keys leave their getters returning null, and the two public fields keep their initial
 * values when their keys are absent.
 */
package com.application.zomato.appblocker;

import com.application.zomato.appconfig.PageConfig;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.ui.lib.organisms.snippets.icontext.SocialButtonAnimationConfig;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;

public class AppStartResponse implements Serializable {

    @Expose
    @SerializedName("is_oauth_enabled")
    private boolean oauthEnabled;

    @Expose
    @SerializedName("is_access_token_valid")
    public int isAccessTokenvalid = 0;

    /**
     * Only the exact value 1 counts as valid; 0, 2 or any other number gives false.
     */
    public boolean getIsAccessTokenValid() {
        return isAccessTokenvalid == 1;
    }

    @Expose
    @SerializedName("is_access_uuid_valid")
    private int isAccessUuidValid;
    /**
     * Same rule as the access token flag: 1 gives true, anything else false, and an absent key
     * leaves the int at 0.
     */
    public boolean isAccessUuidValid() {
        return isAccessUuidValid == 1;
    }

    @Expose
    @SerializedName("new_access_uuid")
    private String newAccessUuid;

    @Expose
    @SerializedName("password_constraint_hint")
    private String passwordConstraintHint;

    @Expose
    @SerializedName("vibes_version")
    private String vibesVersion;

    /**
     * Boxed Integer rather than int, so an absent key stays null and callers must check before
     * unboxing.
     */
    @Expose
    @SerializedName("zpay_cart_version")
    private Integer zPayCartVersion;

    @Expose
    @SerializedName("country_isd_code")
    private String countryIsdCode;

    @Expose
    @SerializedName("country_id")
    private int countryId;

    @Expose
    @SerializedName("headers")
    private Map<String,String> headers;

    @Expose
    @SerializedName("cart_abandonment_duration")
    private int cartAbandonmentDuration;

    @Expose
    @SerializedName("page_config")
    private ArrayList<PageConfig> pageConfigs;

    @Expose
    @SerializedName("app_blocker")
    private AppBlockerResponse appBlockerApiResponse;

    @Expose
    @SerializedName("bookmark_icon_button")
    private SocialButtonAnimationConfig bookmarkButton;

    @Expose
    @SerializedName("allow_auto_phone_selection")
    private boolean allowAutoPhoneSelection;

    /**
     * Public and read directly; -1 remains when the response carries no interval.
     */
    @Expose
    @SerializedName("static_messages_interval")
    public long vernacStringsRefreshInterval = -1;

    @Expose
    @SerializedName("branch_only_match_guaranteed")
    private boolean branchMatchOnlyGuaranteed;

    @Expose
    @SerializedName("sdk")
    private AppBlockerConfig sdk;

    public AppBlockerResponse getAppBlockerApiResponse() {
        return appBlockerApiResponse;
    }

    public SocialButtonAnimationConfig getBookmarkButton() {
        return bookmarkButton;
    }

    @Expose
    @SerializedName("location_config")
    private AddressFeatureFlags locationConfig;

    public boolean getOauthEnabled() {
        return oauthEnabled;
    }

    public boolean shouldAllowAutoPhoneSelection() {
        return allowAutoPhoneSelection;
    }

    public String getNewAccessUuid() {
        return newAccessUuid;
    }

    public String getPasswordConstraintHint() {
        return passwordConstraintHint;
    }

    public String getVibesVersion() {
        return vibesVersion;
    }

    /**
     * May return null when the response has no cart version.
     */
    public Integer getZPayCartVersion() {
        return zPayCartVersion;
    }

    public String getCountryIsdCode() {
        return countryIsdCode;
    }

    public int getCountryId() {
        return countryId;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public boolean getBranchMatchOnlyGuaranteed() {
        return branchMatchOnlyGuaranteed;
    }

    public ArrayList<PageConfig> getPageConfigs() {
        return pageConfigs;
    }

    public int getCartAbandonmentDuration() {
        return cartAbandonmentDuration;
    }

    public AddressFeatureFlags getLocationConfig() {
        return locationConfig;
    }

    public AppBlockerConfig getSdk() {
        return sdk;
    }
}
