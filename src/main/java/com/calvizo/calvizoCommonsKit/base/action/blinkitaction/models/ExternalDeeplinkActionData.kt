package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import com.calvizo.calvizoCommonsKit.base.action.interfaces.ActionTyped
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Same keys as CalvizoDeeplinkActionData; only the fixed type string tells the two apart.
 */
class ExternalDeeplinkActionData(

    @SerializedName(value = "deeplink", alternate = ["url"])
    @Expose
    val deeplink: String?

) : Serializable, ActionTyped {

    override val type: String
        get() = "calvizo_open_external_link"
}
