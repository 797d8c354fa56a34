/*
 * Gson-mapped screen payload with an optional header, a list of tabs and a tab configuration. Each
 * field stays null when its JSON key is missing, so readers must null-check before building tabs.
 */
package com.application.zomato.user.contactPermissions.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabConfig

data class ContactPermissionsResponse(
    @SerializedName("header")
    @Expose
    val header: GenericBottomSheetData.Header? = null,
    @SerializedName("tabs")
    @Expose
    val tabsList: List<TabResponse>? = null,
    @SerializedName("tab_config")
    @Expose
    val tabConfig: TabConfig? = null
): BaseTrackingData()
