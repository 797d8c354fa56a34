/*
 * Scroll listener that fades a layout according to scroll distance and which items are visible,
 * keeping the running offset in the model's paddingStart. It reads the item count from the
 * holder's adapter and the visible positions from a LinearLayoutManager. The layout is hidden at
 * certain end positions and restored when the list cannot scroll further in the current direction.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer.viewholder

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.getScreenWidthPx
import com.zomato.ui.lib.organisms.snippets.models.BGLayoutType4Data

class LinearFadeScrollListener(val holder: HorizontalListOverlayViewHolder, val model: BGLayoutType4Data?, layout: LinearLayout?) : RecyclerView.OnScrollListener() {
    val layout: View? = layout
    /**
     * Fade distance is a full screen width, so a 1080px screen gives 1080px.
     */
    private val fadeDistance = (holder.itemView.context.getScreenWidthPx() * 50 / 100).toFloat() * 2
    private val enabled : Boolean = true

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val model = model ?: return
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
        model.paddingStart += dx.toFloat()
        // This is null when the adapter's items are not a List, and then every position comparison
        // below is false.
        val totalItems: Int? = (holder.adapter.items as? List<*>)?.size
        // The fraction is (offset minus distance) divided by offset, so it reaches 0 to 1 only
        // once the offset passes the fade distance; for example, 1350 with a distance of 1080
        // gives 0.2.
        val fraction = (model.paddingStart - fadeDistance) / model.paddingStart
        // Alpha is applied only while the last item is last visible and the item before it is
        // first visible.
        if(fraction in 0.0..1.0 && layoutManager?.findLastVisibleItemPosition() == totalItems?.minus(1) && layoutManager?.findFirstVisibleItemPosition() == totalItems?.minus(2)) {
            if (fraction < 0.9) {
                layout?.apply {
                    if (enabled)
                        elevation = 0f
                }
            }
            layout?.alpha = fraction
        }
        // Hidden with zero elevation, whatever enabled is, when the second-to-last item is the
        // last fully visible one, or when item 0 is both first and last fully visible.
        if(layoutManager?.findLastCompletelyVisibleItemPosition() == totalItems?.minus(2) || (layoutManager?.findLastCompletelyVisibleItemPosition() == 0 && layoutManager?.findFirstCompletelyVisibleItemPosition() == 0)) {
            layout?.alpha = 0f
            layout?.apply {
                elevation = 0f
            }
        } else if(!recyclerView.canScrollHorizontally(dx)) {
            layout?.apply {
                if (enabled)
                    elevation = 10f
            }
            layout?.alpha = 1f
        }

        layout?.tag = model.paddingStart
    }
}
