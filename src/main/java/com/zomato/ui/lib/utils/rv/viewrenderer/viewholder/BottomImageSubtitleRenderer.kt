/*
 * Renders BottomImageSubtitleRendererData as a view-switcher row inflated into a
 * ResBottomContainerViewHolder, and passes the optional position listener to each holder it
 * creates. On bind it filters the data's entries and estimates the total width they need. It hands
 * the screen width left over to the holder, then starts the container animation and attaches a
 * PositionListenerImpl. Payload rebinds skip that work and forward each payload, with the holder's
 * animation controller, to AnimationPauser.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.zomato.R
import com.zomato.ui.atomiclib.utils.getScreenWidthPx
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.zomato.ui.atomiclib.utils.setPaddingFromData
import com.zomato.ui.atomiclib.utils.toPixels
import com.zomato.ui.lib.organisms.snippets.models.BottomImageSubtitleRendererData
import com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher.PositionListenerImpl
import com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher.ResBottomContainerViewHolder
import com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher.ViewSwitcherAnimContainer
import com.zomato.ui.lib.utils.rv.helper.AnimationPauser

class BottomImageSubtitleRenderer(
    private val interaction: ViewSwitcherPositionListener? = null,
) : ScalableViewRenderer<BottomImageSubtitleRendererData, ResBottomContainerViewHolder>(BottomImageSubtitleRendererData::class.java) {

    override fun createViewHolder(parent: ViewGroup): ResBottomContainerViewHolder {
        return ResBottomContainerViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_view_switcher, parent, false), interaction)
    }

    override fun bindView(item: BottomImageSubtitleRendererData, holder: ResBottomContainerViewHolder?) {
        super.bindView(item, holder)
        // A null holder ends binding, but only after the base class has already bound the item.
        holder ?: return
        holder.rootView.setPaddingFromData(item.paddingLayoutConfigData)
        // Entries with neither image nor title are dropped. A null source list stays null, so the
        // container gets an empty list and the width estimate below is skipped.
        val validItems = item.bottomImageSubtitle?.filterNotNull()?.filter { it.imageData != null || it.titleData != null }?.toMutableList()
        val items = ViewSwitcherAnimContainer(
            validItems ?: emptyList(),
            false,
            LinkedHashSet(),
            item.currentItemIndex
        )
        val res = holder.itemView.context.resources
        validItems?.let {
            // Each entry adds its image's explicit width in pixels. Without one it adds aspect
            // ratio times the extra spacing dimension, and with neither it adds zero.
            var switcherLength = 0.0
            it.forEach { model ->
                switcherLength += (model.imageData?.width?.toPixels()?.toDouble()
                    ?: (model.imageData?.aspectRatio?.toDouble()?.times(res.getDimension(R.dimen.sushi_spacing_extra)) ?: 0.0))
            }
            // Adds two mini spacings per entry plus three base spacings. For example, 2 entries of
            // 100px add 4 mini spacings and 3 base spacings on top of 200px.
            switcherLength = switcherLength + (it.size * 2) * res.getDimension(R.dimen.sushi_spacing_mini) + 3 * res.getDimension(R.dimen.sushi_spacing_base)
            // The holder receives screen width minus the estimate, which goes negative when the
            // entries are wider than the screen.
            holder.setAnimationProgress(holder.itemView.context.getScreenWidthPx() - switcherLength.toFloat())
        }
        holder.animateContainer(items)
        holder.setPositionListener(PositionListenerImpl(item, holder))
    }

    override fun rebindView(item: BottomImageSubtitleRendererData, holder: ResBottomContainerViewHolder?, payloads: MutableList<Any>) {
        super.rebindView(item, holder, payloads)
        payloads.forEach {
            holder?.animationController?.let { controller -> AnimationPauser.onPauserPayload(controller, it, item) }
        }
    }
}
