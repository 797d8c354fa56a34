/*
 * Shows one pager page by handing the work to an injected renderer. The constructor asks the
 * renderer for a view holder and adds that holder's item view as this view's child. setData then
 * applies margins and an optional background to that child, and the renderer binds the item last.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager.generic

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setMarginsFromData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.zomato.ui.lib.organisms.snippets.viewpager.base.ViewPagerItemView

class ViewPagerGenericItemView : ViewPagerItemView<ViewPagerGenericSnippetItemData> {

    val renderer: ScalableViewRenderer<UniversalRvData, RecyclerView.ViewHolder>?

    val viewHolder: RecyclerView.ViewHolder?

    @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        renderer: ScalableViewRenderer<UniversalRvData, RecyclerView.ViewHolder>? = null
    ): super(context, attrs, defStyleAttr) {
        this.renderer = renderer
        // The holder is created once per page view, with this view as its parent. A null renderer
        // leaves both the holder and the page empty.
        viewHolder = renderer?.createViewHolder(this)
        viewHolder?.itemView?.let { addView(it) }
    }

    override fun setData(data: ViewPagerGenericSnippetItemData?) {
        // Null data returns early, so whatever was bound before stays on screen.
        if (data == null) {
            return
        }
        viewHolder?.itemView.setMarginsFromData(data.layoutConfigData)
        (data as? BgColorAware)?.bgColor?.let { bgColor ->
            viewHolder?.itemView?.setBackgroundColor(context?.resolveColorData(bgColor)?.toInt() ?: return@let)
        }
        // The renderer receives the same holder built in the constructor, so each page view is
        // bound by the one renderer it was created with.
        renderer?.bindView(data, viewHolder)
    }
}
