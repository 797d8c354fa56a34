/*
 * Gson model for the optional expanded area of a type 2 payment snippet, holding a background
 * colour, a text field and a button.
 */
package payments.zomato.paymentkit.paymentspagev5.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.data.textfield.TextFieldData
import java.io.Serializable

/**
 * Every field defaults to null, so JSON lacking any of these keys still parses.
 */
data class PaymentSnippetType2ExpandedContainerData(
    @field:SerializedName("bg_color")
    @field:Expose
    val bgColor: ColorData? = null,
    @field:SerializedName("text_field_object")
    @field:Expose
    val textFieldData: TextFieldData? = null,
    @field:SerializedName("button")
    @field:Expose
    val buttonData: ButtonData? = null
) : Serializable
