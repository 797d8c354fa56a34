/*
 * Holds the shared bind step for universal list renderers: it copies an item's accessibility text
 * onto the item view and, for clickable items, gives the view a scale animator that reacts to
 * press states. Subclasses call or extend bindView and may override the open hooks, whose defaults
 * turn scaling on and supply no click view and no tracking provider.
 */
package com.zomato.ui.atomiclib.utils.rv.viewrenderer.base

import android.animation.AnimatorInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.data.interfaces.StateAnimatorOverride
import com.zomato.ui.atomiclib.uitracking.AtomicTrackingInteraction
import com.zomato.ui.atomiclib.utils.ContentDescribed
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

abstract class ScalableViewRenderer<DATA : UniversalRvData, VH : RecyclerView.ViewHolder>(
    type: Class<out DATA>,
) :
    UniversalRenderer<DATA, VH>(type) {

    override fun bindView(item: DATA, holder: VH?) {
        if (item is ContentDescribed) {
            holder?.itemView?.contentDescription =
                item.contentDescription?.accessibilityTextToRead
        }

        val view = holder?.itemView
        val clickActionProviderData: ClickActionProvider? = if (item is ClickActionProvider) item else null
        val overrideProtocolData: StateAnimatorOverride? =
            if (item is StateAnimatorOverride) item else null

        // Adding scale animation if clickable.
        if (shouldAddScaleAnimation()) {
            view?.apply {
                val clickAction = clickActionProviderData?.clickAction
                // Clearing the animator for non-clickable or opted-out items matters because
                // holders are recycled, so a view bound earlier to a clickable item would
                // otherwise keep scaling.
                if (clickActionProviderData == null || clickAction == null || overrideProtocolData?.shouldRemoveStateListAnimator == true) {
                    stateListAnimator = null
                } else {
                    stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
                }
            }
        }
    }

    /**
     * Returning false leaves whatever stateListAnimator the view already has untouched.
     */
    open fun shouldAddScaleAnimation(): Boolean = true

    open fun shouldOverrideStateListProtocol(): Boolean = false

    open fun getClickView(view: View?): View? = null

    open fun getPerformanceAnalysisTrackerConfig(): PerformanceAnalysisTrackerConfig {
        // Uses the shared logger's config, or a default instance when no logger is set.
        return ResourceHelper.logger?.getPerformanceAnalysisTrackerConfig() ?: PerformanceAnalysisTrackerConfig()
    }

    open fun getTrackingDataProvider(item: DATA): AtomicTrackingInteraction? = null

    override fun rebindView(item: DATA, holder: VH?, payloads: MutableList<Any>) {
        super.rebindView(item, holder, payloads)
    }
}
