/*
 * Holds the login page heading and disclaimer; the Kotlin names differ from the JSON keys they are
 * read from.
 */
package com.application.zomato.login

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LoginPageText(
    @SerializedName("disclaimer")
    @Expose
    val disclaimerText: String? = null,

    @SerializedName("heading")
    @Expose
    val headingText: String? = null
) : Serializable
