/*
 * Describes a bordered list of image-and-text rows with border and separator colors, corner radius
 * and the rows; the view substitutes defaults for missing colors or radius and draws no rows for a
 * null list.
 */
package payments.zomato.snippets.multiimagetext

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class MultiImageTextSnippetData(
    @SerializedName("border_color") @Expose val borderColor: String?,
    @SerializedName("separator_color") @Expose val separatorColor: String?,
    @SerializedName("corner_radius") @Expose val cornerRadius: Float?,
    @SerializedName("items") @Expose val multiImageTextList:
    List<ImageTextSnippetData>?
) : Serializable
