/*
 * Mutable Serializable Gson model with title, action and color strings and a nested IconData
 * prefix icon, all nullable and defaulting to null, which gives Gson a no-argument constructor.
 */
package payments.zomato.paymentkit.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TokenisationInfoData(
    @field:Expose
    @field:SerializedName("title")
    var title: String? = null,
    @field:Expose
    @field:SerializedName("action")
    var action: String? = null,
    @field:Expose
    @field:SerializedName("prefix_icon")
    var prefixIcon: IconData? = null,
    @field:Expose
    @field:SerializedName("color")
    var color: String? = null
) : Serializable
