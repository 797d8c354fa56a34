package com.library.zomato.ordering.location.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class City : Serializable {
    @SerializedName("country_id")
    @Expose
    var countryId: Int = 0

    @SerializedName("country_name")
    @Expose
    var countryName: String? = null

    @SerializedName("has_videos_tab")
    @Expose
    var hasVideosTab: Int = 0

    /**
     * Latitude of the city as text; parsed by [latitude].
     */
    @SerializedName("latitude")
    @Expose
    private var latitudeText: String? = null

    /**
     * Longitude of the city as text; parsed by [longitude].
     */
    @SerializedName("longitude")
    @Expose
    private var longitudeText: String? = null

    /**
     * Returns the unique id of the city.
     *
     * @return The unique id of the city of type int.
     */
    @SerializedName("id")
    @Expose
    var id: Int = 0

    /**
     * Name of the city.
     */
    @SerializedName("name")
    @Expose
    var name = ""

    @SerializedName("use_miles")
    @Expose
    private var useMiles: Int = 0

    /**
     * Flag that is 1 if the city has table finder functionality.
     */
    @SerializedName("has_table_finder")
    @Expose
    private var hasTableFinder: Int = 0

    /**
     * Null or unparsable text gives 0.0, e.g. "12.97" gives 12.97 but "abc" gives 0.0. A missing
     * value therefore looks the same as the equator.
     */
    val latitude: Double
        get() {
            return try {
                latitudeText?.toDouble() ?: return 0.0
            } catch (ex: NumberFormatException) {
                0.0
            }
        }

    /**
     * True only for exactly 1; 0, 2 or any other value gives false.
     */
    fun hasTableFinder(): Boolean {
        return hasTableFinder == 1
    }

    /**
     * Parsed like latitude, with 0.0 for null or unparsable text.
     */
    val longitude: Double
        get() {
            return try {
                longitudeText?.toDouble() ?: return 0.0
            } catch (ex: NumberFormatException) {
                0.0
            }
        }

    /**
     * Same rule as hasTableFinder: only 1 means miles.
     */
    fun useMiles(): Boolean {
        return useMiles == 1
    }
}
