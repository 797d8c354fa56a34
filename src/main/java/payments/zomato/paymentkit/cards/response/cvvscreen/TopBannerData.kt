/*
 * Describes a top banner by its icon, title, background color and border color, with icon and
 * title held in shared model types.
 */
package payments.zomato.paymentkit.cards.response.cvvscreen

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import payments.zomato.paymentkit.models.IconData
import payments.zomato.paymentkit.models.TitleData

/**
 * Each parameter has no default but accepts null.
 */
data class TopBannerData(
        @Expose
        @SerializedName("icon")
        val iconData: IconData?,
        @Expose
        @SerializedName("title")
        val titleData: TitleData?,
        @Expose
        @SerializedName("bg_color")
        val bgColor: String?,
        @Expose
        @SerializedName("border_color")
        val borderColor: String?
) : Serializable
