/*
 * Gson model for the location page: its header, its sections, and flags that turn on features such
 * as adding an address, detecting the current location, search and the multi-address flow. Every
 * field is nullable and defaults to null when absent.
 */
package com.library.zomato.ordering.location.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.data.HeaderData
import java.io.Serializable

data class OpenLocationPageData(
    @Expose
    @SerializedName("header") val headerData: HeaderData? = null,
    @Expose
    @SerializedName("sections") val sections: List<LocationSectionData>? = null,
    @Expose
    @SerializedName("show_add_address") val showAddAddress: Boolean? = null,
    @Expose
    @SerializedName("show_detect_current_location") val showDetectCurrentLocation: Boolean? = null,
    @Expose
    @SerializedName("show_recent_locations") val showRecentLocations: Boolean? = null,
    @Expose
    @SerializedName("show_nearby_locations") val showNearbyLocations: Boolean? = null,
    @Expose
    @SerializedName("show_user_saved_locations") val showUserSavedLocations: Boolean? = null,
    @Expose
    @SerializedName("is_multi_address_flow") val isMultiAddressFlow: Boolean? = null,
    @Expose
    @SerializedName("show_search_bar") val showSearchBar: Boolean? = null,
) : Serializable
