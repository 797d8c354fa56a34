package payments.zomato.paymentkit.paymentspagev5.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import java.io.Serializable

/**
 * The header pinned above the payment options list. id names the cart snippet it belongs to: the
 * header shows once that snippet has scrolled out of view.
 */
data class StickyHeader(
    @Expose
    @SerializedName("id")
    val id: String? = null,

    @Expose
    @SerializedName("image_text_checkbox_3")
    val imageTextCheckBox3Data: ImageTextCheckBox3Data? = null
) : Serializable
