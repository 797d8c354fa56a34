/*
 * Savings payload mapped by Gson and Serializable: an id and a list of SavingsDataItem entries
 * read from the JSON key items.
 */
package com.library.zomato.ordering.menucart.rv.data.cart

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SavingsData(
    @SerializedName("id")
    @Expose
    val id: String? = null,

    @SerializedName("items")
    @Expose
    val itemsList: List<SavingsDataItem>? = null
) : Serializable {
    /**
     * Prints the list under its Kotlin name, itemsList, not under its JSON key.
     */
    override fun toString(): String {
        return "SavingsData(id=$id, itemsList=$itemsList)"
    }
}
