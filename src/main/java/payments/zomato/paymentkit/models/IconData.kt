/*
 * Serializable Gson model pairing an icon code with a colour string read from the JSON key
 * color_hex; both may be null.
 */
package payments.zomato.paymentkit.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class IconData(
    @field:Expose
    @field:SerializedName("code")
    val code: String?,
    @field:Expose
    @field:SerializedName("color_hex")
    val color: String?
) : Serializable
