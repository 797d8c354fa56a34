/*
 * Holds two support flags and a provider string parsed by Gson from JSON, and is Serializable.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TableCategoryDetails(
    @SerializedName("is_medio_supported")
    @Expose
    val isMedioSupported: Boolean? = false,

    @SerializedName("is_mezzo_supported")
    @Expose
    val isMezzoSupported: Boolean? = false,

    @SerializedName("mezzo_provider")
    @Expose
    val mezzoProvider: String? = null
):Serializable  {

    override fun toString(): String {
        return "TableCategoryDetails(isMedioSupported=$isMedioSupported, isMezzoSupported=$isMezzoSupported, mezzoProvider=$mezzoProvider)"
    }

}
