package payments.zomato.paymentkit.paymentmethodsv2.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import payments.zomato.network.ApiResponse2

/**
 * A tappable banner at the top of a payment methods section. The subtitle subtext is appended to
 * the subtitle in its own colour; a tap opens the bottom sheet carried in the wrapper, if any. id
 * and aspectRatio are set by the list that shows the banner.
 */
class BannerData(
    val id: Long = 0L,
    val aspectRatio: Float = 0f,
    @SerializedName("title") @Expose val title: String? = null,
    @SerializedName("subtitle") @Expose val subtitle: String? = null,
    @SerializedName("subtitle_subtext") @Expose val subtitleSubtext: String? = null,
    @SerializedName("subtitle_subtext_color") @Expose val subtitleSubtextColour: String? = null,
    @SerializedName("bg_image_url") @Expose val bgImageUrl: String? = null,
    @SerializedName("bottom_sheet") @Expose val bottomSheetResponseWrapper: ApiResponse2<BottomSheetData?>? = null
)
