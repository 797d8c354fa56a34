/*
 * Declares a payment snippet that carries all PaymentSnippetType1Data fields plus an optional
 * expanded container, which Gson reads from expanded_container.
 */
package payments.zomato.paymentkit.paymentspagev5.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PaymentSnippetType2Data(
    @Expose
    @SerializedName("expanded_container")
    val expandedContainerData: PaymentSnippetType2ExpandedContainerData? = null
) : PaymentSnippetType1Data()
