/*
 * Holds a title, an animation image (key loader_animation) and a background colour, read by Gson
 * from JSON; each field is nullable and read-only, and the class is Serializable.
 */
package payments.zomato.upibind.flows.manage.fragments.pay_info_page.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class LoaderInfoData(
    @Expose
    @SerializedName("title")
    val title: TextData?,
    @Expose
    @SerializedName("loader_animation")
    val loaderAnimation: ImageData?,
    @Expose
    @SerializedName("bg_color")
    val bgColor: ColorData?
) : Serializable
