package payments.zomato.paymentkit.tokenisation

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import payments.zomato.paymentkit.models.IconData
import payments.zomato.paymentkit.models.TitleData

/**
 * One row of an info snippet: an optional icon before an optional text.
 */
data class InfoSnippetSubtitleData(
    @SerializedName("icon") @Expose val icon: IconData? = null,
    @SerializedName("title") @Expose val title: TitleData? = null
) : Serializable
