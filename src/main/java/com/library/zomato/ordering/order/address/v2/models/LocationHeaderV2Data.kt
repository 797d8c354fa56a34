/*
 * Holds plain text for a list header, built in code because it has no JSON keys or Serializable.
 */
package com.library.zomato.ordering.order.address.v2.models

import com.zomato.commons.common.SingleEventLiveData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class LocationHeaderV2Data(
    var header: String? = null,
    var title: String? = null,
    var subtitle: String? = null,
    var shakeMsg : SingleEventLiveData<Unit>?= null
) : UniversalRvData
