/*
 * Renders TabSnippetType5Data through a BaseTabSnippetView, and applies tab-selection and scroll
 * payloads on partial rebinds. createViewHolder passes the renderer's listener, its after-data
 * flag and the optional ViewPager to each new view. rebindView runs the base rebind first and then
 * applies each payload to that view.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetView
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabIndexHolder
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabScrollPayload
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetInteraction
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.TabSnippetType5Data

class TabSnippetType5Renderer(
    val listener: TabSnippetInteraction? = null,
    val viewPager: ViewPager? = null,
    val setListenerAfterSetData: Boolean = false
) : ViewWidthRenderer<BaseTabSnippet>(TabSnippetType5Data::class.java) {
    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<BaseTabSnippet> {
        val baseTabSnippetView = BaseTabSnippetView(context = parent.context).apply {
            // The flag is copied before the listener is assigned.
            setListenerAfterSetData = this@TabSnippetType5Renderer.setListenerAfterSetData
            this.listener = this@TabSnippetType5Renderer.listener
            // Every cell created by this renderer is linked to the same ViewPager instance, which
            // may be null.
            setupWithViewPager(this@TabSnippetType5Renderer.viewPager)
            // The tab row spans the parent's width, and its height wraps the tabs.
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        // The tab view doubles as the DataSetter for bound items.
        return BaseDataViewHolder(baseTabSnippetView, baseTabSnippetView)
    }

    override fun rebindView(
        item: BaseTabSnippet,
        holder: BaseDataViewHolder<BaseTabSnippet>?,
        payloads: MutableList<Any>
    ) {
        // Full binding is delegated to the base class before any payload-specific adjustments are
        // applied.
        super.rebindView(
            item,
            holder,
            payloads
        )

        // TabIndexHolder scrolls the tabs to payload.index; TabScrollPayload restores the saved
        // horizontal scroll. Other payloads are ignored, and a null holder or another view type
        // does nothing.
        payloads.forEach { payload ->
            when (payload) {
                is TabIndexHolder -> {
                    (holder?.itemView as? BaseTabSnippetView)
                        ?.let { view -> payload.index?.let { view.selectTab(it) } }
                }
                is TabScrollPayload -> {
                    (holder?.itemView as? BaseTabSnippetView)
                        ?.let { view -> BaseTabSnippetView.applyScrollX(view, item, payload.scrollX) }
                }
            }
        }
    }
}
