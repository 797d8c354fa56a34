/*
 * Action data carrying an optional web URL, read by Gson from "web_url" and null when absent.
 */
package com.daldelia.quickdelivery.base.action.blinkitaction

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData

data class ExternalDeeplinkData(
    @Expose
    @SerializedName("web_url")
    val webUrl: String? = null
) : ActionData
