package com.application.zomato.pro.membership.view

import androidx.recyclerview.widget.RecyclerView
import com.zomato.commons.helpers.KeyboardPaddingHelper

class ProMembershipScrollListener(val fragment: ProMembershipFragment) : RecyclerView.OnScrollListener() {
    // Hides the keyboard on the first scroll after a form field got focus, then stops listening.
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Both steps run only while the activity is alive; otherwise the callback does nothing.
        fragment.runOnActivity { activity ->
            KeyboardPaddingHelper.hideKeyboardForActivity(activity)
            recyclerView.removeOnScrollListener(fragment.scrollListener)
        }
    }
}
