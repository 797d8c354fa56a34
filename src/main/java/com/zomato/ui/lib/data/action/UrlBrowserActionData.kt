package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData

/**
 * A url to open outside the app, in the browser.
 */
data class UrlBrowserActionData(
    @SerializedName("url") @Expose val url: String? = null
) : ActionData
