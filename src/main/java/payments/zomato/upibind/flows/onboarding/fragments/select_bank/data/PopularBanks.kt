/*
 * Describes a titled list of popular banks that Gson reads from JSON and a recycler view can show
 * as one UniversalRvData item.
 */
package payments.zomato.upibind.flows.onboarding.fragments.select_bank.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * The JSON key items fills banks. Only title has no default, so code that builds this must pass
 * it.
 */
data class PopularBanks(
    @SerializedName("title") @Expose val title: TextData?,
    @SerializedName("subtitle") @Expose val subtitle: TextData? = null,
    @SerializedName("items") @Expose val banks: List<PopularBank>? = null) : UniversalRvData
