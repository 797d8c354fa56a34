/*
 * Renders ZViewPagerV2Data items as PagerVhActions pager views. After the base bind, bindView sets
 * the row height: screen width divided by widthRatio when the item asks for the bottom dots
 * indicator background, otherwise WRAP_CONTENT. rebindView forwards each ToggleButtonPayload to
 * every page of the inner pager adapter.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.togglebutton.ToggleButtonPayload
import com.zomato.ui.atomiclib.utils.getScreenWidthPx
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.viewpager2.ZViewPagerV2Data
import com.zomato.ui.lib.organisms.snippets.viewpager2.vh.PagerVhActions

class ZViewPagerV2Renderer(
    val interaction: PagerVhActions.PagerInteraction? = null
) : ViewWidthRenderer<ZViewPagerV2Data>(ZViewPagerV2Data::class.java) {

    /**
     * Height divisor: on a 1080 px wide screen the row becomes 1080 / 1.8 = 600 px tall.
     */
    val widthRatio: Float = 1.8f

    override fun bindView(item: ZViewPagerV2Data, holder: BaseDataViewHolder<ZViewPagerV2Data>?) {
        super.bindView(item, holder)

        // toInt truncates the result, so 1000 / 1.8 = 555.55 becomes 555.
        val height = holder?.itemView?.context?.let {
            ( getScreenWidthPx(it) / widthRatio ).toInt()
        }
        // The computed height applies only when shouldShowBottomDotsIndicatorBg is true; other
        // items wrap their content.
        val itemHeight = if (item.shouldShowBottomDotsIndicatorBg) height else ViewGroup.LayoutParams.WRAP_CONTENT
        // Width is always MATCH_PARENT, and each bind replaces the layout params with a new
        // object.
        holder?.itemView?.layoutParams = itemHeight?.let {
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, it)
        }
    }

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<ZViewPagerV2Data> {
        return PagerVhActions(parent.context, pagerInteraction = interaction).let {
            // Uses the single-argument holder constructor, unlike the other renderers, which pass
            // the view twice.
            BaseDataViewHolder(it)
        }
    }

    override fun rebindView(
        item: ZViewPagerV2Data,
        holder: BaseDataViewHolder<ZViewPagerV2Data>?,
        payloads: MutableList<Any>
    ) {
        super.rebindView(item, holder, payloads)
        // Payloads are handled one at a time after the base rebind; any type other than
        // ToggleButtonPayload is ignored here.
        payloads.forEach { payload ->
            holder?.itemView?.let { view ->
                (view as? PagerVhActions)?.let { view ->
                    when(payload) {
                        is ToggleButtonPayload -> {
                            view.pagerAdapter?.let {
                                // The range from 0 to itemCount covers every page. Passing the
                                // payload lets each page take a partial rebind instead of a full
                                // one.
                                it.notifyItemRangeChanged(0, it.itemCount, payload)
                            }
                        }
                    }
                }
            }
        }
    }
}
