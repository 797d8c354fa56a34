package payments.zomato.paymentkit.tokenisation

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Header of the card tokenisation screens: title, subtitle, an image and a background image.
 */
class HeaderData(
    @SerializedName("title") @Expose val title: String? = null,
    @SerializedName("subtitle") @Expose val subtitle: String? = null,
    @SerializedName("image") @Expose val image: String? = null,
    @SerializedName("bg_image_url") @Expose val bgImageUrl: String? = null
) : Serializable
