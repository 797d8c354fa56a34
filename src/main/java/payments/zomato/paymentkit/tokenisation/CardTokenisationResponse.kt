/*
 * Holds the tokenisation screen's server response, mapped from JSON by Gson through the
 * SerializedName keys, and Serializable so it can travel in a Bundle or Intent extra.
 */
package payments.zomato.paymentkit.tokenisation

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import payments.zomato.paymentkit.models.Response.Popup
import java.io.Serializable

/**
 * Every field is nullable, so an absent JSON key leaves that field null.
 */
data class CardTokenisationResponse (

        @SerializedName("status")
        @Expose
        val status : String?,

        @SerializedName("message")
        @Expose
        val message : String?,

        @SerializedName("header")
        @Expose
        val headerData : HeaderData?,

        @SerializedName("info_snippet")
        @Expose
        val infoSnippetData : InfoSnippetData?,

        @SerializedName("cards_data")
        @Expose
        val cardsData : CardsData?,

        @SerializedName("popup_object")
        @Expose
        val popup : Popup?

    ): Serializable
