/*
 * Turns one JSON section object into the concrete DinePageSection class its "type" string names,
 * using the shared Gson from ZomatoNetworkHelper. Gson reaches this class through the @JsonAdapter
 * on DinePageSection, so every field or list element typed as DinePageSection in a response passes
 * through deserialize.
 */
package com.library.zomato.ordering.dine.commons

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.library.zomato.commonskit.ZomatoNetworkHelper
import java.lang.reflect.Type

/**
 * Parses a dine page section into the class its "type" names, as ZomatoPaySectionItemDeserializer
 * does for the Pay page. A missing or unlisted type gives null, which the page mappers skip.
 */
class DinePageSectionDeserializer : JsonDeserializer<DinePageSection?> {

    override fun deserialize(json: JsonElement?, type: Type?, context: JsonDeserializationContext?): DinePageSection? {
        // A null json gives a null object and so a null section, while a non-object element such
        // as an array makes asJsonObject throw.
        val jsonObject = json?.asJsonObject
        // Matching is exact and case-sensitive: "TIP" picks DineTipSection, but "tip" falls to
        // else.
        val sectionClass: Class<out DinePageSection>? = when (jsonObject?.get("type")?.asString) {
            "RES_HEADER" -> DineResHeaderSection::class.java
            "CHECKOUT_CART_SETTLEMENT_OPTIONS" -> DineCheckoutCartSettlementOptions::class.java
            "CHECKOUT_CART_USER_SUBORDERS" -> DineCheckoutCartUserSuborders::class.java
            "CHECKOUT_BILL_ITEM_TYPE_1" -> DineCheckoutBillItemType1Data::class.java
            "ENCLOSED_BILLS" -> DineEnclosedBillsData::class.java
            "TIP" -> DineTipSection::class.java
            "SUBORDER" -> DineSubOrderSection::class.java
            "LOCAL_SUBORDER" -> DineLocalSuborderSection::class.java
            "MENU_SUBORDER_DISH" -> DineMenuSuborderDishData::class.java
            "PAYMENT_HEADER" -> DinePaymentHeader::class.java
            "PAYMENT_PENDING_USER" -> DinePaymentPendingUserSection::class.java
            "GRADIENT_BANNER" -> DineGradientBannerSection::class.java
            "BUTTON_OPTIONS_SINGLE_SELECT" -> DineButtonOptionsSingleSelectSection::class.java
            "CAROUSEL" -> DineCarouselSection::class.java
            "CHECKBOX" -> DineCheckboxSection::class.java
            "TEXT" -> DineTextSection::class.java
            else -> null
        }
        // Parsing against the concrete class keeps Gson from running this adapter again, because
        // the @JsonAdapter sits only on the interface; with sectionClass null, fromJson is not
        // called.
        return sectionClass?.let { ZomatoNetworkHelper.getGson().fromJson(jsonObject, it) }
    }
}
