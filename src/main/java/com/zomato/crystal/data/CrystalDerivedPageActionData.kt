/*
 * Gson-mapped action payload that sets how a derived page opens: native loader, tab, deeplink
 * parameters, an optional API call and bottom-sheet mode.
 */
package com.zomato.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData

/**
 * Every parameter has a default, so Gson builds this through the no-arg constructor. A missing
 * "should_show_native_loader" key keeps the default false, but an explicit JSON null sets the
 * field to null, so readers must handle both values. shouldOpenAsBottomSheet starts as null, not
 * false.
 */
class CrystalDerivedPageActionData(
    @SerializedName("should_show_native_loader")
    @Expose
    val showNativeLoader: Boolean? = false,
    @SerializedName("tab_id")
    @Expose
    val tabId: String? = null,
    @SerializedName("deeplink_params")
    @Expose
    val deeplinkParams: String? = null,
    @SerializedName("api_data")
    @Expose
    val apiData: ApiCallActionData? = null,
    @SerializedName("should_open_as_bottomsheet")
    @Expose
    val shouldOpenAsBottomSheet: Boolean? = null
) : ActionData
