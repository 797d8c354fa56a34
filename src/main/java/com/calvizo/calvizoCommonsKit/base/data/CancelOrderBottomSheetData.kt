/*
 * Serializable payload holding the order ID from the JSON key order_id. It has no default, so
 * callers must pass it explicitly, even as null.
 */
package com.calvizo.calvizoCommonsKit.base.data

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class CancelOrderBottomSheetData(

    @SerializedName("order_id")
    @Expose
    val order_id : String?,
) : Serializable
