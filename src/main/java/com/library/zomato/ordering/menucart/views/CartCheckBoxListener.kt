/*
 * Handles the cart's type-3 checkbox snippet by passing its events to the fragment's view model.
 * Whether a checkbox animates comes from isItemVisible for its source. When the animation
 * completes, that source's entry in featureFlags is set to false. Errors go to CrashReporter, and
 * item and suffix taps go to handleActionItem.
 */
package com.library.zomato.ordering.menucart.views

import com.zomato.commons.logging.CrashReporter
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import com.zomato.ui.lib.snippets.ZCheckBoxType3Snippet

class CartCheckBoxListener(val fragment: BaseCartFragment) : ZCheckBoxType3Snippet.CheckBoxInteraction {
    override fun shouldAnimateCheckBox(source: String?): Boolean {
        return (fragment.getViewModel())?.isItemVisible(source) ?: false
    }

    override fun onCheckedChanged(checked: Boolean, checkBoxItem: ImageTextCheckBox3Data?) {
        // The checked value is not passed on; the view model receives the item and a fixed true.
        fragment.getViewModel()?.onCheckBoxChanged(checkBoxItem, true)
    }

    override fun onAnimationComplete(source: String?) {
        // A null source or a missing view model leaves featureFlags untouched.
        fragment.getViewModel()?.let { viewModel ->
            source?.let {
                viewModel.featureFlags[it] = false
            }
        }
    }

    override fun onError(error: java.lang.Exception) {
        CrashReporter.logException(error)
    }

    override fun onItemClick(item: ActionItemData?) {
        (fragment.getViewModel())?.handleActionItem(
            item,
            null
        )
    }

    override fun onSuffixClick(item: ActionItemData?) {
        (fragment.getViewModel())?.handleActionItem(
            item,
            null
        )
    }

}
