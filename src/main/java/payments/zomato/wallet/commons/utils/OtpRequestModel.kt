/*
 * Bundles one OTP step's data into a Serializable value. Gson maps each nullable field to its
 * snake_case JSON key, and title is styled TextData rather than a plain string.
 */
package payments.zomato.wallet.commons.utils

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Every field defaults to null, so the class can be built with no arguments, and a key missing
 * from the JSON leaves its field null.
 */
data class OtpRequestModel(
    @Expose
    @SerializedName("phone")
    val phone: String? = null,

    @Expose
    @SerializedName("request_id")
    val requestId: Int? = null,

    @Expose
    @SerializedName("postback_params")
    val postbackParams: String? = null,

    @Expose
    @SerializedName("country_id")
    val countryId: String? = null,

    @Expose
    @SerializedName("country_code")
    val countryCode: String? = null,

    @Expose
    @SerializedName("title")
    val title: TextData? = null,

    @Expose
    @SerializedName("otp_length")
    val otpLength: Int? = null,

    @Expose
    @SerializedName("otp_message_uuid")
    val otpMessageUuid: String? = null,

    @Expose
    @SerializedName("flow_type")
    val flowType: String? = null
): Serializable
