/*
 * ActionData holding an optional form key and value plus an optional follow-up action item. It is
 * a plain class, so equality is by identity, not by field values.
 */
package com.application.zomato.gold.newgold.cart.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData

class RemovePromoActionData(
    @SerializedName("form_key")
    @Expose
    val formKey: String? = null,
    @SerializedName("form_value")
    @Expose
    val formValue: String? = null,
    @SerializedName("success_action")
    @Expose
    val successActionData: ActionItemData? = null

):ActionData
