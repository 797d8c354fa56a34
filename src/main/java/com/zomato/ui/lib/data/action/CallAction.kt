/*
 * A phone number with a flag for VoIP support; Gson leaves either one null when it is absent.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CallAction(
    @Expose
    @SerializedName("number")
    val number: String?,
    @Expose
    @SerializedName("is_voip_supported")
    val isVoipSupported: Boolean?
) : Serializable
