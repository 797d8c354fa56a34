/*
 * Dispatches LiveData updates to the bookmark collection bottom sheet by mode: mode 0 passes an
 * action item on while the sheet is attached, and any other mode toggles the loader.
 */
package com.application.zomato.bookmarks.views.actionsheets

import android.view.View
import androidx.lifecycle.Observer
import com.zomato.ui.atomiclib.data.action.ActionItemData

class BookmarkCollectionActionObserver(
  val action: BottomSheetBookmarkCollectionAction,
  val mode: Int
) : Observer<Any?> {
  override fun onChanged(value: Any?) {
    when (mode) {
      0 -> {
        if (action.activity != null && action.isAdded) {
          action.handleActionItem(value as ActionItemData)
        }
      }
      else -> {
        // A null or non-Boolean value makes this cast throw.
        action.loaderContainer?.setVisibility(if (value as Boolean) View.VISIBLE else View.GONE)
      }
    }
  }
}
