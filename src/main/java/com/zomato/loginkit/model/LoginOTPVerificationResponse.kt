package com.zomato.loginkit.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Answer of phone/email OTP verification. loginCase tells what comes next (1 and 3 need no token
 * fetch); a response with an access token is a finished login.
 */
open class LoginOTPVerificationResponse : OtpResponse(), Serializable {

    @SerializedName("access_token")
    @Expose
    var accessToken: String? = null

    @SerializedName("user_id")
    @Expose
    var id: Int? = null

    @SerializedName("name")
    @Expose
    var name: String? = null

    @SerializedName("email")
    @Expose
    var email: String? = null

    @SerializedName("thumb")
    @Expose
    var thumb: String? = null

    @SerializedName("token")
    @Expose
    var oauthToken: OauthToken? = null

    @SerializedName("user")
    @Expose
    var user: LoginUser? = null

    @SerializedName("login_case")
    @Expose
    var loginCase: Int? = null

    @SerializedName("meta_data")
    @Expose
    var metaData: LoginPageMetaData? = null

    @SerializedName("error_type")
    @Expose
    var errorType: String? = null

    @SerializedName("identifier_hash")
    @Expose
    var identifierHash: String? = null

    @SerializedName("redirect_to")
    @Expose
    var redirectUrl: String? = null
}
