/*
 * Holds Gson-mapped, serializable text for AlertBoxDialog. The button labels default to "Ok" and
 * "Cancel" when the constructor is called from Kotlin without them.
 */
package payments.zomato.upibind.generic.alertbox

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GenericAlertBoxData(
    @Expose @SerializedName("title")
    val title: String? = null,

    @Expose @SerializedName("subtitle")
    val subtitle: String? = null,

    @Expose @SerializedName("positive_button")
    val positiveButtonData: String? = "Ok",

    @Expose @SerializedName("negative_button")
    val negativeButtonData: String? = "Cancel",

) : Serializable
