package com.library.zomato.ordering.newpromos.repo.network

import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.library.zomato.ordering.feed.data.network.util.safeApiCall
import com.library.zomato.ordering.location.LocationController
import com.library.zomato.ordering.newpromos.repo.PromoCheckoutSession
import com.library.zomato.ordering.newpromos.repo.model.OfferApplyData
import com.library.zomato.ordering.newpromos.repo.model.PromoAdditionalInfoRequestPayload
import com.library.zomato.ordering.newpromos.repo.model.PromoAdditionalInfoResponse
import com.library.zomato.ordering.newpromos.repo.model.PromoApiRequestDetails
import com.library.zomato.ordering.newpromos.repo.model.PromoCartPaymentInfo
import com.library.zomato.ordering.newpromos.repo.model.PromoData
import com.library.zomato.ordering.newpromos.repo.model.PromoLocationDetails
import com.library.zomato.ordering.newpromos.repo.model.PromoPaymentInfoResponse
import com.library.zomato.ordering.newpromos.repo.model.PromoResponse
import com.library.zomato.ordering.newpromos.view.PromoActivity
import com.zomato.commons.network.Resource
import com.zomato.commons.network.utils.NetworkUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.FormBody

/**
 * Holds request state for one session. Call setOrderState before fetchPromoDetails, or cart,
 * payment and location go out as empty strings.
 */
class PromoServiceRepoImpl(
    internal val promoService: PromoService2,
    internal val paymentMethodType: String?,
    private val postbackParams: String?,
    internal val paymentMethodId: String?,
    internal val serviceType: String? = null,
    internal val resId: Int? = null,
    private val source: String? = null,
    private val businessType: PromoActivity.BusinessType = PromoActivity.BusinessType.ORDER
) : PromoService {

    internal var promoCode: String? = null
    private var requestDetails: PromoApiRequestDetails? = null
    internal var cartDetails: String? = null
    internal var paymentDetails: String? = null
    internal var locationDetails: String? = null
    internal var appliedSaltHash: String? = null

    /**
     * A null resId becomes an empty string.
     */
    override fun getResId() = resId?.toString() ?: ""

    override fun getPromoCode() = source ?: ""

    override fun getBusinessType(): PromoActivity.BusinessType {
        return businessType
    }

    override fun setResId(resId: String?) {
        this.promoCode = resId
    }

    override suspend fun fetchPromoDetails(): PromoResponse {

        // Location params are added over the locale params, so on a shared key the location value
        // wins. With no known location only locale params are sent.
        val queryParams = NetworkUtils.getLocaleParams()
        if (LocationController.LocationHelper.location != null) {
            queryParams.putAll(LocationController.LocationHelper.location!!.locationParams)
        }

        // Every field is always sent, as an empty string when unset.
        val requestBody = FormBody.Builder().apply {
            add("res_id", resId?.toString() ?: "")
            add("service_type", serviceType ?: "")
            add("payment_details", paymentDetails ?: "")
            add("location_details", locationDetails ?: "")
            add("cart_details", cartDetails ?: "")
        }.build()

        return promoService.fetchCartOffers(
            PromoService2.CART_OFFERS_URL,
            queryParams,
            requestBody
        )
    }

    /**
     * The call runs on the IO dispatcher. It emits one Resource holding either the result or the
     * failure.
     */
    override fun fetchAdditionalPromoInfo(promos: List<PromoData>): Flow<Resource<PromoAdditionalInfoResponse>> {
        return flow {
            emit(safeApiCall {
                promoService.fetchAdditionalInfo(
                    NetworkUtils.getLocaleParams(),
                    PromoAdditionalInfoRequestPayload(promos = promos)
                )
            })
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Same endpoint as above, but the payload carries offers instead of promos.
     */
    override fun fetchAdditionalPromoInfoV2(offers: List<OfferApplyData>): Flow<Resource<PromoAdditionalInfoResponse>> {
        return flow {
            emit(safeApiCall {
                promoService.fetchAdditionalInfo(
                    NetworkUtils.getLocaleParams(),
                    PromoAdditionalInfoRequestPayload(offers = offers)
                )
            })
        }.flowOn(Dispatchers.IO)
    }

    /**
     * When orderState or its cart data is null, cartDetails keeps its earlier value. Payment and
     * location details are rebuilt on every call from the constructor values and the current
     * location.
     */
    override fun setOrderState(orderState: PromoCheckoutSession?) {

        orderState?.promoCartData?.let {
            this.cartDetails = ZomatoNetworkHelper.serialize(it)
        }

        paymentDetails = ZomatoNetworkHelper.serialize(PromoCartPaymentInfo(postbackParams, paymentMethodId))
        val cityId = LocationController.LocationHelper.cityId
        val countryId = LocationController.LocationHelper.city?.countryId
        val poiId = LocationController.LocationHelper.instance.currentLocation?.poiId

        locationDetails = ZomatoNetworkHelper.serialize(PromoLocationDetails(cityId, countryId, poiId))
    }

    override fun setRequestDetails(requestParams: PromoApiRequestDetails?) {
        this.requestDetails = requestParams
    }

    /**
     * Stores the serialized applied salt details from the last setRequestDetails call.
     */
    override fun clear() {
        this.appliedSaltHash = ZomatoNetworkHelper.serialize(requestDetails?.appliedSaltDetails)
    }

    override suspend fun fetchPromoPaymentInfo(promoId: String?, businessType: String?): PromoPaymentInfoResponse? {

        val response = safeApiCall {
            val requestBody = FormBody.Builder().apply {
                add("business_type", businessType ?: "")
                add("promo_id", promoId ?: "")
            }.build()
            promoService.fetchPaymentInfo(PromoService2.OFFER_SAVINGS_INFO_URL, requestBody)
        }
        // Any status other than SUCCESS returns null, so callers never see the failure detail.
        return if (response.status == Resource.Status.SUCCESS) response.data else null
    }
}
