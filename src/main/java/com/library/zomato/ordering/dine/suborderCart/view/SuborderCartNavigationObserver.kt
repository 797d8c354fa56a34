/*
 * Turns navigation values posted to the suborder cart fragment into screen changes, and type picks
 * the branch. Type 0 starts an activity for a result from an Intent and request code pair. Type 1
 * moves to table review after a suborder is placed. Any other type dismisses the fragment.
 * Branches 0 and 1 act only while the fragment is added and its activity is alive, but the last
 * branch dismisses without these checks.
 */
package com.library.zomato.ordering.dine.suborderCart.view

import android.content.Intent
import androidx.lifecycle.Observer
import com.library.zomato.ordering.dine.tableReview.view.DineTableReviewActivity
import com.library.zomato.ordering.dine.tableReview.view.DineTableReviewInitModel
import com.library.zomato.ordering.utils.SearchTextUtils
import com.zomato.commons.events.EventBus
import com.zomato.commons.events.EventMessage

class SuborderCartNavigationObserver(private val fragment: DineSuborderCartFragment, val type : Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when(type){
            0 -> {
                with(fragment){
                    (value as Pair<*, *>).let {
                        if (isAdded) {
                            activity?.let { act ->
                                if (!act.isFinishing && !act.isDestroyed) {
                                    // The pair's first element must be an Intent and its second
                                    // any Number; toInt truncates, so 2.9 becomes 2, and a wrong
                                    // type throws ClassCastException.
                                    startActivityForResult(it.first as Intent, (it.second as Number).toInt())
                                }
                            }
                        }
                    }
                }
            }
            1 -> {
                with(fragment){
                    (value as DineTableReviewInitModel).let {
                        if (isAdded) {
                            activity?.let { act ->
                                if (!act.isFinishing && !act.isDestroyed) {
                                    // The suborder-placed event is posted on EventBus before
                                    // navigation and before the cart is dismissed.
                                    EventBus.post(EventMessage(SearchTextUtils, "dine_event_suborder_placed"))
                                    val intent = DineTableReviewActivity.createIntent(act,it)
                                    // NEW_TASK together with CLEAR_TASK clears the existing task,
                                    // so table review becomes its root and Back does not return to
                                    // the cart.
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                    act.startActivity(intent)
                                    // The fragment dismisses after the new activity starts, then
                                    // callbacks is told; if callbacks is null, nobody is notified.
                                    dismiss()
                                    callbacks?.onCartDismissed()
                                }
                            }
                        }
                    }
                }
            }
            else -> {
                fragment.dismiss()
            }
        }
    }

}
