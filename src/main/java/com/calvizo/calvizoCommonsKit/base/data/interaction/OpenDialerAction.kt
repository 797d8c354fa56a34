/*
 * Serializable Gson model carrying a nullable phone number under the JSON key "number".
 */
package com.calvizo.calvizoCommonsKit.base.data.interaction

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OpenDialerAction(
    @Expose @SerializedName("number") val number: String?
) : Serializable
