/*
 * Feeds three LiveData streams into the bookmark collection sheet by mode: mode 0 replaces the
 * adapter's items, mode 1 forwards the initial model's success action to the action listener, and
 * any other mode shows or hides the note input holder.
 */
package com.application.zomato.bookmarks.views.actionsheets

import android.view.View
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import androidx.lifecycle.Observer
import com.application.zomato.bookmarks.views.snippets.data.BookmarkCollectionTextInputSnippetData
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Observes the list items, the success action or the text input snippet, depending on [mode].
 */
class BookmarkCollectionListObserver(
    val action: BottomSheetBookmarkCollectionAction,
    val mode: Int
) : Observer<Any?> {

  override fun onChanged(value: Any?) {
    var viewToToggle: View? = null
    when (mode) {
      0 -> {
        // A null list makes this cast throw, so this stream must emit non-null lists.
        value as List<Any?>
        action.adapter.replaceItems(value as List<UniversalRvData>)
      }
      1 -> {
        // The emitted value is only cast; the listener receives initModel's successAction, not the
        // value.
        value as ActionItemData?
        action.actionListener?.onSecondaryActionSelected(action.initModel?.resData?.successAction)
      }
      else -> {
        value as BookmarkCollectionTextInputSnippetData?
        if (value != null) {
          viewToToggle = action.noteHolder?.root
          viewToToggle?.visibility = View.VISIBLE
          action.noteHolder?.bind(value)
        } else {
          viewToToggle = action.noteHolder?.root
          viewToToggle?.visibility = View.GONE
        }
      }
    }
  }
}
