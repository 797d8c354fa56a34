package com.daldelia.quickdelivery.common

import com.daldelia.quickdelivery.ui.screens.cancelorder.CancelOrderResponse
import com.google.gson.reflect.TypeToken

/**
 * Gson type of the "order_cancellation_reason_list" remote-config value: a JSON list of
 * cancellation reasons.
 */
class CancelOrderResponseListType : TypeToken<List<CancelOrderResponse.OrderCancelReason>>()
