/*
 * Keeps the latest express ETA in live data and picks the ETA text to show from it.
 */
package com.calvizo.calvizoCommonsKit.utils.expresseta

import androidx.lifecycle.MutableLiveData
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper

object ExpressEtaHelper {

    val etaLiveData = MutableLiveData<Int?>()

    fun getEtaText(
        orderType: String?,
        deliveryEtaText: String?,
        isDelivering: Boolean
    ): String? {
        val eta = etaLiveData.value
        // Checks run in order, so ETA 0 gives null for any order type; ETA 12 on an Express or
        // Grocery order formats 12; otherwise deliveryEtaText is returned.
        return when {
            eta == 0 -> null
            (orderType == "Express" || orderType == "Grocery") && etaLiveData.value != null ->
                ResourceHelper.getFormattedString(
                    if (isDelivering) R.string.qd_eta_delivering_in_min else R.string.qd_eta_min,
                    eta
                )
            else -> deliveryEtaText
        }
    }

}
