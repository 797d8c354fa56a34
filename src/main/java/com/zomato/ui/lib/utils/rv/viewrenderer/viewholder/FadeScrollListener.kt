/*
 * Scroll listener that fades a view out as a horizontal list scrolls. It keeps the running scroll
 * offset in the model's paddingTop and the computed alpha in paddingBottom.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.getScreenWidthPx
import com.zomato.ui.lib.organisms.snippets.models.BaseLayoutData

class FadeScrollListener(holder: HorizontalListOverlayViewHolder, val model: BaseLayoutData?, val view: View?, val enabled : Boolean) : RecyclerView.OnScrollListener() {
    /**
     * Fade distance is a quarter of the screen width, so a 1080px screen gives 270px.
     */
    private val fadeDistance = (holder.itemView.context.getScreenWidthPx() * 50 / 100).toFloat() / 2
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val model = model ?: return
        model.paddingTop += dx.toFloat()
        // Alpha falls linearly from 1 at zero offset to 0 at the fade distance; for example, 135px
        // of 270 gives 0.5.
        model.paddingBottom = (fadeDistance - model.paddingTop) / fadeDistance
        if(model.paddingBottom in 0.0..1.0) {
            if (model.paddingBottom < 0.9) {
                view?.apply {
                    if (enabled)
                        elevation = 0f
                }
            }
            view?.alpha = model.paddingBottom
        }
        // Past the fade distance the view is hidden. Back at exactly zero offset it is fully
        // opaque and, when enabled, gets elevation 10.
        if(model.paddingTop > fadeDistance) {
            view?.alpha = 0f
        } else if(model.paddingTop == 0f) {
            view?.apply {
                if (enabled)
                    elevation = 10f
            }
            view?.alpha = 1f
        }
        // The tag holds the current offset.
        view?.tag = model.paddingTop
    }
}
