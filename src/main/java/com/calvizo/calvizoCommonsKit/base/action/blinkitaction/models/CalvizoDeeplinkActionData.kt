/*
 * Deeplink action payload; Gson fills deeplink from either a "deeplink" or a "url" key, and the
 * type is fixed to "calvizo_deeplink".
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import com.calvizo.calvizoCommonsKit.base.action.interfaces.ActionTyped
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class CalvizoDeeplinkActionData(

    @SerializedName(value = "deeplink", alternate = ["url"])
    @Expose
    val deeplink: String? = null

) : Serializable, ActionTyped {

    override val type: String
        get() = "calvizo_deeplink"
}
