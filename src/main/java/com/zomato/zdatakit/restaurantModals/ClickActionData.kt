/*
 * Serializable Gson model for a click action: a type string plus an optional nested deeplink that
 * holds a url. Every field starts as null.
 */
package com.zomato.zdatakit.restaurantModals

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ClickActionData : Serializable {
    @SerializedName("type")
    @Expose
    var type: String? = null

    @SerializedName("deeplink")
    @Expose
    var deeplink: DeepLinkData? = null

    class DeepLinkData : Serializable {
        @SerializedName("url")
        @Expose
        var url: String? = null
    }
}
