package com.library.zomato.ordering.menucart.gold.data

import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/**
 * A gold/pro action from a button or card: the action to run, where it came from (source code of
 * the screen) and the text that replaces "@@" in its alert.
 */
data class GoldActionData(
    val actionItemData: ActionItemData?,
    val source: Int,
    val replaceWithText: String? = null
) : Serializable
