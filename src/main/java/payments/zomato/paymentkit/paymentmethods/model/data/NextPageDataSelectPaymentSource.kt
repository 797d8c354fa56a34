/*
 * Enum with one constant, which Gson reads from the JSON string delivery_instructions.
 */
package payments.zomato.paymentkit.paymentmethods.model.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

enum class NextPageDataSelectPaymentSource() {
    @Expose
    @SerializedName("delivery_instructions")
    DELIVERY_INSTRUCTIONS;

    /**
     * Every constant gets this same literal, not its own name.
     */
    val value = "delivery_instructions"
}
