/*
 * Abstract snippet data that makes every subclass supply a nullable primary click action and a
 * nullable list of secondary click actions, and that sets shouldRemoveStateListAnimator to false
 * by default.
 */
package com.zomato.ui.atomiclib.snippets

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.data.interfaces.StateAnimatorOverride

abstract class InteractiveBaseSnippetData : BaseSnippetData(), ClickActionProvider,
    ActionableSnippet, StateAnimatorOverride {
    abstract override val clickAction: ActionItemData?

    abstract override val secondaryClickActions: List<ActionItemData>?

    override var shouldRemoveStateListAnimator: Boolean = false
}
