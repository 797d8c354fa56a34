/*
 * Holds the ActionButtonData shown by one action-button row and exposes the optional click
 * listener to the binding. setItem swaps in new data and calls notifyChange so bound views
 * refresh.
 */
package com.zomato.ui.android.recyclerViews.universalRV.viewmodels

import com.zomato.ui.android.recyclerViews.universalRV.models.ActionButtonData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.recyclerview.RecyclerItemViewModel

class ActionButtonViewModel(val listener: ActionButtonClickListener?) :
    RecyclerItemViewModel<Any?>() {

    /**
     * Six empty strings give bindings non-null values before the first setItem.
     */
    var actionButtonData: ActionButtonData = ActionButtonData("", "", "", "", "", "")

    interface ActionButtonClickListener {
        fun onActionButtonClicked(deeplink: String?, actionActivity: String?, title: String?, actionItemData: ActionItemData?)
    }

    override fun setItem(inItem: Any?) {
        (inItem as ActionButtonData?)?.run {
            actionButtonData = this
            notifyChange()
        }
    }
}
