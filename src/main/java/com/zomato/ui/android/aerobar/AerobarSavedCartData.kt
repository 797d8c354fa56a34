/*
 * Gson model for a saved-cart aerobar payload holding its redirection templates, null when the key
 * is absent.
 */
package com.zomato.ui.android.aerobar

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AerobarSavedCartData(
    @Expose
    @SerializedName("redirection_templates")
    val redirectionTemplate: List<AerboarRedirectionData>? = null
) : Serializable
