/*
 * Adapts a FragmentActivity to AtomicSnippetListener.ActionListener: each button action is
 * resolved against that activity, and then the toast dialog currently shown is dismissed.
 */
package com.application.zomato.bookmarks.views.actionsheets

import androidx.fragment.app.FragmentActivity
import com.application.zomato.app.uikit.resolveActionItem
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.snippets.AtomicSnippetListener
import com.zomato.ui.atomiclib.snippets.ToastDialog

class ActivityButtonActionHandler(val activity: FragmentActivity) : AtomicSnippetListener.ActionListener {
    override fun handleButtonClickInteraction(actionItem: ActionItemData) {
        resolveActionItem(activity, actionItem, null)
        ToastDialog.dismissCurrent()
    }
}
