/*
 * Carries a membership offer read from JSON: tap actions for adding or removing the membership and
 * for its description, plus the plan's id and cost, a popup id and a type string. It inherits from
 * BaseTrackingData, and each field stays null when its key is absent.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

data class MembershipData(
    @SerializedName("remove_membership_click_action")
    @Expose
    val removeMembershipClickActionData: ActionItemData? = null,
    @SerializedName("add_membership_click_action")
    @Expose
    val addMembershipClickActionData: ActionItemData? = null,
    @SerializedName("desc_click_action")
    @Expose
    val descClickActionData: ActionItemData? = null,
    @SerializedName("plan_id")
    @Expose
    val planId: Int? = null,
    @SerializedName("plan_cost")
    @Expose
    val planCost: Double? = null,
    @SerializedName("popup_id")
    @Expose
    val popupId: String? = null,
    @SerializedName("type")
    @Expose
    val type: String? = null
) : BaseTrackingData()
