/*
 * Holds one location as parsed from JSON by Gson, plus nested config types for map behaviour, GPS
 * snapping and location prompts. The coordinate getters pick one latitude/longitude pair by
 * priority. locationParamsRaw combines that choice, the ids, the place parameters and the device
 * position into a request map, which locationParams turns into strings. Copies go through clone, a
 * serialization round trip, and copyWithoutId then clears locationId. fromTrimmedLocation rebuilds
 * an instance from a TrimmedLocation, and findSnappingConfig picks the snapping entry that fits a
 * reported accuracy.
 */
package com.library.zomato.ordering.location.model

import android.text.TextUtils
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.location.LocationController
import com.library.zomato.ordering.location.internal.TrimmedLocation
import com.zomato.commons.ZLatLng
import com.zomato.commons.helpers.isNonZero
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.data.map.MapData
import com.zomato.zdatakit.response.Place
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable
import java.nio.charset.Charset

/**
 * Every field is a var with an initializer, so an instance can start empty and be filled by
 * assignment, as fromTrimmedLocation does. Implementing Serializable is what clone's round trip
 * relies on.
 */
class ZomatoLocation : Serializable, Cloneable {

    @SerializedName("city_id")
    @Expose
    var cityId: Int? = null

    /**
     * Null and 0 both mean "no saved location" to savedLocationText, savedLocationEntity and
     * locationParamsRaw, while copyWithoutId clears it to null.
     */
    @SerializedName("location_id")
    @Expose
    var locationId: Int? = 0

    @SerializedName("city")
    @Expose
    var city: City? = null

    @SerializedName("delivery_subzone_alias_id")
    @Expose
    var deliverySubzoneAliasId: Int = 0

    @SerializedName("entity_id")
    @Expose
    var entityId: Int = 0

    @SerializedName("entity_name")
    @Expose
    var entityName: String = ""

    @SerializedName("entity_name_alias")
    @Expose
    var entityNameAlias: String = ""

    @SerializedName("entity_title")
    @Expose
    var entityTitle: String? = ""

    @SerializedName("entity_subtitle")
    @Expose
    var entitySubtitle: String? = ""

    @SerializedName("entity_type")
    @Expose
    var entityType: String = ""

    @SerializedName("location_type")
    @Expose
    var locationType: String? = null

    @SerializedName("entity_latitude")
    @Expose
    var entityLatitude: Double = 0.0

    @SerializedName("entity_longitude")
    @Expose
    var entityLongitude: Double = 0.0

    @SerializedName("user_defined_latitude")
    @Expose
    var userDefinedLatitude: Double? = 0.0

    @SerializedName("user_defined_longitude")
    @Expose
    var userDefinedLongitude: Double? = 0.0

    @SerializedName("location_latitude")
    @Expose
    var locationLatitude: Double? = 0.0

    @SerializedName("location_longitude")
    @Expose
    var locationLongitude: Double? = 0.0

    @SerializedName("is_order_location")
    @Expose
    var isOrderLocation: Int = 0

    @SerializedName("is_google_search_enabled")
    @Expose
    var isGoogleSearchEnabled: Boolean? = false

    @SerializedName("address_id")
    @Expose
    var addressId: Int = 0

    @SerializedName("place")
    @Expose
    var place: Place? = null

    @SerializedName("display_title")
    @Expose
    var displayTitle: String? = ""

    @SerializedName("display_subtitle")
    @Expose
    var displaySubtitle: String? = ""

    @SerializedName("location_alias")
    @Expose
    var locationAlias: String? = ""

    @SerializedName("icon")
    @Expose
    var icon: IconData? = null

    @SerializedName("distance")
    @Expose
    var distance: String? = null

    @SerializedName("distance_text")
    @Expose
    var distanceText: String? = null

    /**
     * These are separate from the three coordinate pairs behind latLng. They feed only the lat and
     * lon keys of locationParamsRaw, and clone copies them explicitly.
     */
    var lat: Double? = null
    var lon: Double? = null

    var shouldRefresh: Boolean = true
    var isMapFlow: Boolean = false
    var actionType: String? = null

    @SerializedName("address_template")
    @Expose
    var fieldTemplate: FieldTemplate? = null

    @SerializedName("address_template_v2")
    @Expose
    var addressTemplate: AddressTemplate? = null

    @SerializedName("current_poi_id")
    @Expose
    var poiId: Int? = 0

    @SerializedName("pois")
    @Expose
    var pois: List<POIData>? = null

    @SerializedName("gps_snapping_config")
    @Expose
    var gpsSnappingConfig: GPSSnappingConfig? = null

    @SerializedName("location_prompt")
    @Expose
    var locationPrompt: LocationPrompt? = null

    @SerializedName("config")
    @Expose
    var mapConfig: MapConfig? = null

    /**
     * The copy comes from a serialization round trip, so it shares no nested objects with this
     * one. If clone fails it returns a bare Any, and the cast here throws ClassCastException.
     */
    fun copyWithoutId(): ZomatoLocation {
        val result = clone() as ZomatoLocation
        result.locationId = null
        return result
    }

    // Deep copy through Java serialization; lat and lon are copied over afterwards
    public override fun clone(): Any {
        // The object graph is written to bytes and held as an ISO-8859-1 string. That charset maps
        // each byte 0–255 to exactly one char and back, so re-encoding below restores the same
        // bytes. Any exception, for example a field whose runtime type isn't Serializable, gives
        // an empty string instead.
        val s = try {
            val bos = ByteArrayOutputStream()
            val oos = ObjectOutputStream(bos)
            oos.writeObject(this)
            oos.close()
            bos.toString("ISO-8859-1")
        } catch (e: Exception) {
            ""
        }
        // An empty string marks a failed write and skips reading. A failed read also ends in null.
        val deserialized: Serializable? = if (s.isNotEmpty()) {
            try {
                val buf = s.toByteArray(Charset.forName("ISO-8859-1"))
                val bais = ByteArrayInputStream(buf)
                val ois = ObjectInputStream(bais)
                ois.readObject() as? Serializable
            } catch (e: Exception) {
                null
            }
        } else {
            null
        }
        val clone = deserialized as ZomatoLocation?
        clone?.lat = lat
        clone?.lon = lon
        // When either step failed, the caller gets a plain Any rather than a ZomatoLocation.
        return clone ?: Any()
    }

    /**
     * A fresh map is built on every read, so it reflects the current field values and the device
     * position at call time.
     */
    val locationParamsRaw: HashMap<String, Any>
        get() {
            val params = HashMap<String, Any>()
            // Place parameters go in first, so any fixed key set below overrides one of the same
            // name. For example, a place entry entity_id=5 with entityId=12 ends as 12.
            place?.placeParams?.let {
                params.putAll(it)
            }
            params[LOCATION_ENTITY_ID] = entityId
            // entity_type is added only when it is non-empty, while entity_id, is_order_location
            // and the subzone id are always added, even when 0.
            if (!TextUtils.isEmpty(entityType))
                params[LOCATION_ENTITY_TYPE] = entityType
            params[LOCATION_IS_ORDER] = isOrderLocation
            params[LOCATION_SUBZONE_ID] = deliverySubzoneAliasId
            // The Boolean is sent as a number: true gives 1, false gives 0, and null leaves the
            // key out.
            isGoogleSearchEnabled?.let {
                params[LOCATION_IS_GOOGLE_SEARCH_ENABLED] = if (it) 1 else 0
            }
            // The user_defined keys carry the pair chosen by latLng, which may be the location,
            // user-defined or entity coordinates. Zero values are left out.
            latitude?.takeIf { it.isNonZero }?.let {
                params[LOCATION_USER_LAT] = it
            }
            longitude?.takeIf { it.isNonZero }?.let {
                params[LOCATION_USER_LON] = it
            }
            // addressId 0 and locationId 0 or null are treated as absent and add no key.
            if (addressId != 0)
                params[LOCATION_ADDRESS_ID] = addressId
            locationId?.takeIf { it != 0 }?.let {
                params[LOCATION_ID] = it
            }
            lat?.takeIf { it.isNonZero }?.let {
                params[LAT] = it
            }
            lon?.takeIf { it.isNonZero }?.let {
                params[LON] = it
            }
            locationType?.let {
                params["location_type"] = it
            }
            // The device coordinates are added unconditionally from the LocationController
            // singleton, unlike the zero-filtered coordinates above.
            params["device_lat"] = LocationController.getInstance().locationStore.latitude
            params["device_lon"] = LocationController.getInstance().locationStore.longitude
            cityId?.let {
                params["city_id"] = it
            }
            poiId?.let {
                params[CURRENT_POI_ID] = it
            }
            return params
        }

    /**
     * Each value of locationParamsRaw is converted with toString: entityId 12 becomes "12",
     * isOrderLocation 1 becomes "1", and a latitude of 28.6 becomes "28.6".
     */
    val locationParams: HashMap<String, String>
        get() {
            val paramMap = HashMap<String, String>()
            paramMap.putAll(locationParamsRaw.mapValues { it.value.toString() })
            return paramMap
        }

    /**
     * Examples: with locationId 7, alias "Home" and entityName "Sector 5" the result is "Home
     * (Sector 5)". With an empty alias it is "Sector 5". With locationId 0 or null it is "".
     */
    val savedLocationText: String
        get() {
            if (locationId == null || locationId == 0)
                return ""
            return if (!TextUtils.isEmpty(locationAlias))
                "$locationAlias ($entityName)"
            else
                entityName
        }

    val savedLocationEntity: String
        get() = if (locationId == null || locationId == 0)
            ""
        else
            entityName

    /**
     * The first pair whose latitude and longitude are both non-zero wins, in this order: location,
     * then user-defined, then entity. For example, locationLatitude 28.5 with locationLongitude
     * 0.0 skips to the user-defined pair. When all three pairs fail the check, the result is null,
     * and so are latitude and longitude.
     */
    val latLng: ZLatLng?
        get() = when {
            locationLatitude.isNonZero && locationLongitude.isNonZero ->
                ZLatLng(locationLatitude!!, locationLongitude!!)
            userDefinedLatitude.isNonZero && userDefinedLongitude.isNonZero ->
                ZLatLng(userDefinedLatitude!!, userDefinedLongitude!!)
            entityLatitude.isNonZero && entityLongitude.isNonZero ->
                ZLatLng(entityLatitude, entityLongitude)
            else -> null
        }

    val latitude: Double?
        get() = latLng?.latitude

    val longitude: Double?
        get() = latLng?.longitude

    companion object {
        /**
         * These are the keys of locationParamsRaw and match the fields' serialized names.
         */
        const val LOCATION_ENTITY_ID = "entity_id"
        const val LOCATION_ENTITY_TYPE = "entity_type"
        const val LOCATION_ID = "location_id"
        const val LOCATION_ADDRESS_ID = "address_id"
        const val LOCATION_IS_ORDER = "is_order_location"
        const val LOCATION_SUBZONE_ID = "delivery_subzone_alias_id"
        const val LOCATION_IS_GOOGLE_SEARCH_ENABLED = "is_google_search_enabled"
        const val LOCATION_USER_LAT = "user_defined_latitude"
        const val LOCATION_USER_LON = "user_defined_longitude"
        const val LAT = "lat"
        const val LON = "lon"
        const val DISPLAY_TITLE = "display_title"
        const val DISPLAY_SUBTITLE = "display_subtitle"
        const val CURRENT_POI_ID = "current_poi_id"
        const val ENTITY_NAME = "entity_name"
        const val ENTITY_NAME_ALIAS = "entity_name_alias"
        const val TYPE_SELECT_ADDRESS = "SELECT_ADDRESS"
        const val TYPE_DEFAULT = "DEFAULT"
        const val TYPE_ENABLE_LOCATION = "ENABLE_GPS"
        const val TYPE_GIVE_LOCATION_PERMISSION = "ALLOW_LOCATION_PERMISSION"
        const val TYPE_SELECT_PRECISE_LOCATION = "SELECT_PRECISE_LOCATION"
        const val TYPE_LOCATION_GPS_PROMPT = "LOCATION_GPS_PROMPT"
        const val TYPE_LOCATION_UPDATION_PROMPT = "LOCATION_UPDATION_PROMPT"

        /**
         * This method converts TrimmedLocation to ZomatoLocation.
         * @return ZomatoLocation
         */
        fun fromTrimmedLocation(location: TrimmedLocation): ZomatoLocation = ZomatoLocation().apply {
            // Fields not assigned here keep their initial values: fieldTemplate, addressTemplate,
            // pois, gpsSnappingConfig, locationPrompt, mapConfig, isMapFlow and actionType, plus
            // poiId, which stays 0.
            this.cityId = location.cityId
            this.locationId = location.locationId
            this.city = location.city
            this.deliverySubzoneAliasId = location.deliverySubzoneAliasId
            this.entityId = location.entityId
            this.entityName = location.entityName
            this.entityNameAlias = location.entityNameAlias
            this.entityTitle = location.entityTitle
            this.entitySubtitle = location.entitySubtitle
            this.entityType = location.entityType
            this.locationType = location.locationType
            this.entityLatitude = location.entityLatitude
            this.entityLongitude = location.entityLongitude
            this.userDefinedLatitude = location.userDefinedLatitude
            this.userDefinedLongitude = location.userDefinedLongitude
            this.locationLatitude = location.locationLatitude
            this.locationLongitude = location.locationLongitude
            this.isOrderLocation = location.isOrderLocation
            this.isGoogleSearchEnabled = location.isGoogleSearchEnabled
            this.addressId = location.addressId
            this.place = location.place
            this.displayTitle = location.displayTitle
            this.displaySubtitle = location.displaySubtitle
            this.locationAlias = location.locationAlias
            this.icon = location.icon
            this.distance = location.distance
            this.distanceText = location.distanceText
            this.lat = location.lat
            this.lon = location.lon
            this.shouldRefresh = location.shouldRefresh
        }
    }

    /**
     * Flags read from the "config" key. A null flag means the server did not send it.
     */
    data class MapConfig(
        @SerializedName("is_mapless_view_on_cart")
        @Expose
        val shouldShowMapLessViewOnCart: Boolean? = null,
        @SerializedName("is_search_on_map_enabled")
        @Expose
        var isSearchOnMapEnabled: Boolean? = null,
        @SerializedName("is_fullscreen_search_on_map")
        @Expose
        var isFullscreenSearchOnMap: Boolean? = null,
        @SerializedName("map_config_version")
        @Expose
        var mapConfigVersion: Int? = null
    ) : Serializable

    /**
     * One list of snapping entries per screen. findSnappingConfig selects from a single list.
     */
    data class GPSSnappingConfig(
        @SerializedName("home_config")
        @Expose
        val homeConfig: List<SnappingConfig>? = null,
        @SerializedName("add_address_config")
        @Expose
        val addAddressConfig: List<SnappingConfig>? = null,
        @SerializedName("cart_config")
        @Expose
        val cartConfig: List<SnappingConfig>? = null,
        @SerializedName("menu_config")
        @Expose
        val menuConfig: List<SnappingConfig>? = null,
        @SerializedName("crystal_config")
        @Expose
        val crystalConfig: List<SnappingConfig>? = null
    ) : Serializable {
        companion object {
            /**
             * Entries without an accuracy, or with a null or zero time, are dropped. The rest are
             * sorted by accuracy, highest first, and the first entry whose accuracy is not above
             * the given value is returned. Example: entries 50, 100 and 20 with accuracy 60 return
             * the 50 entry; accuracy 10 returns null; a null accuracy returns the 100 entry. A
             * null or empty list gives null.
             */
            fun findSnappingConfig(accuracy: Int?, configs: List<SnappingConfig>?): SnappingConfig? {
                return if (configs == null)
                    null
                else
                    configs
                            .filter { it.accuracy != null && it.time != null && it.time != 0L }
                            .sortedByDescending { it.accuracy }
                            .find { accuracy == null || accuracy >= it.accuracy!! }
            }
        }
    }

    /**
     * Extends AlertData with button, footer, banner and map content for a location prompt. Both
     * the text fields and the ButtonData fields are available for the buttons.
     */
    class LocationPrompt : AlertData() {

        @SerializedName("dismiss_action")
        @Expose
        val dismissAction: ActionItemData? = null

        @SerializedName("primary_button_text")
        @Expose
        val primaryButtonText: String = ""

        @SerializedName("secondary_button_text")
        @Expose
        val secondaryButtonText: String = ""

        /**
         * Defaults to horizontal when the key is absent. HEADER_ORIENTATION and BUTTON_ORIENTATION
         * constants hold the accepted strings.
         */
        @SerializedName("button_orientation")
        @Expose
        val orientation: String = BUTTON_ORIENTATION_HORIZONTAL

        @SerializedName("primary_button")
        @Expose
        val primaryButton: ButtonData? = null

        @SerializedName("secondary_button")
        @Expose
        val secondaryButton: ButtonData? = null

        @SerializedName("subtitle")
        @Expose
        val subtitle: TextData? = null

        @SerializedName("footer")
        @Expose
        val footerData: FooterData? = null

        @SerializedName("impression_action")
        @Expose
        val impressionAction: ActionItemData? = null

        @SerializedName("header_orientation")
        @Expose
        val headerOrientation: String? = null

        @SerializedName("generic_snippet_data")
        @Expose
        val genericSnippetData: GenericBottomSheetData? = null

        @SerializedName("banner_image")
        @Expose
        val url: ImageData? = null

        @SerializedName("header_bg_color")
        @Expose
        val headerBgColor: ColorData? = null

        @SerializedName("map_data")
        @Expose
        val map: MapData? = null

        companion object {
            const val HEADER_ORIENTATION_VERTICAL = "vertical"
            const val HEADER_ORIENTATION_HORIZONTAL = "horizontal"
            const val BUTTON_ORIENTATION_HORIZONTAL = "horizontal"
            const val BUTTON_ORIENTATION_VERTICAL = "vertical"
        }

        /**
         * Footer block of the prompt: a title, an optional top-right button, a list of items, and
         * whether to draw a divider.
         */
        class FooterData(
            @SerializedName("title")
            @Expose
            val title: TextData? = null,

            @SerializedName("top_right_button")
            @Expose
            val topRightButton: ButtonData? = null,

            @SerializedName("items")
            @Expose
            val items: ArrayList<FooterItemData>? = null,

            @SerializedName("show_divider")
            @Expose
            val showDivider: Boolean? = null
        ) : Serializable

        /**
         * One footer row. It extends BaseTrackingData, so it carries that type's tracking fields
         * alongside its own.
         */
        class FooterItemData(
            @SerializedName("title")
            @Expose
            val title: TextData? = null,

            @SerializedName("subtitle")
            @Expose
            val subtitle: TextData? = null,

            @SerializedName("icon")
            @Expose
            val icon: IconData? = null,

            @SerializedName("click_action")
            @Expose
            val clickAction: ActionItemData? = null
        ) : BaseTrackingData()
    }

    /**
     * One snapping entry. findSnappingConfig ignores it unless accuracy is set and time is set and
     * non-zero.
     */
    data class SnappingConfig(
        @SerializedName("time")
        @Expose
        val time: Long? = null,
        @SerializedName("accuracy")
        @Expose
        val accuracy: Int? = null
    ) : Serializable
}
