/*
 * Maps a bottom snippet from JSON into nullable fields through the Gson SerializedName keys, so a
 * missing key leaves its field null; implementing Serializable lets instances go through Java
 * serialization.
 */
package payments.zomato.upibind.flows.manage.fragments.pay_info_page.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Property subtitle reads the key subtitle1; only clickAction has a default value (null), and only
 * rightButton and clickAction are read-only.
 */
data class BottomSnippetData(
    @Expose
    @SerializedName("right_button")
    val rightButton: ButtonData?,
    @Expose
    @SerializedName("title")
    var title: TextData?,
    @Expose
    @SerializedName("subtitle1")
    var subtitle: TextData?,
    @Expose
    @SerializedName("left_image")
    var leftImage: ImageData?,
    @Expose
    @SerializedName("bg_color")
    var bgColor: ColorData?,
    @Expose
    @SerializedName("click_action")
    val clickAction: ActionItemData? = null
) : Serializable
