package payments.zomato.paymentkit.tokenisation

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Response of the tokenisation opt-in sheet: texts, a banner, rows of icon and message, and two
 * buttons. Only status "success" is shown.
 */
data class FullPageOptInData(
    @Expose @SerializedName("status") val status: String? = null,
    @Expose @SerializedName("title") val title: String? = null,
    @Expose @SerializedName("subtitle") val subtitle: String? = null,
    @Expose @SerializedName("top_banner_image") val topBannerImage: String? = null,
    @Expose @SerializedName("content") val contentList: List<Content>? = null,
    @Expose @SerializedName("bottom_button_1") val bottomButton1: Button = Button(null, null),
    @Expose @SerializedName("bottom_button_2") val bottomButton2: Button? = null
) : Serializable {

    /**
     * One row of the sheet: an icon URL and its text.
     */
    data class Content(
        @Expose @SerializedName("left_image") val leftImage: String? = null,
        @Expose @SerializedName("message") val message: String? = null
    ) : Serializable
}
