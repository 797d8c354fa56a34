/*
 * Data class for UPI collect linking: the VPA pattern, description image, error text and input
 * hint, each read from its JSON key.
 */
package payments.zomato.paymentkit.paymentmethods.model.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Generated equals and hashCode cover only these four constructor fields, not the inherited
 * description and submitText.
 */
data class UpiCollectLinkingData(
    @Expose
    @SerializedName("vpa_regex")
    val regex: String? = null,

    @Expose
    @SerializedName("description_image")
    val descriptionImage: String? = null,

    @Expose
    @SerializedName("error_message")
    val errorMessage: String? = null,

    @Expose
    @SerializedName("vpa_input_hint")
    val inputHint: String? = null

) : ExpandableLinkingData()
