/*
 * Serializable ActionTyped payload with a fixed type string, carrying an optional
 * AddressSelectionType that Gson reads from and writes to the JSON key text.
 */
package com.calvizo.calvizoCommonsKit.ui.interaction.models

import com.calvizo.calvizoCommonsKit.base.action.interfaces.ActionTyped
import com.calvizo.calvizoCommonsKit.utils.address.constants.AddressSelectionType
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The selection source defaults to null, so building it without arguments or reading JSON without
 * a text key leaves it null.
 */
data class SelectAddressData(
    @Expose
    @SerializedName("text")
    val addressSelectionSource: AddressSelectionType? = null
) : Serializable, ActionTyped {
    override val type: String get() = "select_address"
}
