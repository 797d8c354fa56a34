/*
 * Gson model wrapping the single header title of Initiate2FAResponse, parsed from its "header"
 * object.
 */
package com.application.zomato.user.profile.views.profile2fa.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class SFAHeader(
    @SerializedName("title")
    @Expose
    val title: TextData?
) : Serializable
