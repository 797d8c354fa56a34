/*
 * Gson maps each JSON key named in @SerializedName onto a property here. The class has a
 * no-argument constructor, so keys missing from the JSON keep their initializer values. Every
 * value is nullable, so null means the key was absent or sent as null.
 */
package com.application.zomato.login

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.data.LanguageData
import java.io.Serializable

class AllowedLoginsResponse : Serializable {
    /**
     * Keys are looked up as strings; a key not in the map reads as null, not false.
     */
    @SerializedName("allowed_logins")
    @Expose
    var allowedLogins: HashMap<String, Boolean>? = null

    @SerializedName("is_oauth_enabled")
    @Expose
    var oauthEnabled: Boolean? = null

    @SerializedName("login_page_text")
    @Expose
    var loginPageText: LoginPageText? = null

    @SerializedName("page_config")
    @Expose
    var pageConfig: ArrayList<PageConfigItem>? = null

    @SerializedName("login_buttons_v2")
    @Expose
    var loginButtonsV2: ArrayList<LoginOptionButtonV2>? = null

    /**
     * A list of lists of LoginOptionButton, separate from loginButtonsV2 under its own JSON key.
     */
    @SerializedName("login_buttons")
    @Expose
    var loginOptionButtons: ArrayList<ArrayList<LoginOptionButton>>? = null

    /**
     * Declared val, yet Gson still fills it, because it sets fields by reflection.
     */
    @SerializedName("language_data")
    @Expose
    val languageData: List<LanguageData>? = null

    @SerializedName("show_lang_options")
    @Expose
    var showLangOptions: Boolean? = null

    @SerializedName("show_lang_bottom_sheet")
    @Expose
    val showLanguageBottomSheet: Boolean? = null

    /**
     * The only property that starts as false instead of null, so an absent key reads false; an
     * explicit JSON null still leaves it null.
     */
    @SerializedName("skip_login")
    @Expose
    val skipLogin: Boolean? = false

    @SerializedName("show_onboarding_preferences")
    @Expose
    val showOnboardingPreferences: Boolean? = null

    @SerializedName("disable_gateway_tabbed_home")
    @Expose
    val disableGatewayTabbedHome: Boolean? = null

    @SerializedName("disable_fetch_certificate_flow")
    @Expose
    val disableFetchCertificateFlow: Boolean? = null

    @SerializedName("disable_akamai_cache")
    @Expose
    val disableAkamaiCache: Boolean? = null

    @SerializedName("should_disable_coupon_text")
    @Expose
    val shouldDisableCouponText: Boolean? = null

}
