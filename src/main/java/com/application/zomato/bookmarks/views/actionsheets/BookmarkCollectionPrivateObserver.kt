/*
 * Drives the title, the dismissal and the private-collection snippet of the bookmark collection
 * sheet from LiveData updates chosen by mode. Mode 0 binds the title text, and mode 1 dismisses
 * the sheet whatever value arrives. Any other mode shows and binds the private snippet holder, or
 * hides it when the value is null.
 */
package com.application.zomato.bookmarks.views.actionsheets

import android.view.View
import androidx.lifecycle.Observer
import com.application.zomato.bookmarks.views.snippets.data.BookmarkCollectionPrivateSnippetData
import com.application.zomato.bookmarks.views.snippets.viewholders.MixedCheckedChangeListener
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults

class BookmarkCollectionPrivateObserver(
  val action: BottomSheetBookmarkCollectionAction,
  val mode: Int) : Observer<Any?> {

  override fun onChanged(value: Any?) {
    var viewToToggle: View? = null

    when (mode) {
      0 -> {
        val data = value as ZTextData?
        action.titleView.bindTextDataWithDefaults(data)
      }
      1 -> {
        value as Void?
        action.dismiss()
      }
      else -> {
        value as BookmarkCollectionPrivateSnippetData?
        if (value != null) {
          viewToToggle = action.privateSnippetHolder?.root
          viewToToggle?.visibility = View.VISIBLE
          action.privateSnippetHolder?.run {
            title.bindTextDataWithDefaults(value.title)
            subtitle.bindTextDataWithDefaults(value.subtitle)
            // isSelected is applied before the new listener is set, so this assignment never
            // reaches the listener created below.
            checkBox?.apply {
              isChecked = value.isSelected
            }
            checkBox?.apply {
              // Toggling the private snippet checkbox
              setOnCheckedChangeListener(MixedCheckedChangeListener(value, this@run, 0))
            }
          }
        } else {
          viewToToggle = action.privateSnippetHolder?.root
          viewToToggle?.visibility = View.GONE
        }
      }
    }
  }
}
