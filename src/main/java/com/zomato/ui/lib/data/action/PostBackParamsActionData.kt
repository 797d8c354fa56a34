/*
 * Action payload whose only field is a raw params string read from "params".
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData

data class PostBackParamsActionData(
    @SerializedName("params") @Expose val postbackParams: String? = null
) : ActionData
