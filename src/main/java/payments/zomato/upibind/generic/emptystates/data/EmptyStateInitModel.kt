/*
 * Carries the optional top image and title for an empty state, read by Gson from the top_image and
 * title keys; being Serializable lets EmptyStateFragment take it from its arguments.
 */
package payments.zomato.upibind.generic.emptystates.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

data class EmptyStateInitModel(
    @SerializedName("top_image")
    @Expose
    val image: ImageData? = null,
    @SerializedName("title")
    @Expose
    val title: TextData? = null
) : Serializable
