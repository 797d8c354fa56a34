/*
 * Open Gson model carrying the "message" and "status" keys of trivia responses. The fields are
 * private and filled by deserialization, and the getters give read-only access to them.
 */
package com.zomato.gamification.trivia.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

open class TriviaBaseResponseModel : Serializable {
    @SerializedName("message")
    @Expose
    private val message: String? = null

    @SerializedName("status")
    @Expose
    private val status: String? = null
    fun getStatus(): String? {
        return status
    }

    fun getMessage(): String? {
        return message
    }
}
