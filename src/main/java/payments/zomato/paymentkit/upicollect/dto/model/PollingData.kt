/*
 * Gson model for the polling screen payload: title and message text, an image URL, descriptions,
 * instructions, a multi-image snippet and a timer value. It is Serializable so it can travel
 * through Java serialization.
 */
package payments.zomato.paymentkit.upicollect.dto.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import payments.zomato.snippets.multiimagetext.MultiImageTextSnippetData
import java.io.Serializable

/**
 * When Gson reads this class, a missing "timer" leaves pollingInterval at 0 because the Int is
 * primitive. Missing text fields stay null.
 */
data class PollingData(
    @Expose @SerializedName("title") val title: String?,
    @Expose @SerializedName("message") val message: String?,
    @Expose @SerializedName("header") val header: String?,
    @Expose @SerializedName("image_url") val image_url: String?,
    @Expose @SerializedName("description1") val description1: String?,
    @Expose @SerializedName("description2") val description2: String?,
    @Expose @SerializedName("instructions") val instructions: List<String>?,
    @Expose @SerializedName("multi_image_text_snippet") val multiImageTextSnippetData: MultiImageTextSnippetData?,
    @Expose @SerializedName("timer") val pollingInterval: Int
) : Serializable
