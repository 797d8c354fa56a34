/*
 * Carries one optional service type string; being Serializable keeps the enclosing cart payload
 * serializable.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OpenGenericCartParamsData(
    @SerializedName("service_type")
    @Expose
    val serviceType: String? = null
) : Serializable
