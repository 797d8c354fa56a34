/*
 * Holds an address payload that Gson converts to and from JSON, matching each field to the
 * snake_case key in its annotation. Implementing ActionData lets the payload be carried as the
 * data of an action.
 */
package com.library.zomato.ordering.location.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.zdatakit.response.Place

/**
 * Every field defaults to null, so a key missing from the JSON leaves that field null. Callers can
 * also build an instance with only the fields they have.
 */
data class UploadAddressData(
    @SerializedName("address") @Expose val address: String? = null,
    @SerializedName("address_id") @Expose val addressId: Int? = null,
    @SerializedName("subzone_id") @Expose val subZoneId: Int? = null,
    @SerializedName("delivery_subzone_id") @Expose val deliverySubZoneId: Int? = null,
    @SerializedName("delivery_subzone_name") @Expose val deliverySubZoneName: String? = null,
    @SerializedName("subzone_name") @Expose val subZoneName: String? = null,
    @SerializedName("address_special_instructions") @Expose val addressSpecialInstructions: String? = null,
    @SerializedName("place") @Expose val placeData: Place? = null,
    @SerializedName("addr_lat") @Expose val addressLatitude: Double? = null,
    @SerializedName("addr_lon") @Expose val addressLongitude: Double? = null,
    @SerializedName("templated_address") @Expose val addressTemplate: FieldTemplate? = null,
    @SerializedName("poi") @Expose val poiData: POIData? = null
) : ActionData
