/*
 * Gson model for the all-banks section: an optional title and subtitle plus a bank list read from
 * the "items" key. It is Serializable and usable as a list row.
 */
package payments.zomato.upibind.flows.onboarding.fragments.select_bank.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

import java.io.Serializable

data class AllBanks(
    @Expose @SerializedName("title") val title: TextData?,
    @Expose @SerializedName("subtitle") val subtitle: TextData? = null,
    @Expose @SerializedName("items") val banks: List<Bank>? = null
) : Serializable, UniversalRvData
