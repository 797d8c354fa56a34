/*
 * Turns taps on a type-2 snackbar into tracked taps plus view-model actions; retry does nothing.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.zomato.ui.lib.organisms.snippets.snackbar.type2.SnackbarSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.snackbar.type2.SnackbarSnippetView

class CartSnackbarListener(val fragment: BaseCartFragment) : SnackbarSnippetView.SnackbarInteraction  {
    override fun onRetry() {
    }

    override fun onPrimaryAction(snackbarData: SnackbarSnippetDataType2?) {
        // The right button is tracked as tapped even when it has no click action; only a present
        // click action reaches handleActionItem.
        snackbarData?.rightButtonData?.let {
            UIKitDataTrackerProviderImpl.trackAll(it, "tap", null, null, null)
            it.clickAction?.let {
                fragment.getViewModel()?.handleActionItem(it, null)
            }
        }
    }

    override fun onSecondaryAction(snackbarData: SnackbarSnippetDataType2?) {
        // The secondary path reads the button field instead of rightButtonData, and it tracks only
        // after confirming a click action exists.
        snackbarData?.button?.let { button ->
            button.clickAction?.let {
                // Only tracked when the button actually carries an action
                UIKitDataTrackerProviderImpl.trackAll(button, "tap", null, null, null)
                fragment.getViewModel()?.handleActionItem(it, null)
            }
        }
    }
}
