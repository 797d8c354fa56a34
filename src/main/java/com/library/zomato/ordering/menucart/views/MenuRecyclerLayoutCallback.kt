/*
 * Runs after the menu customization list lays out. While the view model reports loading, it caps
 * the root view at 90% of screen height and animates the parent bottom sheet's peek height to the
 * view's resulting height. Then, once per fragment, it fixes the list's minimum height, using the
 * fragment's isStepperSetup flag as the guard.
 */
package com.library.zomato.ordering.menucart.views

import android.animation.ValueAnimator
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zomato.ui.android.utils.ViewUtils

class MenuRecyclerLayoutCallback(private val fragment: BaseMenuCustomizationFragment) : (RecyclerView) -> Unit {
    override fun invoke(rvContainer: RecyclerView) {
        fragment.apply {
            val viewModel = getViewModel()
            if (viewModel?.getLoadingLiveData()?.value == true) {
                // Example: on a 2000 px screen expandedHeight is 1800. A 2100 px view is cut to
                // 1800 and the peek animates to 1800; a 1500 px view keeps its height and the peek
                // animates to 1500.
                ViewUtils.getScreenHeight().times(0.9).toInt().let { expandedHeight ->
                    (mView.height.let {
                        when {
                            it > expandedHeight -> {
                                // Cap the sheet at the expanded height
                                ViewUtils.setViewHeight(expandedHeight, mView)
                                expandedHeight
                            }
                            else -> it
                        }
                    }).let { updateHeight ->
                        (mView.parent as View).let { parent ->
                            BottomSheetBehavior.from(parent).let {
                                // Animates the peek height over 600 ms to the chosen height.
                                // BottomSheetBehavior.from throws if the parent has no bottom
                                // sheet behaviour.
                                val anim = ValueAnimator.ofInt(it.peekHeight, updateHeight)
                                anim.duration = 600
                                anim.addUpdateListener { animation -> it.peekHeight = animation.animatedValue as Int }
                                anim.start()
                            }
                        }
                    }
                }
            }

            // Set minimum height
            if (!isStepperSetup) {
                // The first measured height becomes the floor, so later content changes cannot
                // make the list shorter than it was on first layout.
                recyclerView.minimumHeight = recyclerView.measuredHeight
                isStepperSetup = true
            }
        }
    }
}
