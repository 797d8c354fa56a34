/*
 * Routes LiveData messages for the sheet by mode: mode 0 shows a short toast only while the sheet
 * is attached to an activity, and any other mode passes overlay data to the overlay.
 */
package com.application.zomato.bookmarks.views.actionsheets

import android.widget.Toast
import androidx.lifecycle.Observer
import com.zomato.android.zcommons.overlay.NitroOverlayData

class BookmarkCollectionToastObserver(
    val action: BottomSheetBookmarkCollectionAction,
    val mode: Int
  ) : Observer<Any?> {

  override fun onChanged(value: Any?) {
    when (mode) {
      0 -> {
        value as String?
        val activity = action.activity
        if (activity != null && action.isAdded) {
          Toast.makeText(activity, value, Toast.LENGTH_SHORT).show()
        }
      }
      else -> {
        value as NitroOverlayData?
        action.overlay?.setItem(value)
      }
    }
  }
}
