/*
 * Gson model for a popular bank tile, like Bank but carrying PopularBankViewData from
 * "image_text_snippet_item"; both fields default to null.
 */
package payments.zomato.upibind.flows.onboarding.fragments.select_bank.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

import payments.zomato.upibind.upiui.popularbankview.PopularBankViewData

data class PopularBank(
    @Expose @SerializedName("bank_id") val bankId: Int? = null,
    @Expose @SerializedName("image_text_snippet_item") val popularBankData : PopularBankViewData? = null,
):UniversalRvData
