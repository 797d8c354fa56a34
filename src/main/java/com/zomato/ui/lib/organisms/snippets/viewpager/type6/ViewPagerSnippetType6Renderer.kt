/*
 * Lets a RecyclerView show ViewPagerSnippetType6Data rows: each holder wraps a new
 * ViewPagerSnippetType6View that gets the renderer's listener, and the base ViewWidthRenderer
 * binds data through BaseDataViewHolder.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager.type6

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class ViewPagerSnippetType6Renderer(
    val listener: ViewPagerSnippetType6View.ViewPagerSnippetType6Interaction? = null
) : ViewWidthRenderer<ViewPagerSnippetType6Data>(
    clazz = ViewPagerSnippetType6Data::class.java
) {
    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<ViewPagerSnippetType6Data> {
        return BaseDataViewHolder<ViewPagerSnippetType6Data>(
            ViewPagerSnippetType6View(
                context = parent.context,
                interaction = listener
            ).apply {
                // Full parent width with height taken from content, so the snippet's height comes
                // from its own children.
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
        )
    }

    /**
     * Only the bottom container button counts as the click target; a null item view, or one
     * without that id, gives null.
     */
    override fun getClickView(itemView: View?): View? =
        itemView?.findViewById(R.id.bottomContainerButton)

}
