/*
 * Holds a popup's title, subtitle and image string, parsed from JSON.
 */
package payments.zomato.paymentkit.cards.response.cvvscreen

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * No parameter has a default, so code building it passes all three.
 */
data class CvvDetailsPopup(
        @Expose
        @SerializedName("title")
        val title: String?,
        @Expose
        @SerializedName("subtitle")
        val subtitle: String?,
        @Expose
        @SerializedName("image")
        val image: String?
) : Serializable
