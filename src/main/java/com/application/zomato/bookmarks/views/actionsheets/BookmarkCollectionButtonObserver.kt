/*
 * Applies LiveData updates to the sheet's buttons by mode: mode 0 opens a deep link string through
 * the host activity, and any other mode binds ButtonData onto the primary button.
 */
package com.application.zomato.bookmarks.views.actionsheets

import androidx.lifecycle.Observer
import com.application.zomato.R
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.zdatakit.utils.AppIntentUtils

class BookmarkCollectionButtonObserver(
  val action: BottomSheetBookmarkCollectionAction,
  val mode: Int) : Observer<Any?> {

  override fun onChanged(value: Any?) {
    when (mode) {
      0 -> {
        value as String?
        val activity = action.activity
        if (activity != null) {
          AppIntentUtils.openDeepLink(activity, value, null)
        }
      }
      else -> {
        value as ButtonData?
        action.primaryButton?.setButtonData(value, R.dimen.dimen_0)
        // The button is enabled only when data is present and isActionDisabled equals 0, so null
        // data leaves it disabled.
        action.primaryButton?.isEnabled = (value != null && value.isActionDisabled == 0)
        if (value != null) {
          val clickAction = value.clickAction
          if (clickAction != null) {
            action.primaryButton?.setOnClickListener(
              ActionItemClickListener(value, 0, action, clickAction))
          }
        }
      }
    }
  }
}
