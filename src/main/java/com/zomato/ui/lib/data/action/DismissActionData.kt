/*
 * Carries an optional success_action for a dismiss. It inherits BaseTrackingData and is also an
 * ActionData, so it fits wherever an ActionData is expected.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

data class DismissActionData(
    @SerializedName("success_action") @Expose val successAction: ActionItemData? = null
) : BaseTrackingData(), ActionData
