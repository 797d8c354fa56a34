/*
 * Serializable wrapper that maps the JSON key button to optional ButtonData, which is null when
 * the key is missing.
 */
package com.application.zomato.appconfig

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

data class BrandReferralConfigPhoneLoginData(
    @Expose @SerializedName("button") val buttonData: ButtonData? = null
) : Serializable
