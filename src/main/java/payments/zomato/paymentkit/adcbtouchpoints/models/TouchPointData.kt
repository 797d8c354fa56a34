/*
 * Holds the touch point payload that Gson parses from the touchpoint_data object: balance,
 * currency, limits, display messages and the terms link. Every field is a nullable String,
 * including the numeric ones, so a missing key gives null rather than a default.
 */
package payments.zomato.paymentkit.adcbtouchpoints.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The annotations target the backing fields, which is where Gson reads them. Serializable lets
 * instances travel in a Bundle or Intent.
 */
class TouchPointData(
    @field:SerializedName("balance")
    @field:Expose
    val balance: String?,

    @field:SerializedName("currency")
    @field:Expose
    val currency: String?,

    @field:SerializedName("min_limit")
    @field:Expose
    val minLimit: String?,

    @field:SerializedName("initial_charge_to_touchpoints")
    @field:Expose
    val initialChargeToTouchPoints: String?,

    @field:SerializedName("title")
    @field:Expose
    val title: String?,

    @field:SerializedName("subtitle")
    @field:Expose
    val subtitle: String?,

    @field:SerializedName("display_balance")
    @field:Expose
    val displayBalance: String?,

    @field:SerializedName("touchpoint_section_message")
    @field:Expose
    val touchPointsSectionMessage: String?,

    @field:SerializedName("card_section_message")
    @field:Expose
    val cardSectionMessage: String?,

    @field:SerializedName("min_limit_message")
    @field:Expose
    val minLimitMessage: String?,

    @field:SerializedName("tnc_message")
    @field:Expose
    val termsMessage: String?,

    @field:SerializedName("tnc_url")
    @field:Expose
    val termsUrl: String?

) : Serializable
