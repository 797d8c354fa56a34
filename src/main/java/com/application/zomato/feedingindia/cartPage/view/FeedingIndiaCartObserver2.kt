/*
 * Binds three kinds of cart fragment LiveData to views, picked by the type given at construction.
 * Type 0 toggles a payment-progress container and its text. Type 1 applies an overlay payload and
 * may hide the cart button and clear the list. Any other type launches an activity for a result
 * from an Intent and request-code pair. Only the activity launch checks the fragment and activity
 * lifecycle first; the other two branches change the fragment's views directly.
 */
package com.application.zomato.feedingindia.cartPage.view

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults

class FeedingIndiaCartObserver2(
    fragment: FeedingIndiaCartFragment,
    type: Int
) : Observer<Any?> {

    val fragment: FeedingIndiaCartFragment

    val type: Int

    init {
        this.fragment = fragment
        this.type = type
    }

    override fun onChanged(t: Any?) {
        // type selects which observer body runs
        when (this.type) {
            0 -> {
                // Non-null text shows the progress container with that text, and null hides it, so
                // clearing the LiveData to null ends the progress state.
                val data = t as ZTextData?
                val fragment = this.fragment
                if (data != null) {
                    val view = fragment.refreshProgressContainer
                    view.setVisibility(View.VISIBLE)
                    bindTextDataWithDefaults(fragment.processingPaymentText, data)
                    return
                }
                val view = fragment.refreshProgressContainer
                view.setVisibility(View.GONE)
                return
            }
            1 -> {
                // This is a non-null cast, so a null update throws here.
                var data = t as NitroOverlayData
                val fragment = this.fragment
                val overlay = fragment.overlay
                overlay.setItem(data)
                val overlayType = data.overlayType
                // Any overlay type other than 0 hides the cart button, and nothing here shows it
                // again when the type goes back to 0.
                if (overlayType != 0) {
                    val view = fragment.cartButtonContainer
                    view.setVisibility(View.GONE)
                }
                // Type 1 also empties the adapter. For example, type 2 hides the button but keeps
                // the list, while type 1 does both.
                if (data.overlayType == 1) {
                    val adapter = fragment.adapter
                    adapter.clearItems()
                }
                return
            }
            else -> {
                var pair = t as Pair<*, *>?
                var currentFragment = this.fragment
                if (pair == null) {
                    return
                } else {
                    var currentFragment1: Fragment? = if (currentFragment.isAdded) currentFragment else null
                    if (currentFragment1 != null) {
                        var activity = currentFragment1.getActivity()
                        if (activity != null) {
                            var isActivityNotFinishing = !activity.isFinishing
                            if (!activity.isDestroyed && isActivityNotFinishing) {
                                // pair.first must be an Intent and pair.second may be any Number;
                                // a Long request code is narrowed with toInt, and any other type
                                // throws a ClassCastException.
                                currentFragment1.startActivityForResult(
                                    pair.first as Intent,
                                    (pair.second as Number).toInt()
                                )
                                return
                            } else {
                                return
                            }
                        } else {
                            return
                        }
                    } else {
                        return
                    }
                }
            }
        }
    }
}
