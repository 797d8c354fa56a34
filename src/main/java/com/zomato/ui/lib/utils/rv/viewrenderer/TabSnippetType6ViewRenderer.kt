/*
 * Renders tab snippet type 6 in a RecyclerView using a BaseTabSnippetView container. The container
 * carries the renderer's listener and is tied to the optional ViewPager. Items are typed as
 * BaseTabSnippet but are registered under TabSnippetType6Data. On rebind, a
 * BaseTabSnippetView.SingletonHolder payload asks the inner ZTabSnippetType6 to update its tabs in
 * place.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetView
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetInteraction
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type6.TabSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type6.ZTabSnippetType6

class TabSnippetType6ViewRenderer(
    val listener: TabSnippetInteraction? = null,
    val viewPager: ViewPager? = null
    ) : ViewWidthRenderer<BaseTabSnippet>(TabSnippetType6Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<BaseTabSnippet> {
        val tabSnippet = BaseTabSnippetView(parent.context)
        tabSnippet.listener = listener
        tabSnippet.setupWithViewPager(viewPager)
        // Full width and wrap-content height are set on every tab snippet view.
        tabSnippet.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return BaseDataViewHolder<BaseTabSnippet>(tabSnippet, tabSnippet)
    }

    override fun rebindView(item: BaseTabSnippet, holder: BaseDataViewHolder<BaseTabSnippet>?, payloads: MutableList<Any>) {
        super.rebindView(item, holder, payloads)
        payloads.forEach {
            // The update only reaches a first child of type ZTabSnippetType6; otherwise it is
            // skipped. An item that is not TabSnippetType6Data is passed as null.
            if (it is BaseTabSnippetView.SingletonHolder) {
                ((holder?.itemView as? BaseTabSnippetView)?.getChildAt(0) as? ZTabSnippetType6)?.updateTabsInPlace(item as? TabSnippetType6Data)
            }
        }
    }
}
