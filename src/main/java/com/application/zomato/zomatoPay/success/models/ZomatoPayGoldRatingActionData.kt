/*
 * Gold rating payload: visit_id is mapped from JSON, while the mutable rating has no @Expose
 * annotation.
 */
package com.application.zomato.zomatoPay.success.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData

class ZomatoPayGoldRatingActionData(
    @Expose
    @SerializedName("visit_id")
    val visit_id: Int? = null,
    var rating: Int? = null
) : ActionData
