package com.library.zomato.ordering.menucart.views

import androidx.fragment.app.Fragment
import com.library.zomato.ordering.data.GenericDialogData
import com.library.zomato.ordering.menucart.gold.data.GoldActionWithTrackingData
import com.library.zomato.ordering.menucart.gold.helpers.GoldActionHandler
import com.library.zomato.ordering.views.genericsnippetslist.GenericSnippetDialogFragment

/**
 * Observer for processing Gold actions.
 */
class GoldActionObserver(private val fragment: MenuFragment) : (GoldActionWithTrackingData) -> Unit {
    override fun invoke(actionItemWithTracking: GoldActionWithTrackingData) {
        val data = actionItemWithTracking.data?.actionItemData?.actionData
        // Generic dialog data is shown here as a dialog. Any other action goes to
        // GoldActionHandler.
        if (data is GenericDialogData) {
            // requireActivity below throws when the fragment is detached, so the isAdded check
            // must come first.
            val delegate: Fragment? = if (fragment.isAdded) fragment else null
            // Showing a dialog on a finishing or destroyed activity is skipped.
            delegate?.activity?.takeIf { it.isFinishing.not() && !it.isDestroyed }?.let {
                // The dialog is shown under the same tag it is looked up by, so a second one is
                // not stacked while one is attached.
                if (fragment.childFragmentManager.findFragmentByTag((fragment.requireActivity() as? MenuCartActivity)?.cartFragmentTag ?: "") == null) {
                    fragment.genericSnippetDialog = GenericSnippetDialogFragment.newInstance(data)
                    fragment.genericSnippetDialog?.show(
                        fragment.childFragmentManager,
                        (fragment.requireActivity() as? MenuCartActivity)?.cartFragmentTag ?: ""
                    )
                }
            }
        } else {
            GoldActionHandler.handleAction(fragment.context, fragment.menuViewModel, actionItemWithTracking)
        }
    }
}
