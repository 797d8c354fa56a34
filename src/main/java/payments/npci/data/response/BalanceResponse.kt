/*
 * Holds one optional title, read by Gson from the "title" key, and is the type of the PIN result's
 * response field.
 */
package payments.npci.data.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class BalanceResponse(@Expose @SerializedName("title") val title: TextData? = null) : Serializable
