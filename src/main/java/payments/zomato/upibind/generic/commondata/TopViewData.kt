/*
 * Pairs an optional image with an optional title, which UpiFooterData nests under the JSON key
 * "top_view".
 */
package payments.zomato.upibind.generic.commondata

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

/**
 * Both properties are nullable, so either key may be missing.
 */
data class TopViewData(
    @SerializedName("image") @Expose val image: ImageData?,
    @SerializedName("title") @Expose val title: TextData?
) : Serializable
