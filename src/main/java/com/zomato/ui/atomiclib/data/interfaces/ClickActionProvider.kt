package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Data that carries the action to run when it is tapped. */
interface ClickActionProvider {
    val clickAction: ActionItemData?
}
