/*
 * Sealed base for linking-form data. Its description and submit text have private setters, so they
 * are filled only by Gson from JSON.
 */
package payments.zomato.paymentkit.paymentmethods.model.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Being sealed, its subclasses must be declared in the same package and module, as
 * UpiCollectLinkingData is.
 */
sealed class ExpandableLinkingData : Serializable {
    @Expose
    @SerializedName("description")
    var description: String? = null
        private set

    @Expose
    @SerializedName("submit_text")
    var submitText: String? = null
        private set
}
