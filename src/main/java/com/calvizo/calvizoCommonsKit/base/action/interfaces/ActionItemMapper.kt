/*
 * Maps an action of a given ActionTyped subtype to ActionItemData, or null.
 */
package com.calvizo.calvizoCommonsKit.base.action.interfaces

import com.zomato.ui.atomiclib.data.action.ActionItemData

interface ActionItemMapper<T : ActionTyped> {
    fun buildActionItem(actionTyped: T): ActionItemData?
}
