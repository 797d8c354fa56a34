package com.application.zomato.bookmarks.views.actionsheets

import androidx.fragment.app.o
import com.application.zomato.app.uikit.resolveAction
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.snippets.AtomicSnippetListener
import com.zomato.ui.atomiclib.snippets.ToastDialog

class ActivityButtonActionHandler(val activity: o) : AtomicSnippetListener.ActionListener {
    override fun handleButtonClickInteraction(actionItem: ActionItemData) {
        // Resolves the action against the activity, then dismisses whichever toast dialog is
        // current.
        activity.resolveAction(actionItem, null)
        ToastDialog.dismissCurrent()
    }
}
