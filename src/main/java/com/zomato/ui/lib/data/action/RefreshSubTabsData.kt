/*
 * Action payload listing sub-tab ids from the "ids" key. It is null when the key is absent.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData

data class RefreshSubTabsData(

    @SerializedName("ids")
    @Expose
    val ids: List<String>? = null) : ActionData
