/*
 * Sends the V2 offer savings request as a form post. Locale and location parameters go as the
 * query map. The repo's restaurant, service, payment, cart, location and applied salt values go as
 * form fields. Each voucher is reduced to its code, its offer id as a string and its payment
 * method info, and the list is serialized as JSON into a single field.
 */
package com.library.zomato.ordering.newpromos.repo.network

import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.library.zomato.ordering.location.LocationController
import com.library.zomato.ordering.newpromos.repo.model.AdditionalInfoRequestVoucherBodyV2
import com.library.zomato.ordering.newpromos.repo.model.AdditionalInfoRequestVoucherDetails
import com.library.zomato.ordering.newpromos.repo.model.PromoResponse
import com.library.zomato.ordering.newpromos.repo.model.Voucher
import com.zomato.commons.network.utils.NetworkUtils
import okhttp3.FormBody
import retrofit2.Response

internal suspend fun PromoServiceRepoImpl.fetchAdditionalPromoInfoV2Response(voucherList: List<Voucher>) : Response<PromoResponse> {
    // Location params are added after the locale params, so a key present in both takes the
    // location value.
    val locationParams = NetworkUtils.getLocaleParams().apply {
        if (LocationController.LocationHelper.getLocation() != null) {
            putAll(LocationController.LocationHelper.getLocation()!!.locationParams)
        }
    }
    val voucherRequestList = mutableListOf<AdditionalInfoRequestVoucherBodyV2>()
    for (voucher in voucherList) {
        voucherRequestList.add(
            AdditionalInfoRequestVoucherBodyV2(
                voucherCode = voucher.voucherCode,
                offerId = voucher.offerId.toString(),
                promoPaymentMethodInfo = voucher.promoPaymentMethodInfo
            )
        )
    }
    val requestPayload = AdditionalInfoRequestVoucherDetails(
        voucherDetails = voucherRequestList
    )

    // Each nullable repo value becomes an empty string rather than being left out, so every field
    // name is always present in the body.
    val formBody = FormBody.Builder()
        .add("res_id", this.restaurantId?.toString().orEmpty())
        .add("service_type", this.serviceType.orEmpty())
        .add("payment_details", this.paymentDetails.orEmpty())
        .add("voucher_detail", ZomatoNetworkHelper.toJSON(requestPayload))
        .add("applied_salt_details", appliedSaltHash.orEmpty())
        .add("location_details", this.locationDetails.orEmpty())
        .add("cart_details", this.cartDetails.orEmpty())
        .build()
    return promoService.fetchOfferSavings(PromoService2.OFFER_SAVINGS_INFO_URL,locationParams,formBody)
}
