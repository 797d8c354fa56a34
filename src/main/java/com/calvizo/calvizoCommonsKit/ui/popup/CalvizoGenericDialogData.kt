/*
 * Describes a modal dialog as an action, holding its modal type, position and untyped extras,
 * while its action type never varies from "modal".
 */
package com.calvizo.calvizoCommonsKit.ui.popup

import com.calvizo.calvizoCommonsKit.base.action.interfaces.ActionTyped
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson parses this type with CalvizoDialogDeserializer instead of field reflection.
 */
@JsonAdapter(CalvizoDialogDeserializer::class)
data class CalvizoGenericDialogData(
    @Expose @SerializedName(MODAL_TYPE) val modalType: String? = null,
    @Expose @SerializedName(POSITION) val position: String? = null,
    @Expose @SerializedName(EXTRAS) val extras: Any? = null,
) : Serializable, ActionTyped {

    /**
     * The getter ignores all fields, so every instance reports "modal".
     */
    override val type: String?
        get() = "modal"

    companion object {
        const val MODAL_TYPE = "modalType"
        const val POSITION = "position"
        const val EXTRAS = "extras"
    }
}
