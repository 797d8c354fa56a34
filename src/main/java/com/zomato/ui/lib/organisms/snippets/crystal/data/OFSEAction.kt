package com.zomato.ui.lib.organisms.snippets.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.action.ActionData

data class OFSEAction(
    @SerializedName("api_data") @Expose val apiCallActionData: ApiCallActionData? = null,
    @SerializedName("order_id") @Expose var orderId: String? = null,
    @SerializedName("res_id") @Expose var resId: Int = 0,
    @SerializedName("source") @Expose var source: String? = null,
    @SerializedName("postback_params") @Expose var postbackParams: String? = null,
    @SerializedName("contact_id") @Expose var contactId: String? = null
) : ActionData
