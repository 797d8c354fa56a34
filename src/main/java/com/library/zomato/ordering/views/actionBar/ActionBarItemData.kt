package com.library.zomato.ordering.views.actionBar

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.data.NotificationBadgeData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.AccessibilityVoiceOverData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/**
 * One action of an action items bar: icon and label, the action run on tap, and an optional
 * badge shown until its version has been seen.
 */
data class ActionBarItemData(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("icon") @Expose val icon: IconData? = null,
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
    @SerializedName("notification_badge") @Expose val notificationBadge: NotificationBadgeData? = null,
    @SerializedName("accessibility_info") @Expose val contentDescription: AccessibilityVoiceOverData? = null,
    @SerializedName("layout_config") @Expose val layoutConfigData: LayoutConfigData? = null
) : BaseTrackingData()
