/*
 * Declares the promo repository contract. The suspend calls return one parsed response each, while
 * the two additional-info calls return flows. The setters and clear() manage the order state,
 * request details and restaurant id held by the implementation.
 */
package com.library.zomato.ordering.newpromos.repo.network

import com.library.zomato.ordering.newpromos.repo.PromoCheckoutSession
import com.library.zomato.ordering.newpromos.repo.model.PromoApiRequestDetails
import com.library.zomato.ordering.newpromos.repo.model.PromoPaymentInfoResponse
import com.library.zomato.ordering.newpromos.repo.model.PromoResponse
import com.library.zomato.ordering.newpromos.repo.model.Voucher
import com.library.zomato.ordering.newpromos.view.PromoActivity
import kotlinx.coroutines.flow.Flow
import java.io.Serializable

interface PromoService {

    suspend fun fetchPromoDetails(): PromoResponse?
    fun fetchAdditionalPromoInfo(voucherList: List<Voucher>): Flow<List<Voucher>?>
    /**
     * Unlike the first additional-info call, this one emits the whole PromoResponse rather than
     * only its voucher list.
     */
    fun fetchAdditionalPromoInfoV2(voucherList: List<Voucher>): Flow<PromoResponse?>
    suspend fun fetchPromoPaymentInfo(promoId: String?, businessType: String?): PromoPaymentInfoResponse?
    fun setOrderState(state: PromoCheckoutSession?)
    fun setRequestDetails(requestDetails: PromoApiRequestDetails?)
    fun setResId(resId: String?)
    fun clear()
    val promoCode: String?
    val businessType: PromoActivity.BusinessType?
    val resId: String?
}
