/*
 * Reacts to observed values in one of two modes. Mode 0 forwards each string to the hosting
 * activity's search callback; any other mode treats the value as a flag that hides or shows the
 * fragment holder.
 */
package com.application.zomato.reviewv2.views

import android.view.View
import androidx.lifecycle.Observer
import com.application.zomato.review.display.listeners.ReviewSearchCallback

class ReviewDisplayObserver(private val fragment: ReviewDisplayFragment, private val mode: Int) : Observer<Any?> {

    override fun onChanged(t: Any?) {
        when (mode) {
            0 -> {
                // The value must be a String here; nothing is forwarded when the activity does not
                // implement ReviewSearchCallback.
                val text = t as String
                // forward the text to the hosting activity when it listens for it
                val listener = fragment.activity as? ReviewSearchCallback
                listener?.onSearchTextChanged(text)
            }
            else -> {
                val isHidden = t as Boolean
                // GONE, rather than INVISIBLE, removes the holder from layout so it takes no
                // space.
                fragment.fragmentHolder?.visibility = if (isHidden) View.GONE else View.VISIBLE
            }
        }
    }
}
