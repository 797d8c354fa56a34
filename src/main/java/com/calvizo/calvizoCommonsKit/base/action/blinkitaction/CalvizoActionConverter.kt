/*
 * Turns any ActionTyped model into an ActionItemData whose type is the model's own type string and
 * whose data is the model itself.
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction

import com.calvizo.calvizoCommonsKit.base.action.interfaces.ActionItemMapper
import com.calvizo.calvizoCommonsKit.base.action.interfaces.ActionTyped
import com.zomato.ui.atomiclib.data.action.ActionItemData

class CalvizoActionConverter : ActionItemMapper<ActionTyped> {
    override fun buildActionItem(action: ActionTyped): ActionItemData =
        ActionItemData(action.type, action)
}
