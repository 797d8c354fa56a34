/*
 * Describes the Gson request body for an option submit: flow_type is required, while latitude and
 * longitude default to null, extending the shared form post request model.
 */
package com.zomato.edition.options

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.editiontsp.misc.models.FormPostRequestModel

data class EditionOptionPostRequestModel(
    @Expose
    @SerializedName("flow_type")
    val flowType: String,
    @Expose
    @SerializedName("latitude")
    val latitude: String? = null,
    @Expose
    @SerializedName("longitude")
    val longitude: String? = null
) : FormPostRequestModel()
