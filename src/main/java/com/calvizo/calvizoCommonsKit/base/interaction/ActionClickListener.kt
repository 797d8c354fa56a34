/*
 * Callback for a clicked element's action data, which may be null.
 */
package com.calvizo.calvizoCommonsKit.base.interaction

import com.zomato.ui.atomiclib.data.action.ActionItemData

interface ActionClickListener {
    fun handleClickActionEvent(actionItemData: ActionItemData?)
}
