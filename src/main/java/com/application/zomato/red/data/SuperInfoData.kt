/*
 * Holds a code's usage and expiry descriptions as nullable TextData.
 */
package com.application.zomato.red.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData

data class SuperInfoData(
    @SerializedName("usage")
    @Expose
    val codeUsage: TextData? = null,
    @SerializedName("expiry")
    @Expose
    val codeExpiry: TextData? = null
) {
    /**
     * Prints with the GoldSuperInfoData prefix, while the generated equals and hashCode are left
     * unchanged.
     */
    override fun toString(): String =
        "GoldSuperInfoData(codeUsage=$codeUsage, codeExpiry=$codeExpiry)"
}
