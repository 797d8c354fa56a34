/*
 * Holds string params and an optional Throwable. Its toString gives the params as JSON followed by
 * the stack trace.
 */
package com.daldelia.quickdelivery.base.init

import com.google.gson.annotations.SerializedName
import com.zomato.commons.network.GsonHelper
import java.io.Serializable

data class ApiExceptionData(
    @SerializedName("params") val params: Map<String, String>,
    @SerializedName("throwable") val throwable: Throwable?
) : Serializable {
    override fun toString(): String {
        // A null throwable prints as the literal text null.
        return "params: ${GsonHelper.toJson(params, "QuickDelivery")}\nthrowable: ${throwable?.stackTraceToString()}"
    }
}
