/*
 * One Observer whose behaviour is chosen by kind: 0 shows an AlertData as a dialog or dismisses on
 * null, 1 applies position-and-row updates to the adapter, and any other kind schedules delayed
 * work on the recycler view with a position. The dialog's buttons are wired to the view model's
 * onDismiss and to the fragment's own submit button.
 */
package com.library.zomato.ordering.feedback

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import android.app.AlertDialog
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.application.zomato.brandreferral.repo.BrandReferralHelper
import com.library.zomato.ordering.feedback.helpers.CancelListenerWrapper
import com.library.zomato.ordering.feedback.helpers.DialogActionCallbacks
import com.zomato.library.mediakit.reviews.writereview.AlertPopupHolder
import com.zomato.library.mediakit.reviews.writereview.WriteReviewFragment
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.data.AlertData

class OverlayObserver(val fragment: FeedbackFragment, val kind: Int): Observer<Any?> {

    override fun onChanged(it: Any?) {
        when(kind) {
            /* Alert data */

            0 -> with(FeedbackFragment) {
                val alertData = it as AlertData?
                val dismiss: () -> Unit = { fragment.viewModel?.onDismiss() }

                // A null alert skips the dialog and calls onDismiss directly.
                if (alertData == null) dismiss() else {
                    fragment.activity?.let {
                        if (it.isFinishing || it.isDestroyed) return@with
                        // The cancel callback is empty, so cancelling the dialog starts no
                        // screen-level action here.
                        val cancelCallback: () -> Unit = {}
                        // Submitting from the dialog reuses the submit button's click, so it takes
                        // the same path as a direct tap.
                        val submit: () -> Unit = { fragment.submitButton.performClick() }
                        val view = LayoutInflater.from(it).inflate(R.layout.write_review_popup, null, false)
                        val builder = AlertDialog.Builder(it)
                        builder.setView(view)
                        builder.setOnCancelListener(CancelListenerWrapper(cancelCallback))
                        val dialog = builder.create()
                        // The window background is set before the dialog is shown.
                        dialog.window?.let { window ->
                            BrandReferralHelper.setWindowBackgroundColor(0, window)
                        }

                        val callbacks = DialogActionCallbacks(
                            dialog, dismiss, submit, cancelCallback
                        )
                        val holder = AlertPopupHolder(view, callbacks)
                        dialog.setCancelable(true)
                        holder.bind(alertData)
                        dialog.show()
                        // Width is applied after show(), once the window exists; with a ratio of
                        // 0.9 on a 1080-pixel screen it would be 972, with toInt truncating any
                        // fraction.
                        val windowParams = WindowManager.LayoutParams()
                        windowParams.copyFrom(dialog.window?.attributes)
                        windowParams.width =
                            (ViewUtils.getScreenWidth() * WriteReviewFragment.dialogWidthRatio).toInt()
                        dialog.window?.attributes = windowParams
                    }
                }
            }


            /* List item updates */

            1 -> with(FeedbackFragment) {
                (it as List<Pair<Int, Any?>>).forEach {
                    // first is the adapter position and second must be a UniversalRvData; any
                    // other type fails the cast.
                    fragment.adapter.setItem(it.first, it.second as UniversalRvData)
                }
            }

            else -> with(FeedbackFragment) {
                // The position may be null; the work runs after a delay of 700 milliseconds,
                // posted through the recycler view.
                val position = it as Int?
                fragment.recyclerView.postDelayed(com.google.firebase.firestore.util.o(fragment, 1, position), 700L)
            }

        }
    }

}
