/*
 * Carries the card section's title and its card entries as parsed by Gson; either may be null.
 */
package payments.zomato.paymentkit.tokenisation

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CardsData (

        @SerializedName("section_title")
        @Expose
        val title : String?,
        @SerializedName("data")
        @Expose
        val items : List<ZCardData>?

    ): Serializable
