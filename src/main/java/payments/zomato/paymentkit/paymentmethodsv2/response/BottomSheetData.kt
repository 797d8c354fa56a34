package payments.zomato.paymentkit.paymentmethodsv2.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import payments.zomato.paymentkit.tokenisation.HeaderData
import payments.zomato.paymentkit.tokenisation.InfoSnippetData

/**
 * Content of a payments bottom sheet: title, header and info snippet, and the subtexts (with hex
 * colours) shown over promo eligible and ineligible payment methods.
 */
class BottomSheetData(
    @SerializedName("title") @Expose val title: String? = null,
    @SerializedName("header") @Expose val headerData: HeaderData? = null,
    @SerializedName("info_snippet") @Expose val infoSnippetData: InfoSnippetData? = null,
    @SerializedName("promo_eligible_subtext") @Expose val promoEligibleSubtext: String? = null,
    @SerializedName("promo_eligible_subtext_color") @Expose val promoEligibleSubtextColor: String? = null,
    @SerializedName("promo_ineligible_subtext") @Expose val promoInEligibleSubtext: String? = null,
    @SerializedName("promo_ineligible_subtext_color") @Expose val promoEnEligibleSubtextColor: String? = null,
    // Share of the screen height the promo sheet peeks at; the sheet falls back to 0.75 without it.
    @SerializedName("height_ratio") @Expose val heightRatio: Double? = null
) : Serializable
