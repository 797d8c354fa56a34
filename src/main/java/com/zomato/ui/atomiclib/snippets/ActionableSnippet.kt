/*
 * Declares a nullable list of ActionItemData that an implementing snippet exposes.
 */
package com.zomato.ui.atomiclib.snippets

import com.zomato.ui.atomiclib.data.action.ActionItemData

interface ActionableSnippet {
    val secondaryClickActions: List<ActionItemData>?
}
