/*
 * Holds the server's answer about a shared address: a status, a message, the address, header, tag
 * field, checkbox and bottom button, which Gson fills from the named JSON keys.
 */
package com.application.zomato.location.share

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.data.UserAddress
import com.library.zomato.ordering.location.model.Field
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

data class SaveSharedAddressFieldResponse(
    @Expose @SerializedName("status") val status: String? = null,
    @Expose @SerializedName("message") val message: String? = null,
    @Expose @SerializedName("address") val userAddress: UserAddress? = null,
    @Expose @SerializedName("header") val headerData: HeaderData? = null,
    @Expose @SerializedName("field") val field: Field? = null,
    @Expose @SerializedName("checkbox") val checkBoxData: SharedAddrCheckBoxData? = null,
    @Expose @SerializedName("bottom_button") val saveButton: ButtonData? = null,
) : Serializable {
    companion object {
        private const val STATUS_SUCCESS = "success"
    }

    /**
     * The comparison ignores case, so "SUCCESS" also passes, while a null or other status gives
     * false.
     */
    fun isSuccess(): Boolean = STATUS_SUCCESS.equals(status, true)
}
