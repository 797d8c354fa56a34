/*
 * Gson-mapped header for the status page, holding an icon, the action for the left icon tap, and
 * separate expanded and collapsed header data, all Serializable.
 */
package com.application.zomato.zomatoPayV2.statusPage.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/**
 * Every property defaults to null, so an observer has to handle any of the four pieces being
 * absent.
 */
data class ZPayDiningStatusPageHeader(@SerializedName("icon") @Expose val iconData: IconData? = null,
                                 @SerializedName("left_icon_click_action") @Expose val actionItemData: ActionItemData? = null,
                                 @SerializedName("expanded_data") @Expose val expandedHeader: ZPayDiningStatusExpandedHeader? = null,
                                 @SerializedName("collapsed_data") @Expose val collapsedHeader: ZPayDiningStatusCollapsedHeader? = null
) : Serializable
