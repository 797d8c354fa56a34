/*
 * Models the reply that turns a latitude and longitude into an address, as Gson reads it by the
 * JSON keys on each field. Only fields with @Expose are read when Gson is set to skip the rest.
 * Every property is nullable, so any key missing from the JSON stays null. Java serialization of
 * an instance needs the nested values to be Serializable too.
 */
package com.library.zomato.ordering.order.address.v2.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

class LocationFromLatLngResponse : Serializable {
    @SerializedName("address_form_header")
    @Expose
    var addressFormHeader: TextData? = null
        /**
         * Gson writes the field by reflection, so it still gets filled from JSON while Kotlin
         * callers can only read it.
         */
        private set

    @SerializedName("footer_data")
    @Expose
    var footerData: FooterData? = null

    @SerializedName("location")
    @Expose
    var location: ZomatoLocation? = null

    @SerializedName("message")
    @Expose
    var message: String? = null

    @SerializedName("pin_message_data")
    @Expose
    var pinMessageData: MessageData? = null

    @SerializedName("status")
    @Expose
    var status: String? = null

    @SerializedName("subtitle")
    @Expose
    var subtitle: String? = null

    @SerializedName("title")
    @Expose
    var title: String? = null

    @SerializedName("ui_data")
    @Expose
    var uiData: UIData? = null
}
