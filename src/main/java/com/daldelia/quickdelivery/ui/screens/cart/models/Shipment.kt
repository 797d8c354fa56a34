/*
 * Holds a shipment's serviceability_status object, which stays null when the JSON omits that key.
 */
package com.daldelia.quickdelivery.ui.screens.cart.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Shipment(
    @Expose @SerializedName("serviceability_status") val serviceabilityStatus: ServiceabilityStatus? = null
) : Serializable
