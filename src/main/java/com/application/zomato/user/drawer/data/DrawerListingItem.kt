/*
 * Holds one side-menu list entry: an optional icon, title text, tag, and the action to run on tap,
 * and it extends BaseTrackingData.
 */
package com.application.zomato.user.drawer.data

import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

data class DrawerListingItem(
    val icon: IconData?,
    val title: TextData?,
    val tag: TagData?,
    val clickAction: ActionItemData?
) : BaseTrackingData()
