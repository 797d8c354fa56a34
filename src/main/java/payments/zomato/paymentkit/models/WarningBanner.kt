/*
 * Serializable Gson model for a warning banner, made of five nullable strings: background colour,
 * body text, icon code, icon colour and text colour.
 */
package payments.zomato.paymentkit.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class WarningBanner : Serializable {
    /**
     * Each setter is private, so outside code can only read the values; Gson writes the backing
     * fields directly by reflection, which is why the annotations target the field.
     */
    @field:Expose
    @field:SerializedName("background_color")
    var backgroundColor: String? = null
        private set

    @field:Expose
    @field:SerializedName("body")
    var body: String? = null
        private set

    @field:Expose
    @field:SerializedName("icon_code")
    var iconCode: String? = null
        private set

    @field:Expose
    @field:SerializedName("icon_color")
    var iconColor: String? = null
        private set

    @field:Expose
    @field:SerializedName("text_color")
    var textColor: String? = null
        private set
}
