/*
 * Wraps a JSON payload of any type T under the "response" key for Gson.
 */
package com.library.zomato.ordering.order.address.v2.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GenericResponse<T> {
    @SerializedName("response")
    @Expose
    val response: T? = null
}
