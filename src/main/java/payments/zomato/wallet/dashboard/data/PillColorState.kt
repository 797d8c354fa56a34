/*
 * Holds two optional colours, read by Gson from the JSON keys bg_color and border_color, for one
 * visual state of a pill.
 */
package payments.zomato.wallet.dashboard.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

data class PillColorState(
    @SerializedName("bg_color")
    @Expose
    val bgColorData: ColorData? = null,
    @SerializedName("border_color")
    @Expose
    val borderColorData: ColorData? = null) : Serializable
