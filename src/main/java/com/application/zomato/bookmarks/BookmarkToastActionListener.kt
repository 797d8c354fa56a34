/*
 * Handles a tap on a bookmark toast button: it resolves the tapped action against the activity
 * when data is present, then dismisses the current toast in every case.
 */
package com.application.zomato.bookmarks

import android.app.Activity
import com.application.zomato.app.uikit.resolveActionItem
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.snippets.AtomicSnippetListener
import com.zomato.ui.atomiclib.snippets.ToastDialog

class BookmarkToastActionListener(val activity: Activity) : AtomicSnippetListener.ActionListener {
    override fun handleButtonClickInteraction(data: ActionItemData?) {
        data?.let { resolveActionItem(activity, it, null) }
        ToastDialog.dismissCurrent()
    }
}
