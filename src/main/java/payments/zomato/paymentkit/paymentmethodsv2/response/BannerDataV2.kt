package payments.zomato.paymentkit.paymentmethodsv2.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * The second style of section banner: a title on a solid background with rounded corners. id is
 * set by the list that shows the banner.
 */
class BannerDataV2(
    @SerializedName("title") @Expose val titleData: TextData? = null,
    @SerializedName("bg_color") @Expose val bgColorData: ColorData? = null,
    @SerializedName("corner_radius") @Expose val cornerRadius: Float? = null
) : Serializable {
    var id: Long = 0L
}
