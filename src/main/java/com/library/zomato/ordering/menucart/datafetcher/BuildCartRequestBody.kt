package com.library.zomato.ordering.menucart.datafetcher

import com.library.zomato.ordering.menucart.repo.CartMode
import com.library.zomato.ordering.menucart.repo.CartPageLoadCallType

data class BuildCartRequestBody(
    val resId: Int,
    val buildCartParams: HashMap<String, Any>,
    val orderJson: String,
    val postbackParams: String?,
    val requestTriggerTimestamp: Long,
    val cartMode: CartMode,
    val cartPageLoadCallType: CartPageLoadCallType,
    val additionalPostbackParams: String? = null
)
