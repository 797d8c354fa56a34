/*
 * Holds a submit button's text, subtext and background color, parsed from JSON.
 */
package payments.zomato.paymentkit.cards.response.cvvscreen

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The property bg_color keeps the key's underscore spelling, and every value defaults to null.
 */
data class SubmitButton(
        @Expose
        @SerializedName("text")
        val text: String? = null,
        @Expose
        @SerializedName("subtext")
        val subtext: String? = null,
        @Expose
        @SerializedName("bg_color")
        val bg_color: String? = null
) : Serializable
