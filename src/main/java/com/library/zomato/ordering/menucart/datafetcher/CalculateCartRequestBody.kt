/*
 * Holds the inputs for one calculate-cart call: the OkHttp form builder, the serialized order,
 * postback strings, the trigger time and the cart mode.
 */
package com.library.zomato.ordering.menucart.datafetcher

import com.library.zomato.ordering.menucart.repo.CartMode
import com.library.zomato.ordering.menucart.repo.CartPageLoadCallType
import okhttp3.FormBody

/**
 * The last three fields default to null, so callers can leave them out.
 */
data class CalculateCartRequestBody(
        val resId: Int,
        val formBuilder: FormBody.Builder,
        val orderJson: String,
        val postbackParams: String?,
        val requestTriggerTimestamp: Long,
        val cartMode: CartMode,
        val cartPageLoadCallType: CartPageLoadCallType,
        val additionalPostbackParams: String? = null,
        val calculateCartSource: String? = null,
        val postParams: String? = null
)
