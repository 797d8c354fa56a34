package payments.zomato.upibind.generic.qrscreen.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * To be used for page header
 * */
data class QRScanPageHeaderData(
    @Expose
    @SerializedName("title")
    val pageTitle: TextData? = null,

    @Expose
    @SerializedName("right_buttons")
    val rightButtons: List<ButtonData>? = null
) : Serializable
