/*
 * Gson model for the location map's settings: footer, buttons, pin and current-location info,
 * bottom prompt, map data and GPS message, each an optional field read from its JSON key.
 */
package com.library.zomato.ordering.order.address.v2.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.data.map.MapData

class LocationData {

    /**
     * Private setters leave these fields read-only to other code, while Gson fills them through
     * reflection on the backing fields.
     */
    @Expose
    @SerializedName("location_map_footer")
    var locationMapFooter: LocationMapFooter? = null
        private set

    @Expose
    @SerializedName("map_location_button")
    var mapLocationButton: ButtonData? = null
        private set

    @Expose
    @SerializedName("confirm_button")
    var confirmButton: ButtonData? = null
        private set

    @Expose
    @SerializedName("secondary_button")
    var secondaryButton: ButtonData? = null
        private set

    @Expose
    @SerializedName("pin_location_info")
    var pinLocationInfoUI: PinLocationInfo? = null
        private set

    @Expose
    @SerializedName("current_location_info")
    var currentLocationInfo: CurrentLocationInfo? = null
        private set

    @Expose
    @SerializedName("bottom_container")
    var bottomPromptContainer: BottomPromptContainer? = null
        private set

    @Expose
    @SerializedName("map_data")
    var mapData: MapData? = null
    /**
     * Unlike the fields above, mapData and gpsMessageData have public setters.
     */
    @Expose
    @SerializedName("gps_message_data")
    var gpsMessageData: MessageData? = null

}
