/*
 * Unwraps the JSON object whose "response" key holds a TipsCartResponse; a missing key leaves
 * tipsCartResponse null.
 */
package com.library.zomato.ordering.crystal.network.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TipsCartResponseWrapper(
        @SerializedName("response")
        @Expose
        var tipsCartResponse: TipsCartResponse?= null
): Serializable
