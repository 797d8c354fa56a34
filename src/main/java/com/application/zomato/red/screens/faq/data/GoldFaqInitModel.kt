/*
 * Holds the serializable inputs for opening an FAQ page, and uses its type to choose which path to
 * request and whether to send a POST.
 */
package com.application.zomato.red.screens.faq.data

import java.io.Serializable

class GoldFaqInitModel(
    val cityId: String? = null,
    val faqId: String? = null,
    val countryId: Int? = null,
    val params: Map<String, String>? = null,
    val type: FaqPageType,
) : Serializable {
    companion object {
        const val DEFAULT_FAQ_URL = "red/faqs.json"
        const val ZOMALAND_FAQ_URL = "/gw/zomaland/faqs"
    }

    /**
     * TYPE_ZOMALAND gets the gateway path, and every other type shares the default JSON path.
     */
    val faqUrl: String
        get() = when (type) {
            FaqPageType.TYPE_ZOMALAND -> ZOMALAND_FAQ_URL
            else -> DEFAULT_FAQ_URL
        }

    val isPostRequestType: Boolean
        get() = when (type) {
            FaqPageType.TYPE_ZOMALAND -> true
            else -> false
        }
}
