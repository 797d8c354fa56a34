/*
 * Handles a snippet button click by passing its action item, if present, to resolveActionItem with
 * a null third argument, then closing the current toast dialog.
 */
package com.application.zomato.app.uikit

import android.content.Context
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.snippets.AtomicSnippetListener
import com.zomato.ui.atomiclib.snippets.ToastDialog

class ButtonClickHandler(private val context: Context) : AtomicSnippetListener.ActionListener {
  override fun handleButtonClickInteraction(data: ActionItemData?) {
    data?.let { resolveActionItem(context, it, null) }
    // Runs even when data is null, so every click closes the toast.
    ToastDialog.dismissCurrent()
  }
}
