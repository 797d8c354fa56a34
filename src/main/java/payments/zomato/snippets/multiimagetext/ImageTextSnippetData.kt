/*
 * Carries one row's title, title color and image URL parsed by Gson, plus an optional pixel title
 * size that the view reads directly.
 */
package payments.zomato.snippets.multiimagetext

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ImageTextSnippetData(
    @SerializedName("title") @Expose val title: String?,
    @SerializedName("title_color") @Expose val titleColor: String?,
    @SerializedName("image") @Expose val imageURL: String?,
    var titleTextSize: Float? = null
) : Serializable
