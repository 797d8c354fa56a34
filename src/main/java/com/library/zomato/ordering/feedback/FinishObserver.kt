/*
 * One Observer whose behaviour is chosen by kind: 0 finishes the fragment's activity, and any
 * other kind shows the received value as a short toast.
 */
package com.library.zomato.ordering.feedback

import android.widget.Toast
import androidx.lifecycle.Observer

class FinishObserver(val fragment: FeedbackFragment, val kind: Int): Observer<Any?> {

    override fun onChanged(it: Any?) {
        when(kind) {
            0 -> {
                with(FeedbackFragment) {
                    fragment.activity?.finish()
                }
            }

            else -> {
                with(FeedbackFragment) {
                    // The value is cast to String?; nothing is shown while the fragment is
                    // detached or its activity is finishing or destroyed, and return@with leaves
                    // the block.
                    val text = it as String?
                    if (fragment.isAdded)
                        fragment.activity?.let {
                            if (it.isFinishing || it.isDestroyed) return@with
                            Toast.makeText(it, text, Toast.LENGTH_SHORT).show()
                        }
                }
            }
        }
    }

}
