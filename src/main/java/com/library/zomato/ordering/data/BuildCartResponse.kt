/*
 * Pairs a menu with its calculated cart from one response, keyed "menu" and "cart"; either is null
 * when absent.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BuildCartResponse(
        @SerializedName("menu")
        @Expose
        val menuInfo: ZMenuInfo? = null,

        @SerializedName("cart")
        @Expose
        val cartInfo: CalculateCart? = null
) : Serializable
