/*
 * Wraps the parsed CardValidationModel under the JSON key "response"; equality, hash and string
 * output all delegate to that single nullable field, and a null response hashes to 0.
 */
package payments.zomato.paymentkit.cards.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CardValidationResponse(
    @Expose
    @SerializedName("response")
    val response: CardValidationModel?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CardValidationResponse) return false

        if (response != other.response) return false

        return true
    }

    override fun hashCode(): Int {
        return response?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "CardValidationResponse(cardValidationModel=$response)"
    }
}
