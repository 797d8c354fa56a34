/*
 * Implements PromoService on top of PromoService2 by keeping mutable request state between calls.
 * setOrderState serializes cart, payment and location details into JSON strings, and
 * fetchPromoDetails later posts them as form fields, so it should run first or those fields go out
 * empty. setRequestDetails stores details that clear turns into appliedSaltHash.
 * fetchPromoPaymentInfo goes through safeApiCall and yields null on any failure.
 */
package com.library.zomato.ordering.newpromos.repo.network

import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.library.zomato.ordering.feed.data.network.util.safeApiCall
import com.library.zomato.ordering.location.LocationController
import com.library.zomato.ordering.newpromos.repo.PromoCheckoutSession
import com.library.zomato.ordering.newpromos.repo.model.PromoApiRequestDetails
import com.library.zomato.ordering.newpromos.repo.model.PromoCartPaymentInfo
import com.library.zomato.ordering.newpromos.repo.model.PromoLocationDetails
import com.library.zomato.ordering.newpromos.repo.model.PromoPaymentInfoResponse
import com.library.zomato.ordering.newpromos.repo.model.PromoResponse
import com.library.zomato.ordering.newpromos.repo.model.Voucher
import com.library.zomato.ordering.newpromos.view.PromoActivity
import com.zomato.commons.network.Resource
import com.zomato.commons.network.utils.NetworkUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.FormBody

class PromoServiceRepoImpl(
    internal val promoService: PromoService2,
    internal val paymentMethodId: String?,
    internal val paymentMethodType: String?,
    internal val paymentMethodTypeForPromo: String?,
    internal val serviceType: String? = null,
    internal val restaurantId: Int? = null,
    private val cartSubtotal: String? = null,
    override val businessType: PromoActivity.BusinessType = PromoActivity.BusinessType.ORDER
) : PromoService {

    override var promoCode: String? = null
    private var requestDetails: PromoApiRequestDetails? = null
    internal var cartDetails: String? = null
    internal var paymentDetails: String? = null
    internal var locationDetails: String? = null
    internal var appliedSaltHash: String? = null

    /**
     * Derived on each read, for example 42 gives "42", and a null restaurantId gives an empty
     * string.
     */
    override val resId: String
        get() = restaurantId?.toString() ?: ""

    /**
     * Writes the argument into promoCode. resId stays derived from restaurantId and is not
     * changed.
     */
    override fun setResId(resId: String?) {
        this.promoCode = resId
    }

    override suspend fun fetchPromoDetails(): PromoResponse {

        // Entries from the location's params are put into the locale map, and they replace any
        // locale entry with the same key.
        val queryParams = NetworkUtils.getLocaleParams()
        if (LocationController.LocationHelper.location != null) {
            queryParams.putAll(LocationController.LocationHelper.location!!.locationParams)
        }

        // All five fields are always added, and null values become empty strings, so the server
        // gets every key on each call.
        val requestBody = FormBody.Builder().apply {
            add("res_id", restaurantId?.toString() ?: "")
            add("service_type", serviceType ?: "")
            add("payment_details", paymentDetails ?: "")
            add("location_details", locationDetails ?: "")
            add("cart_details", cartDetails ?: "")
        }.build()

        // No safeApiCall here, so network and HTTP errors propagate to the caller as exceptions.
        return promoService.fetchCartOffers(
            PromoService2.CART_OFFERS_URL,
            queryParams,
            requestBody
        )
    }

    /**
     * The call runs on the IO dispatcher. It emits the vouchers of the response once, or null.
     */
    override fun fetchAdditionalPromoInfo(voucherList: List<Voucher>): Flow<List<Voucher>?> =
        fetchAdditionalPromoInfoFlow(voucherList).flowOn(Dispatchers.IO)

    /**
     * Same request data, but sent to the offer savings endpoint; emits the whole response.
     */
    override fun fetchAdditionalPromoInfoV2(voucherList: List<Voucher>): Flow<PromoResponse?> =
        fetchAdditionalPromoInfoV2Flow(voucherList).flowOn(Dispatchers.IO)

    override fun setOrderState(orderState: PromoCheckoutSession?) {

        // cartDetails is replaced only when cart data is present. A null orderState or cart keeps
        // the previously serialized value.
        orderState?.promoCartData?.let {
            this.cartDetails = ZomatoNetworkHelper.serialize(it)
        }

        // Payment and location details are rebuilt on every call, even when orderState is null.
        paymentDetails = ZomatoNetworkHelper.serialize(PromoCartPaymentInfo(paymentMethodType, paymentMethodTypeForPromo))
        val cityId = LocationController.LocationHelper.cityId
        val countryId = LocationController.LocationHelper.city?.countryId
        // poiId is null when there is no current location.
        val poiId = LocationController.LocationHelper.instance.getCurrentLocation()?.poiId

        locationDetails = ZomatoNetworkHelper.serialize(PromoLocationDetails(cityId, countryId, poiId))
    }

    override fun setRequestDetails(requestParams: PromoApiRequestDetails?) {
        this.requestDetails = requestParams
    }

    override fun clear() {
        // Does not reset the other fields. It relies on setRequestDetails having been called
        // earlier to supply the salt details.
        this.appliedSaltHash = ZomatoNetworkHelper.serialize(requestDetails?.appliedSaltDetails)
    }

    override suspend fun fetchPromoPaymentInfo(promoId: String?, businessType: String?): PromoPaymentInfoResponse? {

        // The body is built inside the lambda, so anything thrown while building it is also
        // handled by safeApiCall.
        val response = safeApiCall {
            val requestBody = FormBody.Builder().apply {
                add("business_type", businessType ?: "")
                add("promo_id", promoId ?: "")
            }.build()
            promoService.fetchPaymentInfo(PromoService2.OFFER_SAVINGS_INFO_URL, requestBody)
        }
        // Any status other than SUCCESS yields null, so callers cannot tell a failed call from an
        // empty one.
        return if (response.status == Resource.Status.SUCCESS) response.data else null
    }
}
