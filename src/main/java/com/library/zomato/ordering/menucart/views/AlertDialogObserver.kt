/*
 * Shows each non-empty message as a titled dialog with one OK button on the fragment's activity,
 * and does nothing once the fragment has no activity.
 */
package com.library.zomato.ordering.menucart.views

import android.text.TextUtils
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.snippets.dialog.CustomDialog

class AlertDialogObserver  (private val fragment: MenuFragment) : (String) -> Unit { override operator fun invoke(msg: String) {
    val t = fragment
    val activity = t.getActivity() ?: return
    // A whitespace-only message still passes this check, unlike ToastObserver's isBlank test.
    if (!TextUtils.isEmpty(msg)) CustomDialog.CustomDialogBuilder(
        activity
    ).apply {
      title = msg
      positiveText = ResourceHelper.getString(R.string.ok)
    }.show()
  } }
