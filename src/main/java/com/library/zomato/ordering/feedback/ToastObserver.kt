/*
 * One Observer whose behaviour is chosen by kind: 2 refreshes a range of adapter rows, 1 shows a
 * limit-exceeded toast, 0 hands an action to the fragment, and any other kind shows or hides the
 * loader.
 */
package com.library.zomato.ordering.feedback

import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.data.action.ActionItemData
import kotlin.Pair

class ToastObserver(val fragment: FeedbackFragment, val kind: Int): Observer<Any?> {

    override fun onChanged(it: Any?) {
        when(kind) {
            2 -> {
                with(FeedbackFragment) {
                    val pair = it as Pair<Int, Int>
                    // first is the start position and second the item count, so (3, 2) refreshes
                    // rows 3 and 4.
                    fragment.adapter.notifyItemRangeChanged(pair.first, pair.second)
                }
            }

            1 -> {
                with(FeedbackFragment) {
                    fragment.activity?.let { activity ->
                        if (activity.isFinishing || activity.isDestroyed) return@with
                        // The maximum count is put into the limit message; no toast is shown while
                        // the activity is finishing or destroyed.
                        val maxCount = it as Int
                        Toast.makeText(
                            fragment.context,
                            ResourceHelper.getStringWithInt(R.string.limit_exceeded, maxCount),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }

            0 -> with(FeedbackFragment) {
                fragment.handleAction(it as ActionItemData?)
            }

            else -> {
                with(FeedbackFragment) {
                    // GONE rather than INVISIBLE, so the hidden loader takes no layout space.
                    fragment.loaderContainer.visibility = if (it as Boolean) View.VISIBLE else View.GONE
                }
            }
        }
    }

}
