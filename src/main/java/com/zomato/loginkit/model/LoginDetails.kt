/*
 * Gson model of a login answer: the status and error fields inherited from OauthApiBaseResponse
 * plus the user's id, name, tokens and page texts. Container wraps it under login_details for the
 * older endpoints. Fields are read only where @Expose is set when Gson is configured to require
 * it, and any key the server leaves out stays null.
 */
package com.zomato.loginkit.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The logged-in user's details and tokens as the login and token endpoints return them.
 */
class LoginDetails : OauthApiBaseResponse() {

    @SerializedName("is_success")
    @Expose
    var isSuccess: Boolean? = null

    @SerializedName("display_message")
    @Expose
    var displayMessage: String? = null

    @SerializedName("access_token")
    @Expose
    var accessToken: String? = null

    /**
     * The JSON key user_id lands in id; the nested user object carries its own id as well.
     */
    @SerializedName("user_id")
    @Expose
    var id: Int? = null

    @SerializedName("email")
    @Expose
    var email: String? = null

    @SerializedName("name")
    @Expose
    var name: String? = null

    @SerializedName("thumb")
    @Expose
    var thumb: String? = null

    @SerializedName("is_new_user")
    @Expose
    var isNewUser: Boolean? = null

    @SerializedName("user")
    @Expose
    var user: LoginUser? = null

    /**
     * Read from the key token, separate from the flat access_token above.
     */
    @SerializedName("token")
    @Expose
    var oauthToken: OauthToken? = null

    @SerializedName("meta_data")
    @Expose
    var metaData: LoginPageMetaData? = null

    /**
     * Envelope of the legacy login endpoints.
     */
    class Container : Serializable {
        @SerializedName("login_details")
        @Expose
        var loginDetails: LoginDetails? = null
    }
}
