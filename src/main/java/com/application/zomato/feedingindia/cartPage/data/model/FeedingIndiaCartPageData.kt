package com.application.zomato.feedingindia.cartPage.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.snippets.SnippetResponseData
import payments.zomato.paymentkit.basePaymentHelper.CartButtonNetworkData
import payments.zomato.paymentkit.basePaymentHelper.GenericPaymentSdkData
import java.io.Serializable

/**
 * The cart page: sections gives the order of the blocks (null means the fixed order), and
 * snippets holds the blocks whose id is a section key.
 */
data class FeedingIndiaCartPageData(
    @Expose
    @SerializedName("sections")
    val sections: List<String>? = null,

    @Expose
    @SerializedName("donation_options")
    val donationOptions: SnippetItemListResponse<UniversalRvData>? = null,

    @Expose
    @SerializedName("donation_details")
    val donationDetailsContainer: DonationDetailsContainer? = null,

    @Expose
    @SerializedName("citizenship_checkbox")
    val citizenShipCheckbox: CitizenShipCheckbox? = null,

    @Expose
    @SerializedName("donation_information")
    val donationInformation: DonationInformation? = null,

    @Expose
    @SerializedName("snippets")
    val snippets: List<SnippetResponseData?>? = null,

    @Expose
    @SerializedName("payment_sdk_data")
    val paymentSdkData: GenericPaymentSdkData? = null,

    @Expose
    @SerializedName("cart_buttons_data")
    val cartButtonsData: CartButtonNetworkData? = null,

    @Expose
    @SerializedName("postback_params")
    val postBackParams: String? = null
) : Serializable
