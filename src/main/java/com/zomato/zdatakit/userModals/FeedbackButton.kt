/*
 * Maps one feedback button from JSON: its text and integer id, each possibly null.
 */
package com.zomato.zdatakit.userModals

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class FeedbackButton(
    @Expose @SerializedName("text") val text: String?,
    @Expose @SerializedName("id") val id: Int?
) : Serializable
