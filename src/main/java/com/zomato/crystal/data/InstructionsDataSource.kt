/*
 * Enumerates instruction sources, and each constant's value equals the JSON name Gson maps it
 * from.
 */
package com.zomato.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

enum class InstructionsDataSource(val value: String) {
    @SerializedName("O2_CART")
    @Expose
    CART("O2_CART"),

    @SerializedName("O2_CRYSTAL")
    @Expose
    CRYSTAL("O2_CRYSTAL");
}
