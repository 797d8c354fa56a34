/*
 * A Gson model of an error payload: JSON "type" maps to errorType and "message" to
 * detailedMessage.
 */
package com.zomato.commons.perftrack

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ErrorBody (
        @Expose
        @SerializedName("type")
        val errorType: String,
        @Expose
        @SerializedName("message")
        val detailedMessage: String
): Serializable
