/*
 * Gson model for an expanded container, holding an optional background color and a list of type 1
 * snippet items. Both are null when missing from the JSON.
 */
package payments.zomato.paymentkit.paymentspagev5.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

data class PaymentSnippetType4ExpandedContainerData(

    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData? = null,

    @SerializedName("items")
    @Expose
    val itemsList: List<PaymentSnippetType1Data>? = null

) : Serializable
