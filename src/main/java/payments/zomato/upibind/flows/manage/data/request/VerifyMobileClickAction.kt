/*
 * Carries what a verify-mobile action supplies: optional alert data, a mobile number regex and a
 * deeplink, all read-only and nullable.
 */
package payments.zomato.upibind.flows.manage.data.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.AlertData

import java.io.Serializable

/**
 * The regex arrives as plain text under the key regex and is stored as a String, not as a compiled
 * pattern.
 */
data class VerifyMobileClickAction(
        @SerializedName("alert_data")
        @Expose
        val alertData: AlertData?,

        @SerializedName("regex")
        @Expose
        val mobileNumberRegex : String?,

        @SerializedName("deeplink")
        @Expose
        val deeplink : String?) : Serializable
