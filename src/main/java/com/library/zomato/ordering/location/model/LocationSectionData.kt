/*
 * Models one section of the location page and parses it with a custom Gson deserializer. The
 * deserializer reads "type" and, for "saved_addresses", parses the payload stored under the key
 * named by that type string. Any other type, or missing JSON, gives a section with null data.
 */
package com.library.zomato.ordering.location.model

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.library.zomato.commonskit.ZomatoNetworkHelper
import java.io.Serializable
import java.lang.reflect.Type

/**
 * Gson sends every LocationSectionData through this deserializer, including items of a sections
 * list, so it builds the object rather than Gson's field mapping.
 */
@JsonAdapter(LocationSectionData.LocationSectionDeserializer::class)
data class LocationSectionData(
    @Expose
    @SerializedName("type") val type: String? = null,
    val sectionData: Any? = null,
    val sectionHeaderTitle: String? = null,
) : Serializable {

    companion object {
        const val TYPE = "type"
        const val TYPE_SAVED_ADDRESSES = "saved_addresses"
    }

    // Parses the section payload, stored under the key named by "type", according to that type
    class LocationSectionDeserializer : JsonDeserializer<LocationSectionData> {
        override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?
        ): LocationSectionData {
            val jsonObject = json?.asJsonObject
            val jsonType =
                jsonObject?.get(TYPE)?.asString
            val type = jsonObject?.get(TYPE)?.asString

            // Matching ignores case, so "Saved_Addresses" also matches. The payload is still read
            // from the key spelled exactly as in the JSON, and the returned type keeps that
            // casing.
            val t = when (jsonType?.lowercase()) {
                TYPE_SAVED_ADDRESSES -> SavedAddressDataTypeToken().type
                else -> null
            }

            val data = t?.let {
                ZomatoNetworkHelper.getGson().fromJson<Any>(
                    jsonObject?.get(jsonType),
                    it
                )
            }

            // The deserializer never fills sectionHeaderTitle, so it stays null.
            return LocationSectionData(type, data)
        }
    }

}
