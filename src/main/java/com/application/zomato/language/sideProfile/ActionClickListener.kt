/*
 * Defines the callback that receives a click on an action item.
 */
package com.application.zomato.language.sideProfile

import com.zomato.ui.atomiclib.data.action.ActionItemData

interface ActionClickListener {
    fun onActionClicked(data: ActionItemData?)
}
