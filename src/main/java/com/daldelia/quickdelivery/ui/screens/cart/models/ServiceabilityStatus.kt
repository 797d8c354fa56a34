/*
 * Wraps the is_checkout_disabled flag; null means the key was absent or null, not false.
 */
package com.daldelia.quickdelivery.ui.screens.cart.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ServiceabilityStatus(
    @Expose @SerializedName("is_checkout_disabled") val isCheckoutDisabled: Boolean? = null
) : Serializable
