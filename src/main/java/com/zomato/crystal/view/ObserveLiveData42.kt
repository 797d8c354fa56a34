/*
 * When an action arrives, it first asks finishActivitySafely to finish the host activity. It then
 * passes the nested actionData, cast to ActionItemData, to handleSnippetAction with null for the
 * other two arguments.
 */
package com.zomato.crystal.view

import androidx.fragment.app.FragmentActivity
import com.library.zomato.ordering.crystalrevolution.util.finishActivitySafely
import com.zomato.ui.atomiclib.data.action.ActionItemData

class ObserveLiveData42(private val fragment: CrystalFragmentV2) : (ActionItemData?) -> Unit {
    override fun invoke(actionData: ActionItemData?) {
        val fragment = fragment
        val context: FragmentActivity? = fragment.activity
        finishActivitySafely(context)
        // A null action reaches handleSnippetAction as null, because the safe call and the
        // nullable cast both allow it.
        fragment.handleSnippetAction(actionData?.actionData as ActionItemData?, null, null)
    }
}
