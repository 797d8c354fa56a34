package payments.zomato.paymentkit.tokenisation

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Info snippet of the tokenisation screens: a title over rows of icon and text. id is the list
 * item id; shouldShowBorder is set by the screen that shows it.
 */
data class InfoSnippetData(
    @SerializedName("title") @Expose val title: String? = null,
    @SerializedName("subtitles") @Expose val subtitles: List<InfoSnippetSubtitleData>? = null,
    var shouldShowBorder: Boolean = false,
    val id: Long = 0L
) : Serializable
