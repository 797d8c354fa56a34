/*
 * Carries a button's title, color and action strings, read from JSON by Gson.
 */
package payments.zomato.paymentkit.cards.response.cvvscreen

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter defaults to null, so Kotlin also emits a no-argument constructor.
 */
data class BottomButton(

        @Expose
        @SerializedName("title")
        val title: String? = null,
        @Expose
        @SerializedName("color")
        val color: String? = null,
        @Expose
        @SerializedName("action")
        val action: String? = null


) : Serializable
