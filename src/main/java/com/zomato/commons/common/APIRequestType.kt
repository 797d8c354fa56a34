/*
 * Lists the API request kinds; each constant has a lowercase name, which Gson also uses as its
 * JSON value.
 */
package com.zomato.commons.common

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

public enum class APIRequestType(val type: String) {
    @SerializedName("get") @Expose GET("get"),
    @SerializedName("post") @Expose POST("post"),
    @SerializedName("grpc") @Expose GRPC("grpc")
}
