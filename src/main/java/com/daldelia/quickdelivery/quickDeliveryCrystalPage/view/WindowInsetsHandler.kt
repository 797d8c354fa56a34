/*
 * Applies the top system window inset to a fragment's views, with type choosing which fragment
 * class the fragment is cast to and which views get margins or padding. Each branch casts without
 * checking, so type must match the fragment's real class or the cast throws ClassCastException.
 * The insets are returned unchanged after every branch.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.view

import android.view.View
import android.view.WindowInsets
import androidx.fragment.app.Fragment
import com.application.zomato.R
import com.library.zomato.ordering.location.search.ui.LocationSearchFragment
import com.library.zomato.ordering.menucart.views.BaseEDVFragment
import com.library.zomato.ordering.offerwall.view.PromoFragmentV2
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.*
import com.zomato.ui.lib.organisms.snippets.interactions.IndexInteraction

class WindowInsetsHandler(val fragment: Fragment, val type: Int) : View.OnApplyWindowInsetsListener {

        override fun onApplyWindowInsets(v: View, insets: WindowInsets): WindowInsets {

            when(type){
                0 ->{

                    // Type 0 expects this package's CrystalFragmentV2; the else branch uses a
                    // different class with the same name.
                    val crystalFragment = fragment as CrystalFragmentV2

                    // The container and shimmer are pushed down by margin, while the toolbar is
                    // padded so its background still fills the area under the status bar.
                    crystalFragment.baseFragmentContainer.setMarginsIfChanged(0, insets.systemWindowInsetTop, 0, 0)
                    crystalFragment.toolbar.setPadding(0,insets.systemWindowInsetTop,0,0)
                    crystalFragment.toolbarShimmerView.setMarginsIfChanged(0, insets.systemWindowInsetTop, 0, 0)
                }
                1 ->{
                    val locationSearchFragment = fragment as LocationSearchFragment
                    // A zero inset leaves any padding from an earlier call unchanged instead of
                    // clearing it.
                    if (insets.systemWindowInsetTop != 0) {
                        locationSearchFragment.binding.root.setPadding(0,insets.systemWindowInsetTop,0,0)
                    }
                }
                2 ->{
                    val edvFragment = fragment as BaseEDVFragment
                    edvFragment.toolbar.setPadding(0,insets.systemWindowInsetTop,0,0)
                }
                3 ->{
                    (fragment as PromoFragmentV2).let {
                        // The negative margin pulls the overlay up by the inset while the root is
                        // padded down by it, e.g. an inset of 63 px gives margin -63 and padding
                        // 63, so the overlay reaches under the status bar.
                        it.overlay?.setMarginsIfChanged(0, -insets.systemWindowInsetTop, 0, 0)
                        it.rootLayout?.setPadding(0,insets.systemWindowInsetTop,0,0)
                    }
                }
                else ->{
                    val crystalFragment = fragment as com.zomato.crystal.view.CrystalFragmentV2
                    // The inset height in pixels is stored in pendingColor as it stands.
                    crystalFragment.pendingColor = insets.systemWindowInsetTop
                    crystalFragment.baseFragmentContainer.setMarginsIfChanged(0, insets.systemWindowInsetTop, 0, 0)
                    crystalFragment.parentOverlay.setMarginsIfChanged(0, insets.systemWindowInsetTop, 0, 0)
                    // The top margin adds the inset to the base spacing, e.g. base 16 px plus
                    // inset 63 px gives 79 px, while the other sides keep the base spacing.
                    crystalFragment.orderSwitcherView.setMarginsIfChanged(
                        ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
                        ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base) + (insets.systemWindowInsetTop),
                        ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
                        ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                    )
                    crystalFragment.view?.setPadding(0,insets.systemWindowInsetTop,0,0)
                    crystalFragment.toolbarShimmer.setMarginsIfChanged(0, insets.systemWindowInsetTop, 0, 0)

                    val systemWindowInset = insets.systemWindowInsetTop
                    // The inset is forwarded to every child fragment that implements
                    // IndexInteraction through onIndexSelected.
                    val activeFragmentList = crystalFragment.childFragmentManager.fragments
                    activeFragmentList?.forEach {
                        if (it is IndexInteraction) {
                            (it as? IndexInteraction)?.onIndexSelected(systemWindowInset)
                        }
                    }
                }
            }
            // Returning the insets unconsumed means a ViewGroup still passes them on to its
            // children.
            return insets
        }

    }
