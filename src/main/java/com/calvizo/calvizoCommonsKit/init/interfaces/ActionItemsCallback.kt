/*
 * A single hook, also inherited by CalvizoCommonsCallbacks, for showing action items, any of which
 * may be null.
 */
package com.calvizo.calvizoCommonsKit.init.interfaces

import android.content.Context
import com.zomato.ui.atomiclib.data.action.ActionItemData

interface ActionItemsCallback {
    fun showActionItems(context: Context, actionItems: List<ActionItemData?>)
}
