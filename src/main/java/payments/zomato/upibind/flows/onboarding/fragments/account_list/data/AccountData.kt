/*
 * Holds one bank account entry read from JSON: the bank's id and the data its bank account view
 * shows, both null when absent.
 */
package payments.zomato.upibind.flows.onboarding.fragments.account_list.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

import payments.zomato.upibind.upiui.bankaccountview.UpiBankAccountViewData

/**
 * Serializable so a list of these can travel inside AccountListInitModel.
 */
data class AccountData(
    @SerializedName("bank_id") @Expose val bankId: Int? = null,
    @SerializedName("image_text_snippet_type_45") @Expose val bankAccountViewData: UpiBankAccountViewData? = null
) : Serializable
