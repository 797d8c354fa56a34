/*
 * Holds the inputs for opening the status page. From the service-type string it derives the
 * endpoint to call and whether the parameters go as a post-body map. serviceType feeds both apiUrl
 * and isPostBodyMap, and all three are recomputed on every read.
 */
package com.application.zomato.zomatoPayV2.statusPage.domain

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ZPayDiningStatusInitModel(val source: String? = null,
                                     val map:Map<String, String>,
                                     val serviceTypeStr: String?) : Serializable {

    companion object {
        const val DINING_API_URL = "https://api.app.example/gw/dining/order/details"
        const val CASHLESS_API_URL = "cashless/payment_details"
        const val ZOMALAND_API_URL = "https://api.app.example/gw/zomaland/payment-status"
    }

    val serviceType: ServiceType
        get() {
            // The match against enum names ignores case, so "dining" and "Dining" both give
            // DINING. A null or unmatched string falls through to CASHLESS.
            for (type in ServiceType.values()) {
                if (serviceTypeStr.equals(type.name, ignoreCase = true)) {
                    return type
                }

            }
            return ServiceType.CASHLESS
        }

    val apiUrl: String
        get() = when (serviceType) {
            ServiceType.DINING -> DINING_API_URL
            ServiceType.CASHLESS -> CASHLESS_API_URL
            ServiceType.ZOMALAND -> ZOMALAND_API_URL
        }

    enum class ServiceType {
        @Expose @SerializedName("zomaland") ZOMALAND,
        @Expose @SerializedName("cashless") CASHLESS,
        @Expose @SerializedName("dining") DINING,
    }

    /**
     * True only for ZOMALAND. When passed to the remote data source's isMapPostBody, it selects
     * the postDynamicUrl call.
     */
    val isPostBodyMap
        get() = serviceType == ServiceType.ZOMALAND
}
