package com.zomato.loginkit.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The user object nested in login answers.
 */
class LoginUser(
    @SerializedName("id")
    @Expose
    var id: Int = 0,

    @SerializedName("is_new_user")
    @Expose
    var isNewUser: Boolean? = null
) : Serializable
