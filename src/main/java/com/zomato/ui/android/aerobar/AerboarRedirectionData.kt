/*
 * Holds an optional redirect description read through Gson: a type, a target, string parameters
 * and a separate CTA target.
 */
package com.zomato.ui.android.aerobar

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The JSON key params fills cartParamsMap, and any field may be null.
 */
data class AerboarRedirectionData(
    @Expose
    @SerializedName(value = "type")
    val type: String? = null,
    @Expose
    @SerializedName(value = "redirect_to")
    val redirectTo: String? = null,
    @Expose
    @SerializedName(value = "params")
    val cartParamsMap: HashMap<String, String>? = null,
    @Expose
    @SerializedName(value = "cta_redirect_to")
    val ctaRedirectTo: String? = null
): Serializable
