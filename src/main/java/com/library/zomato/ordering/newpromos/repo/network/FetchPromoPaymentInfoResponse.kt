/*
 * Posts the promo code and the repo's payment method id and types as form fields to a payment info
 * URL. It also sends the restaurant id, service type, the current city's country id and the cart
 * details. Missing optional values are sent as empty strings.
 */
package com.library.zomato.ordering.newpromos.repo.network

import com.library.zomato.ordering.location.LocationController
import com.library.zomato.ordering.newpromos.repo.model.PromoPaymentInfoResponse
import okhttp3.FormBody
import retrofit2.Response

internal suspend fun PromoServiceRepoImpl.fetchPromoPaymentInfoResponse(promoCode: String, url: String?): Response<PromoPaymentInfoResponse> {
    val formBody = FormBody.Builder()
        .add("promo_name", promoCode)
        .add("payment_method_id",this.paymentMethodId.orEmpty())
        .add("payment_method_type",this.paymentMethodType.orEmpty())
        .add("payment_method_type_for_promo", this.paymentMethodTypeForPromo.orEmpty())
        .add("res_id", this.resId?.toString().orEmpty())
        .add("service_type", this.serviceType.orEmpty())
        .add("country_id", LocationController.LocationHelper.getCity()?.countryId?.toString().orEmpty())
        .add("cart_details", this.cartDetails.orEmpty())
        .build()
    // Falls back to the default payment info path when no url is given
    val fetchPaymentInfoUrl = PromoService2.BASE_URL + (url ?: "v2/promo/payment_info")
    // The full URL built above is passed along with the form body, so the path is chosen at run
    // time rather than fixed.
    return promoService.fetchPaymentInfo(fetchPaymentInfoUrl,formBody)
}
