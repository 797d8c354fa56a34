/*
 * Gson model for one bank row. It pairs "bank_id" with the type-26 image-text snippet that renders
 * it, and both fields default to null.
 */
package payments.zomato.upibind.flows.onboarding.fragments.select_bank.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type26.ImageTextSnippetDataType26

data class Bank(
    @Expose @SerializedName("bank_id") val bankId: Int? = null,
    @Expose @SerializedName("image_text_snippet_item") val otherBankData : ImageTextSnippetDataType26? = null,
):UniversalRvData
