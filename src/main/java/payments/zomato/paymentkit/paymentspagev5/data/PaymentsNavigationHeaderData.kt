package payments.zomato.paymentkit.paymentspagev5.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * The payments page's top bar: the page title, shown next to the back button.
 */
data class PaymentsNavigationHeaderData(

    @Expose
    @SerializedName("title")
    val titleData: TextData? = null
) : Serializable
