/*
 * Forwards a snippet action object to the fragment by unpacking its action item, origin data and
 * API-call listener into the three arguments of handleSnippetAction.
 */
package com.zomato.crystal.view

import com.zomato.crystal.data.CrystalActionObject

internal class ActionObjectHandler(
    private val fragment: CrystalFragmentV2
) : (CrystalActionObject) -> Unit {
    override fun invoke(actionObject: CrystalActionObject) {
        fragment.handleSnippetAction(
            actionObject.actionItemData,
            actionObject.originData,
            actionObject.apiCallActionListener
        )
    }
}
