/*
 * Gson payload for changing the app location, carrying the new location, postback parameters, a
 * success action and a type. The address id has no Gson annotations and is filled in afterwards
 * through AddressIdSetter.
 */
package com.library.zomato.ordering.location

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.crystal.data.AddressIdSetter
import java.io.Serializable

data class ChangeAppLocationData(
        @SerializedName("location")
        @Expose
        val zomatoLocation: ZomatoLocation? = null,

        @SerializedName("postback_params")
        @Expose
        val postbackParams: String? = null,

        @SerializedName("success_action")
        @Expose
        val addressUpdateSuccessAction: ActionItemData? = null,

        @SerializedName("type")
        @Expose
        val type: String? = null,

        internal var addressId: Int? = null
) : Serializable, AddressIdSetter {

    fun getAddressId(): Int? {
        return addressId
    }
    /**
     * Lets code that only knows the AddressIdSetter interface attach the address id after the
     * payload is built.
     */
    override fun setAddressId(addressId: Int?) {
        this.addressId = addressId
    }

}
