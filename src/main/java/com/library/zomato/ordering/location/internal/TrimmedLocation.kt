/*
 * Holds the stored form of a location as a plain Gson-mapped class. getZomatoLocationFromCache
 * parses the cached JSON into it and then converts it with ZomatoLocation.fromTrimmedLocation.
 * Each annotated property binds to the JSON key named in its @SerializedName. The class has a
 * no-argument constructor, so properties keep their initializers when the JSON omits a key: ids
 * and flags read as 0, most text reads as empty, and nested objects stay null.
 */
package com.library.zomato.ordering.location.internal

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.location.model.City
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.zdatakit.response.Place
import java.io.Serializable

/**
 * [DO NOT MODIFY]  * KEEP THIS CLASS BASIC AND SIMPLE, USE IT ONLY FOR GSON PARSING.
 * DO NOT INCLUDE ASSET RESOURCE CLASSES
 * KEEP IT ONLY FOR DATA PERSISTENCE OF LOCATION
 */

class TrimmedLocation : Serializable {
    /**
     * This is a non-null Int that stays 0 when the key is absent, so 0 cannot be told apart from a
     * missing id.
     */
    @SerializedName("address_id")
    @Expose
    var addressId: Int = 0

    @SerializedName("city")
    @Expose
    var city: City? = null

    @SerializedName("city_id")
    @Expose
    var cityId: Int? = null

    @SerializedName("delivery_subzone_alias_id")
    @Expose
    var deliverySubzoneAliasId: Int = 0

    @SerializedName("distance")
    @Expose
    var distance: String? = null

    @SerializedName("distance_text")
    @Expose
    var distanceText: String? = null

    @SerializedName("entity_id")
    @Expose
    var entityId: Int = 0

    @SerializedName("entity_latitude")
    @Expose
    var entityLatitude: Double = 0.toDouble()

    @SerializedName("entity_longitude")
    @Expose
    var entityLongitude: Double = 0.toDouble()

    @SerializedName("icon")
    @Expose
    var icon: IconData? = null

    /**
     * It is typed Int rather than Boolean, so the stored value must be a number.
     */
    @SerializedName("is_order_location")
    @Expose
    var isOrderLocation: Int = 0

    var lat: Double? = null

    @SerializedName("location_type")
    @Expose
    var locationType: String? = null

    var lon: Double? = null

    @SerializedName("place")
    @Expose
    var place: Place? = null

    /**
     * It is nullable but defaults to 0, so an omitted key gives 0 while an explicit JSON null
     * gives null.
     */
    @SerializedName("location_id")
    @Expose
    var locationId: Int? = 0

    @SerializedName(value = "entity_name")
    @Expose
    var entityName: String = ""
    @SerializedName(value = "entity_name_alias")
    @Expose
    var entityNameAlias: String = ""
    @SerializedName(value = "entity_title")
    @Expose
    var entityTitle: String? = ""
    @SerializedName(value = "entity_subtitle")
    @Expose
    var entitySubtitle: String? = ""
    @SerializedName(value = "entity_type")
    @Expose
    var entityType = ""
    /**
     * The user-defined and location coordinate pairs default to 0.0, so a missing pair reads as
     * 0,0 rather than null.
     */
    @SerializedName(value = "user_defined_latitude")
    @Expose
    var userDefinedLatitude: Double? = 0.toDouble()
    @SerializedName(value = "user_defined_longitude")
    @Expose
    var userDefinedLongitude: Double? = 0.toDouble()
    @SerializedName(value = "location_latitude")
    @Expose
    var locationLatitude: Double? = 0.toDouble()
    @SerializedName(value = "location_longitude")
    @Expose
    var locationLongitude: Double? = 0.toDouble()
    @SerializedName(value = "is_google_search_enabled")
    @Expose
    var isGoogleSearchEnabled: Boolean? = false
    @SerializedName(value = "display_title")
    @Expose
    var displayTitle: String? = ""
    @SerializedName(value = "display_subtitle")
    @Expose
    var displaySubtitle: String? = ""
    @SerializedName(value = "location_alias")
    @Expose
    var locationAlias: String? = ""

    /**
     * It has no Gson annotations and starts as true on each parsed instance unless a field-name
     * match overrides it.
     */
    var shouldRefresh: Boolean = true


    companion object
}
