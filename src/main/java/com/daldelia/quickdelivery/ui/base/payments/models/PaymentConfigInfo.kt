/*
 * Holds a country id and service type, which Gson maps to the snake_case keys given in each
 * annotation.
 */
package com.daldelia.quickdelivery.ui.base.payments.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PaymentConfigInfo(
        @Expose
        @SerializedName("country_id")
        val countryId: String,
        @Expose
        @SerializedName("service_type")
        val serviceType: String) : Serializable
