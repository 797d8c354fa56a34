/*
 * Shows a rail of snippet items in a grid-managed RecyclerView inside a FrameLayout, then makes
 * the visible items equally tall. The renderer list given to the constructor feeds a
 * UniversalAdapter, which is built during init and attached to the RecyclerView. setData replaces
 * the adapter's items, then posts a height pass that runs after the new children are laid out.
 */
package com.zomato.ui.lib.organisms.snippets.inforail.type13

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.adapter.BaseItemAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.rv.helper.RibbonDecoration
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer

class ZInfoRailType13 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var list: MutableList<in ScalableViewRenderer<UniversalRvData, RecyclerView.ViewHolder>>? = null
) : FrameLayout(ctx, attrs, defStyleAttr), DataSetter<ZInfoRailType13Data> {

    val recyclerView = ZTouchInterceptRecyclerView(context)

    /**
     * Null when no renderer list was given. Every adapter call below is then skipped, so setData
     * adds no items.
     */
    private val adapter by lazy {
        @Suppress("UNCHECKED_CAST")
        list?.let { UniversalAdapter(it as List<ScalableViewRenderer<out UniversalRvData, *>?>) }
    }

    init {
        recyclerView.apply {
            layoutParams = FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            adapter = this@ZInfoRailType13.adapter
            // Orientation 0 is RecyclerView's horizontal value.
            layoutManager = SpanLayoutConfigGridLayoutManager(context, orientation = 0)
            addItemDecoration(RibbonDecoration(context))
        }

        addView(recyclerView)
    }

    override fun setData(data: ZInfoRailType13Data?) {
        (data ?: return).let {
            recyclerView.removeAllViews()
            adapter?.clearItems()
            // Flattens the snippets. A HorizontalRvData adds its horizontalListItems one by one,
            // or nothing if that list is null. Any other snippet is appended as a single item.
            it.snippets?.forEach { snippet ->
                when (snippet) {
                    is HorizontalRvData -> {
                        snippet.horizontalListItems?.let { it1 ->
                            adapter?.let { it2 ->
                                it2.appendAll(it1)
                            }
                        }
                    }
                    else -> adapter?.let { it1 ->
                        it1.append(snippet)
                    }
                }
            }

            // Posted so it runs after layout. For children 120, 180 and 150 pixels tall, each
            // becomes 180. Only children attached at that moment are resized.
            this.post {
                // Give every laid out child the height of the tallest one
                var maxHeight = 0

                for (i in 0 until recyclerView.childCount) {
                    maxHeight = Math.max(maxHeight, recyclerView.getChildAt(i).height)
                }
                for (i in 0 until recyclerView.childCount) {
                    val layoutParams = recyclerView.getChildAt(i).layoutParams
                    layoutParams.height = maxHeight
                    recyclerView.getChildAt(i).layoutParams = layoutParams
                }
            }
        }
    }
}
