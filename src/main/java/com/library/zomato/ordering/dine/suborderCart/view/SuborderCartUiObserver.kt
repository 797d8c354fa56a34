/*
 * Handles UI requests for the suborder cart fragment, and type picks the branch. Type 0 builds a
 * special instructions bottom sheet from a Bundle, type 1 starts the fragment's dine action
 * progress animation, and any other type tells the fragment's callbacks that the cart was
 * dismissed. Only branch 0 checks that the fragment is added and its activity is alive.
 */
package com.library.zomato.ordering.dine.suborderCart.view

import android.os.Bundle
import androidx.lifecycle.Observer
import com.library.zomato.ordering.nitro.cart.recyclerview.SpecialInstructionsBottomSheet
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.zomato.android.zcommons.anim.DineActionProgressData

class SuborderCartUiObserver(private val fragment: DineSuborderCartFragment, val type : Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when(type) {
            0 -> {
                with(fragment) {
                    (value as Bundle).let { bundle ->
                        with(bundle) {
                            // The sheet is created before the attachment check, so it is built
                            // even when it is not shown. A missing maxTextLength becomes -1, and
                            // missing string keys give null.
                            SpecialInstructionsBottomSheet.newInstance(getString("title"),
                                    getInt("maxTextLength", -1), getString("editTextHint"),
                                    getString("editTextSubtitle"), getString("specialInstructions")).also {
                                        if (isAdded) {
                                            activity?.let { act ->
                                                if (!act.isFinishing && !act.isDestroyed) {
                                                    it.show(act.supportFragmentManager, "special_instruction_fragment")
                                                }
                                            }
                                        }
                                    }
                        }
                    }
                }
            }
            // This branch does no attachment check, and the non-nullable cast throws on a null or
            // differently typed value.
            1 -> {
                (value as DineActionProgressData).let { progressData ->
                    fragment.dineActionAnimationHelper.startAnimation(progressData, UIKitDataTrackerProviderImpl)
                }
            }
            else -> {
                // Callbacks is nullable, so nothing happens when none is set.
                fragment.callbacks?.onCartDismissed()
            }
        }
    }

}
