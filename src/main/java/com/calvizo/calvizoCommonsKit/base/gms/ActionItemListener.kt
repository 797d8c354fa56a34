/*
 * Callback contract through which a clicked action item's data is delivered.
 */
package com.calvizo.calvizoCommonsKit.base.gms

import com.zomato.ui.atomiclib.data.action.ActionItemData

interface ActionItemListener {
    fun onActionItemClick(actionData: ActionItemData?)
}
