/*
 * Wraps a single cart id, sent under the JSON key cart_id.
 */
package com.daldelia.quickdelivery.ui.screens.print.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PrintRequest(
    @SerializedName("cart_id")
    @Expose
    val cartId: String?
) : Serializable
