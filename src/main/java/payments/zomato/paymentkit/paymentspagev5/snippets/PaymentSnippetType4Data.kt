/*
 * Adds an optional type 4 expanded container, read from "expanded_container", to the type 1
 * snippet data.
 */
package payments.zomato.paymentkit.paymentspagev5.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PaymentSnippetType4Data(
    @field:SerializedName("expanded_container")
    @field:Expose
    val expandedContainerData: PaymentSnippetType4ExpandedContainerData? = null
) : PaymentSnippetType1Data()
