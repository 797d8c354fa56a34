/*
 * Click handler that moves the app bar between two states and rotates the close icon to match. The
 * collapsing branch runs only while the bar is expanded and the top video reports playing.
 */
package com.application.zomato.newRestaurant.view

import android.view.View
import com.zomato.ui.atomiclib.atom.AppBarStateChangeListener

class ExpandToggleClickListener(
    val activity: ResMenuCartActivity,
    val position: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (activity.appBarState == AppBarStateChangeListener.State.EXPANDED &&
            activity.videoView?.videoVM?.playerHelper?.isPlaying() == true
        ) {
            activity.binding?.closeIcon?.animate()?.rotation(180f)?.start()
            activity.handleTopVideoVisibility()
            activity.setAppBarOffset(position, false)
        } else {
            // Any other case, including a missing video view or player, turns the icon back to 0
            // and sets the offset to 0.
            activity.binding?.closeIcon?.animate()?.rotation(0f)?.start()
            activity.setAppBarOffset(0, true)
        }
    }
}
