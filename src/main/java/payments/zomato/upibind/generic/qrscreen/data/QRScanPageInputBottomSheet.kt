/*
 * Wraps the "states" array, whose elements are typed as the QrBSStateItem interface, so Gson needs
 * a deserializer to build them.
 */
package payments.zomato.upibind.generic.qrscreen.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class QRScanPageInputBottomSheet(
    @Expose
    @SerializedName("states")
    val stateItems: List<QrBSStateItem>? = null
) : Serializable
