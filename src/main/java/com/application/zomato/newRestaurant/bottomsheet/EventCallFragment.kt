/*
 * Hosts a RestaurantCallFragment inside a bottom sheet. A bare FrameLayout with a fixed id serves
 * as the container, and the fragment's own arguments are forwarded with hideStatusBar set. The
 * child is swapped in through the child fragment manager, and a type 0 show listener sizes the
 * peek height to the content.
 */
package com.application.zomato.newRestaurant.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.application.zomato.R
import com.application.zomato.restaurant.RestaurantCallFragment
import com.zomato.android.zcommons.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.ui.android.utils.FragmentUtils

class EventCallFragment : BaseBottomSheetProviderFragment() {
    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val layout = FrameLayout(inflater.context).apply { id = R.id.event_call_frame_layout }
        // apply mutates the existing arguments bundle; when there are no arguments, the child gets
        // none and the flag is never set.
        val args = arguments?.apply {
            putBoolean("hideStatusBar", true)
        }
        val fragment = RestaurantCallFragment()
        fragment.arguments = args
        FragmentUtils.replaceFragment(
            fragment,
            layout.id,
            childFragmentManager,
            "CALL_FRAGMENT_POPUP"
        )
        dialog?.setOnShowListener(DialogShowListener(SHOW_LISTENER_TYPE))
        return layout
    }

    companion object {
        const val SHOW_LISTENER_TYPE = 0
    }
}
