/*
 * Copies the contact_id argument into the OFSE action, wraps the action in an action item and
 * dispatches it with the host activity reference.
 */
package com.zomato.crystal.view

import com.zomato.crystal.util.CrystalActionHandler2
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.crystal.data.OFSEAction

internal class OfseActionHandler(
    private val fragment: CrystalFragmentV2
) : (OFSEAction?) -> Unit {
    override fun invoke(ofseAction: OFSEAction?) {
        val args = fragment.arguments
        // Missing arguments leave contactId null. A null action is still wrapped and dispatched.
        ofseAction?.contactId = args?.getString("contact_id")
        CrystalActionHandler2.handleActionClick(
            fragment.getHostActivityRef(),
            ActionItemData(actionData = ofseAction)
        )
    }
}
