/*
 * Builds and sends the additional promo info request. It writes the session's payment method types
 * onto the shared cart request order, merges locale and location query parameters, and maps each
 * voucher to a body holding code, offer id and payment method info. It returns the raw Retrofit
 * response, which the flow wrapper unwraps.
 */
package com.library.zomato.ordering.newpromos.repo.network

import com.library.zomato.ordering.location.LocationController
import com.library.zomato.ordering.newpromos.repo.PromoCheckoutSession
import com.library.zomato.ordering.newpromos.repo.model.AdditionalInfoRequestVoucherBody
import com.library.zomato.ordering.newpromos.repo.model.PromoAdditionalInfoRequestPayload
import com.library.zomato.ordering.newpromos.repo.model.PromoAdditionalInfoResponse
import com.library.zomato.ordering.newpromos.repo.model.PromoCartPaymentInfo
import com.library.zomato.ordering.newpromos.repo.model.Voucher
import com.zomato.commons.network.utils.NetworkUtils
import retrofit2.Response

internal suspend fun PromoServiceRepoImpl.fetchAdditionalPromoInfoResponse(voucherList: List<Voucher>) : Response<PromoAdditionalInfoResponse> {
    // The cart order is taken from the session singleton and changed in place, so the new
    // paymentInfo stays on the session's order; without a session the payload carries a null
    // order.
    val cartRequestOrder = PromoCheckoutSession.getInstance()?.cartRequestOrder
    cartRequestOrder?.apply {
        paymentInfo = PromoCartPaymentInfo(
            PromoCheckoutSession.getInstance()
                ?.let { it.paymentInstrument?.paymentMethodType },
            PromoCheckoutSession.getInstance()
                ?.let { it.paymentInstrument?.paymentMethodTypeForPromo }
        )
    }
    // Location params are put after locale params, so a key present in both takes the location
    // value.
    val locationParams = NetworkUtils.getLocaleParams().apply {
        LocationController.LocationHelper.getLocation()?.apply {
            putAll(this.locationParams)
        }
    }
    val voucherRequestList = mutableListOf<AdditionalInfoRequestVoucherBody>()
    voucherList.forEach {
        voucherRequestList.add(
            AdditionalInfoRequestVoucherBody(
                voucherCode = it.voucherCode,
                offerId = it.offerId,
                promoPaymentMethodInfo = it.promoPaymentMethodInfo
            )
        )
    }
    return promoService.fetchAdditionalInfo(
        elementTypes = locationParams,
        payload = PromoAdditionalInfoRequestPayload(
            vouchers = voucherRequestList,
            resId = restaurantId.toString(),
            cartRequestOrder = cartRequestOrder,
            promoName = promoCode
        )
    )
}
