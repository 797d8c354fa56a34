/*
 * Serializable Gson model holding a title, a left image and a postback params string, mapped from
 * snake_case keys; every field is nullable and defaults to null.
 */
package payments.zomato.upibind.flows.reclaim

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class UpiChangeBankAccountItem(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("left_image") val left_image: ImageData? = null,
    @Expose @SerializedName("postback_params") val postback_params: String? = null
) : Serializable
