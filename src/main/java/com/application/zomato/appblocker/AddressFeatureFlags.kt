/*
 * Holds seven nullable flags that Gson reads from snake_case JSON keys; each setter is private, so
 * code outside the class can read the flags but not change them.
 */
package com.application.zomato.appblocker

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AddressFeatureFlags {

    /**
     * A null value means the key was missing or null in the JSON, which differs from false, so a
     * read needs an explicit default such as a comparison with true.
     */
    @Expose
    @SerializedName("show_add_address_home")
    var showAddAddressHome: Boolean? = null
        private set

    @Expose
    @SerializedName("enable_address_search_flow")
    var enableAddressSearchFlow: Boolean? = null
        private set

    @Expose
    @SerializedName("is_delete_address_through_gateway")
    var isDeleteAddressThroughGateway: Boolean? = null
        private set

    @Expose
    @SerializedName("is_get_address_through_gateway")
    var isGetAddressThroughGateway: Boolean? = null
        private set

    @Expose
    @SerializedName("is_upsert_address_through_gateway")
    var isUpsertAddressThroughGateway: Boolean? = null
        private set

    /**
     * The cart flags use their own keys, separate from the general get and upsert flags, so each
     * can be switched on its own.
     */
    @Expose
    @SerializedName("is_get_address_on_cart_through_gateway")
    var isGetAddressOnCartThroughGateway: Boolean? = null
        private set

    @Expose
    @SerializedName("is_upsert_address_on_cart_through_gateway")
    var isUpsertAddressOnCartThroughGateway: Boolean? = null
        private set

}
