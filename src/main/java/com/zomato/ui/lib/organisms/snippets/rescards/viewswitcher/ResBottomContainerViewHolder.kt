/*
 * Implements a RecyclerView holder for the bottom container that takes every ViewSwitcherAnimator
 * call from interImpl through Kotlin delegation. Its own ActionListener show and hide events are
 * sent on to that impl's view renderer. By default the impl is a circular switcher over the root's
 * circular_views_switcher layout, with the holder's viewHolder as its action listener.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.data.DurationData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ActionListener
import com.zomato.ui.lib.organisms.snippets.models.BottomImageSubtitleRendererData
import com.zomato.ui.lib.organisms.snippets.rescards.ResBottomContainer
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.ViewSwitcherPositionListener

class ResBottomContainerViewHolder(
    val rootView: View,
    val viewHolder : ViewSwitcherPositionListener?,
    private val interImpl: ViewSwitcherAnimator<ResBottomContainer> = CircularViewSwitcherViewImpl(
        switcherLayout = rootView.findViewById(R.id.circular_views_switcher),
        switcherView = null,
        animDuration = DurationData(3300),
        actionListener = viewHolder,
    )
) : RecyclerView.ViewHolder(rootView), ViewSwitcherAnimator<ResBottomContainer> by interImpl,
    BottomImageSubtitleBindable<BottomImageSubtitleRendererData>, ActionListener {

    override val viewRenderer: ActionListener
        get() = interImpl.viewRenderer

    /**
     * Show and hide are sent to the delegate's renderer, so animation on the switcher follows the
     * holder's visibility in the list.
     */
    override fun onShow() {
        viewRenderer.onShow()
    }

    override fun onHide() {
        viewRenderer.onHide()
    }
}
