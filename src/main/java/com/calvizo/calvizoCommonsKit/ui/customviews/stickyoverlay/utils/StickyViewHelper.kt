/*
 * Turns one list item into a standalone view outside a RecyclerView. It borrows the adapter's
 * renderer to create and bind a view holder for the item. It then applies the item's background
 * color and, for one snippet type, its spacing as padding.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.utils

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.utils.ColorUtils
import com.zomato.crystal.data.ChatDataMapper
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.type43.ImageTextSnippetDataType43

object StickyViewHelper {

    inline fun inflateSnippetView(
        layout: LinearLayout,
        adapter: UniversalAdapter,
        data: UniversalRvData,
    ): View {
        // The adapter picks the renderer for this data item, so the view is built the same way the
        // list would build it.
        val renderer: ScalableViewRenderer<UniversalRvData, RecyclerView.ViewHolder> =
            adapter.getRenderer(data)
        val viewHolder = renderer.createViewHolder(layout)
        renderer.bindView(data, viewHolder)
        // A failure while styling is logged and swallowed, so the bound view is still returned,
        // just without the background or padding.
        try {
            (data as? BgColorAware)?.bgColor?.let {
                val resolveColor = ColorUtils.resolveColor(layout.context, it)
                // If the color cannot be resolved, the result is null and the background stays as
                // the renderer bound it.
                resolveColor?.apply { viewHolder.itemView.setBackgroundColor(this.toInt()) }
            }
            (data as? ImageTextSnippetDataType43)?.let {
                (data as? SpacingConfigurationHolder)?.apply {
                    viewHolder.itemView.setPadding(
                        this.leftSpacing,
                        this.topSpacing,
                        this.rightSpacing,
                        this.bottomSpacing
                    )
                }
            }
        } catch (ex: Exception) {
            ChatDataMapper.calvizoCommonsKitCallback.logAndPrintException(ex)
        }
        return viewHolder.itemView
    }
}
