/*
 * Wraps one title string; it is a var, so it can be reassigned after parsing.
 */
package com.application.zomato.login

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LoginOptionButtonTextData(

    @SerializedName("text")
    @Expose
    var text: String? = null

) : Serializable
