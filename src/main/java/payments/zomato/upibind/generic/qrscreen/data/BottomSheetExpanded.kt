/*
 * Describes the expanded state of the same bottom sheet. It reads the same "title", "textfield"
 * and "bottom_image" keys as the collapsed form and adds "button". Property names differ from the
 * JSON keys, so renaming a key means editing @SerializedName.
 */
package payments.zomato.upibind.generic.qrscreen.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class BottomSheetExpanded(
    override var state: String? = null,
    @Expose
    @SerializedName("title")
    val expandedTitle: TextData? = null,
    @Expose
    @SerializedName("textfield")
    val expandedTextField: TextFieldData? = null,
    @Expose
    @SerializedName("button")
    val expandedButton: ButtonData? = null,
    @Expose
    @SerializedName("bottom_image")
    val expandedBottomImage: ImageData? = null
) : Serializable, QrBSStateItem
