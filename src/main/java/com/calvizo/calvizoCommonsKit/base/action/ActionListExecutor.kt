/*
 * Wraps a list of action items as an ActionExecutor; execute passes the list and the given context
 * to the shared callback's showActionItems, which decides how they appear.
 */
package com.calvizo.calvizoCommonsKit.base.action

import android.content.Context
import com.calvizo.calvizoCommonsKit.base.ActionExecutor
import com.zomato.crystal.data.ChatDataMapper
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Class responsible for executing a list of actions.
 */

class ActionListExecutor(clickActions: List<ActionItemData>) : ActionExecutor {

    /**
     * Holds the caller's list reference as is, with no copy.
     */
    val actions = clickActions

    override fun execute(context: Context) {
        ChatDataMapper.calvizoCommonsKitCallback.showActionItems(context, actions)
    }
}
