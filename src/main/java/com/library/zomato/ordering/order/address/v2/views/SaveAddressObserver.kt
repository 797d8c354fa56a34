/*
 * Reacts to two LiveData sources of SaveAddressFragment: one fills the adapter and hides the
 * shimmer once real items arrive, the other resizes the layout and, when isLocationRequested
 * flips, adjusts paddings. The true case measures the window, waits 50 ms on mainHandler, measures
 * again, pads the list and then scrolls to its last item.
 */
package com.library.zomato.ordering.order.address.v2.views

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.recyclerViews.universalRV.models.SeparatorItemData
import com.zomato.ui.android.utils.ViewUtils

// One class serves several observers of the fragment; caseIndex picks the LiveData being handled.
class SaveAddressObserver(val fragment: SaveAddressFragment, val caseIndex: Int) : Observer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(data: Any?) {
        when (caseIndex) {
            0 -> {
                return fragment.run {
                    // Non-null cast: a null value throws.
                    val items = data as List<*>
                    // A lone separator is not real content, so the shimmer stays
                    if (!(items.isEmpty() || (items.size == 1 && items[0] is SeparatorItemData))) {
                        // E.g. a list holding one SeparatorItemData keeps the shimmer; adding any
                        // second item lets it through.
                        adapter?.setItems(items as List<Nothing>, true)
                        binding.saveAddressShimmerView.visibility = View.GONE
                    }
                    Unit
                }
            }
            else -> {
                return fragment.run {
                    if (isMaplessMode()) {
                        // In mapless mode true pins the root to the screen height, while false
                        // lets the fragment view match its parent.
                        if (data as Boolean) {
                            ViewUtils.setViewHeight(ViewUtils.getScreenHeight(), binding.root)
                        } else view?.layoutParams?.apply {
                            height = ViewGroup.LayoutParams.MATCH_PARENT
                        }
                    }
                    adjustMainLayoutHeight()
                    // Paddings change only when the flag actually flips, so repeated equal values
                    // leave them alone.
                    if (isLocationRequested != data) {
                        isLocationRequested = data as Boolean
                        if (data) {
                            val r = Rect()
                            binding.root.getWindowVisibleDisplayFrame(r)
                            // Clears every pending post on mainHandler so a runnable from an
                            // earlier flip cannot run after this one.
                            mainHandler.removeCallbacksAndMessages(null)
                            mainHandler.postDelayed(Runnable {
                                val displayFrame = Rect()
                                binding?.root?.getWindowVisibleDisplayFrame(displayFrame)
                                val recyclerViewHeight = binding?.recyclerView?.height ?: 0
                                val remainingHeight = displayFrame.height() - recyclerViewHeight
                                val buttonLayoutHeight = binding?.buttonLayout?.height ?: 0
                                // r is the frame measured before the delay. Example: r 1800 px,
                                // later frame 1000, list 800, buttons 100 gives remaining 200 and
                                // bottom padding 1800 - (200 - 100) = 1700.
                                binding?.recyclerView?.setPadding(0, 0, 0, r.height() - (remainingHeight - buttonLayoutHeight))
                                binding?.buttonLayout?.setPadding(0, autoScrollOffset, 0, 0)
                                mainHandler.postDelayed(Runnable {
                                    binding?.recyclerView?.smoothScrollToPosition(getItemCount() - 1)
                                }, 5)
                            }, 50)
                        } else run {
                            // Turning the flag off restores the normal list bottom spacing and
                            // clears the button top padding.
                            binding.recyclerView.setPadding(0, 0, 0, ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra))
                            binding.buttonLayout.setPadding(0, 0, 0, 0)
                        }
                    }
                    Unit
                }
            }
        }
    }
}
