/*
 * Runs a fixed list of click actions as one executor: execute passes each item, in list order, to
 * ActionManager.performAction with the same context.
 */
package com.daldelia.quickdelivery.base.action

import android.content.Context
import com.calvizo.calvizoCommonsKit.base.ActionExecutor
import com.zomato.ui.atomiclib.data.action.ActionItemData

class ClickActionHandler(clickActions: List<ActionItemData>) : ActionExecutor {
    val actions: List<ActionItemData> = clickActions
    override fun execute(context: Context) {
        actions.forEach {
            ActionManager.performAction(context, it)
        }
    }
}
