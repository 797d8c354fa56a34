/*
 * Wraps an offer whose payload class depends on its type. Because of @JsonAdapter, Gson always
 * parses Offer through the nested deserializer. That deserializer reads the "type" string first,
 * then uses it to pick a concrete offer class and parse the payload. The type is kept on the Offer
 * and, when the payload is a BaseOfferData, on the payload as well.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.library.zomato.commonskit.ZomatoNetworkHelper
import java.io.Serializable
import java.lang.reflect.Type

@JsonAdapter(Offer.OfferDataJsonDeserializer::class)
data class Offer(@Expose @SerializedName("type") val type: String? = null,
                 val offerData: Any? = null) : Serializable {

    class OfferDataJsonDeserializer : JsonDeserializer<Offer> {
        override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?) : Offer {
            // Throws if the element is not a JSON object; a null element leaves every later value
            // null.
            val jsonObject = json?.getAsJsonObject()
            val typeKey = jsonObject?.get(TYPE_KEY)
            // A missing "type" key yields a null type, which matches no branch, so offerData ends
            // up null too.
            val type = ZomatoNetworkHelper.getGson2().fromJson(typeKey, String::class.java)
            val offerData = deserializeJson(jsonObject, type)
            val baseOfferData = offerData as? BaseOfferData
            // Other payload classes are returned exactly as parsed.
            baseOfferData?.type = type
            return Offer(type, offerData)
        }

        // The offer payload sits under the key named by the offer type itself.
        private fun deserializeJson(jsonObject: JsonObject?, typeName: String?) : Any? {
            // Matching ignores case, so "OFFER_TYPE_BXGY" selects BxgyOffer. The generic type maps
            // to VoucherOffer, and unknown types give null.
            val offerDataType: Type? = when(typeName?.lowercase()) {
                OFFER_TYPE_PERCENTAGE -> object : TypeToken<PercentageOffer>() {}.type
                OFFER_TYPE_FLATRATE -> object : TypeToken<FlatRateOffer>() {}.type
                OFFER_TYPE_ABSOLUTE -> object : TypeToken<AbsoluteOffer>() {}.type
                OFFER_TYPE_GENERIC -> object : TypeToken<VoucherOffer>() {}.type
                OFFER_TYPE_BXGY -> object : TypeToken<BxgyOffer>() {}.type
                OFFER_TYPE_FREEBIE -> object : TypeToken<FreebieOffer>() {}.type
                else -> null
            }
            // The payload key is typeName as received, not lowercased. For example,
            // {"type":"offer_type_flatrate","offer_type_flatrate":{...}} parses the inner object
            // as FlatRateOffer.
            offerDataType?.let { return ZomatoNetworkHelper.getGson2().fromJson(jsonObject?.get(typeName), it) }
            return null
        }
    }

    /**
     * The lowercase type values here are the ones the deserializer matches against.
     */
    companion object {
        const val TYPE_KEY = "type"
        const val OFFER_TYPE_PERCENTAGE = "offer_type_percentage"
        const val OFFER_TYPE_FLATRATE = "offer_type_flatrate"
        const val OFFER_TYPE_ABSOLUTE = "offer_type_absolute"
        const val OFFER_TYPE_FREEBIE = "offer_type_freebie"
        const val OFFER_TYPE_GENERIC = "offer_type_generic"
        const val OFFER_TYPE_BXGY = "offer_type_bxgy"
    }
}
