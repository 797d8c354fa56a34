package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import com.library.zomato.ordering.zStories.ZStoryFragmentType3

/**
 * One click listener class for several targets. kind picks the branch, and target is cast to the
 * type that branch expects: 1 is the payment error retry button, 18 the story close icon.
 */
class ViewHolderClickListener(
    private val target: Any,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            1 -> {
                // The holder keeps no button data, so the listener gets none.
                (target as PaymentErrorViewHolder).listener?.onRetryClicked(null)
            }
            18 -> {
                (target as ZStoryFragmentType3).closeStory()
            }
        }
    }
}
