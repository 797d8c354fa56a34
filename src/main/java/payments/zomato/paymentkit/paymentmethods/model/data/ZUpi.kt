/*
 * Models one UPI payment option, as Gson fills it from JSON, on top of PaymentMethodType. Every
 * setter is private, so values come only from deserialization, which writes the fields by
 * reflection. The text getters turn a null into an empty string, and the nested deep-link data is
 * read through getZUpiData.
 */
package payments.zomato.paymentkit.paymentmethods.model.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import payments.zomato.paymentkit.common.PaymentMethodType

class ZUpi : PaymentMethodType() {

    @SerializedName("upi_id")
    @Expose
    var upiId: Int = 0
        private set

    @SerializedName("display_name")
    @Expose
    var displayName: String? = null
        private set

    /**
     * Reading returns "" when the key is missing or null, though the backing field itself may
     * still hold null.
     */
    @SerializedName("description")
    @Expose
    var description: String? = null
        get() = field ?: ""
        private set

    @SerializedName("subtitle")
    @Expose
    var subtitle: String? = null
        get() = field ?: ""
        private set

    /**
     * The "" default can still be replaced by a JSON null; the getter hides that from callers.
     */
    @SerializedName("image_url")
    @Expose var imageUrl: String? = ""
        get() = field ?: ""
        private set

    @SerializedName("status")
    @Expose
    var status: Int = 0
        private set

    @SerializedName("subtitle_color")
    @Expose
    var subtitleColor: String? = null
        get() = field ?: ""
        private set

    @SerializedName("description_color")
    @Expose
    var descriptionColor: String? = null
        get() = field ?: ""
        private set

    @SerializedName("zomato_upi_data")
    @Expose
    private val zomatoUpiData: ZUpiData? = null

    fun getZUpiData(): ZUpiData? {
        return zomatoUpiData
    }
}
