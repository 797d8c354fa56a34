/*
 * Describes the collapsed state of the QR screen's input bottom sheet, read by Gson from the
 * "title", "textfield" and "bottom_image" keys. The inherited state property has no Gson
 * annotations here.
 */
package payments.zomato.upibind.generic.qrscreen.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class BottomSheetCollapsed(
    override var state: String? = null,
    @Expose
    @SerializedName("title")
    val collapsedTitle: TextData? = null,
    @Expose
    @SerializedName("textfield")
    val collapsedTextField: TextFieldData? = null,
    @Expose
    @SerializedName("bottom_image")
    val collapsedBottomImage: ImageData? = null
) : Serializable, QrBSStateItem
