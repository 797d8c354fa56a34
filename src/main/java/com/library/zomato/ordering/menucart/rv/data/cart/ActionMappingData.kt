/*
 * Holds one action entry as Gson maps it from JSON: an id, whether it is checked, whether the user
 * acted on it, and a selected value as a string. Every field is nullable and defaults to null, so
 * absent keys stay null, and Serializable lets the object be passed as a Java-serialized value.
 */
package com.library.zomato.ordering.menucart.rv.data.cart

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ActionMappingData(
        @SerializedName("id")
        @Expose
        val id: String? = null,
        @SerializedName("is_checked")
        @Expose
        val isChecked: Boolean? = null,
        @SerializedName("is_user_actioned")
        @Expose
        val isUserActioned: Boolean? = null,
        @SerializedName("selected_data")
        @Expose
        val selectedData: String? = null
)  : Serializable
