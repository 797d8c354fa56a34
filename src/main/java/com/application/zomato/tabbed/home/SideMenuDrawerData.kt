/*
 * Gson model for the side menu drawer, holding the action read from the api_call_on_tap key, null
 * when that key is absent.
 */
package com.application.zomato.tabbed.home

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ApiCallActionData

import java.io.Serializable

data class SideMenuDrawerData(
    @Expose
    @SerializedName("api_call_on_tap")
    val apiData: ApiCallActionData? = null
): Serializable
