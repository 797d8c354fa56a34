/*
 * Adds a bottom-clip flag and an optional expanded container to the type 1 snippet data;
 * PaymentSnippetType3View binds and toggles that container.
 */
package payments.zomato.paymentkit.paymentspagev5.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PaymentSnippetType3Data(
    @field:SerializedName("should_clip_bottom")
    @field:Expose
    val shouldClipBottom: Boolean? = null,

    @field:SerializedName("expanded_container")
    @field:Expose
    val expandedContainerData: PaymentSnippetType3ExpandedContainerData? = null
) : PaymentSnippetType1Data()
