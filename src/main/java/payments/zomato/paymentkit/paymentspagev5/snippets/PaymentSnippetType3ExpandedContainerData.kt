/*
 * Gson model for the area shown when a type 3 snippet expands: a background colour plus the left
 * and right button data that PaymentSnippetType3View binds and reports on click.
 */
package payments.zomato.paymentkit.paymentspagev5.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

data class PaymentSnippetType3ExpandedContainerData(
    @field:SerializedName("bg_color")
    @field:Expose
    val bgColor: ColorData? = null,

    @field:SerializedName("right_button")
    @field:Expose
    val rightButtonData: ButtonData? = null,

    @field:SerializedName("left_button")
    @field:Expose
    val leftButtonData: ButtonData? = null
) : Serializable
