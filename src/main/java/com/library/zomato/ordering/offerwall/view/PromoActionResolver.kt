/*
 * Forwards alert popup actions to the fragment's view model.
 */
package com.library.zomato.ordering.offerwall.view

import com.library.zomato.ordering.utils.AlertPopupUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData

public class PromoActionResolver(private val fragment: PromoFragmentV2) : AlertPopupUtils.ActionResolver {
    public override fun resolveAction(actionItemData: ActionItemData?) {
        // Only the action item is passed; the other two arguments are null.
        fragment.viewModel.resolveAction(null, actionItemData, null)
    }
}
