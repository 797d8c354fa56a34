package com.application.zomato.pro.membership.view

import androidx.recyclerview.widget.RecyclerView
import com.zomato.commons.helpers.KeyboardPaddingHelper

class ProMembershipScrollListener(val fragment: ProMembershipFragment) : RecyclerView.r() {
    // Hides the keyboard on the first scroll after a form field got focus, then stops listening.
    override fun b(
        dx: Int,
        dy: Int,
        recyclerView: RecyclerView,
    ) {
        // Both steps run only while the activity is alive; otherwise the callback does nothing.
        fragment.runOnActivity { activity ->
            KeyboardPaddingHelper.hideKeyboardForActivity(activity)
            recyclerView.k0(fragment.scrollListener)
        }
    }
}
