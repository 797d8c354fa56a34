package com.zomato.library.editiontsp.paybill

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.editiontsp.misc.models.EditionCurrencyModel
import com.zomato.library.editiontsp.misc.models.EditionGenericListResponse
import com.zomato.library.editiontsp.misc.models.EditionTitleBGModel
import java.io.Serializable

/**
 * The pay bill page: a generic list page (items, page title, toolbar model, message) plus the
 * payment details the screen reads. The page-load mapping of the pay bill view model (kind 9 of
 * the lifted ObpResultMapper) reads currencyModel, checkoutButton, paymentData and userDetails.
 * Keys are given only where a sibling model shows them ("currency" as in EditionSliderValue);
 * the other fields carry no key.
 */
class EditionPayBillResponse : EditionGenericListResponse() {

    @Expose
    @SerializedName("currency")
    var currencyModel: EditionCurrencyModel? = null

    var checkoutButton: EditionCheckoutButtonData? = null

    var paymentData: EditionPayBillPaymentModel? = null

    var userDetails: EditionPayBillUserDetails? = null

    /** The banner above the list (its text and background), as the lifted ResourceMapper's TV_BANNER_DATA mode reads it. */
    var bannerData: EditionTitleBGModel? = null

    var countryId: Int? = null

    var sessionId: String? = null

    var companyId: Int? = null

    var paymentSource: String? = null

    var paymentSubType: String? = null

    var merchantId: String? = null
}

/** The amount of each fixed option (keyed by option id) and the payments kit's setup data. */
class EditionPayBillPaymentModel : Serializable {
    var amountMap: Map<String?, Float>? = null
    var sdkModel: EditionPaySDKData? = null
}

/** The paying user's details. */
class EditionPayBillUserDetails : Serializable {
    var phoneCountryId: Int? = null
    var cityId: Int? = null
    var email: String? = null
    var phone: String? = null
}
