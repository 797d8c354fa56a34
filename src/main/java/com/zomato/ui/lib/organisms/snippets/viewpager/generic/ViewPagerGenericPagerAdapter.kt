/*
 * Chooses a renderer for each pager page by matching the item's runtime class against the types
 * the renderers declare. init records each scalable renderer's type in registeredTypes, in list
 * order, and rejects duplicates. instantiateItem stores the page position, because createItemView
 * only receives a context and needs it to find the item. The index of the item's class in
 * registeredTypes is then used to index viewRenderers. The two lists line up only when every
 * renderer is a ScalableViewRenderer with a non-null type.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager.generic

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.UniversalRenderer
import com.zomato.ui.lib.organisms.snippets.viewpager.base.ViewPagerSnippetAdapter
import java.lang.reflect.Type

class ViewPagerGenericPagerAdapter(
    private val viewRenderers: List<UniversalRenderer<out UniversalRvData, out RecyclerView.ViewHolder>>,
    private val listItems: List<ViewPagerGenericSnippetItemData>
) : ViewPagerSnippetAdapter<ViewPagerGenericSnippetItemData, ViewPagerGenericItemView>(listItems) {

    /**
     * Holds -1 until the first instantiateItem call.
     */
    private var currentPosition = -1
    /**
     * Its order follows viewRenderers, and createItemView relies on that order to turn a type
     * index into a renderer index.
     */
    private val registeredTypes = ArrayList<Type>()

    init {
        if (viewRenderers.isNotEmpty()) {
            viewRenderers.forEach { rendererRef ->
                val renderer = rendererRef as? ScalableViewRenderer<*, *>

                renderer?.type?.let { rendererType ->
                    if (registeredTypes.contains(rendererType)) {
                        // Two renderers declaring the same type make the constructor throw, so the
                        // adapter is never built.
                        throw RuntimeException("ViewRenderer already registered for this type: $rendererType")
                    } else {
                        registeredTypes.add(rendererType)
                    }
                }
            }
        }
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // createItemView reads this field, since it has no position parameter of its own.
        currentPosition = position
        return super.instantiateItem(container, position)
    }

    override fun createItemView(context: Context): ViewPagerGenericItemView {
        val listItem = getItemAt(currentPosition, listItems) ?: ViewPagerGenericItemView(context)
        // For example, with registeredTypes [A, B] and an item of class B, indexOf gives 1 and
        // viewRenderers[1] is chosen. A class with no registered renderer gives -1.
        val viewRenderer = getItemAt(registeredTypes.indexOf(listItem::class.java), viewRenderers)
        // If either cast fails the renderer is null, and the page view is left empty.
        return ViewPagerGenericItemView(
            context,
            renderer = viewRenderer as?
                    UniversalRenderer<UniversalRvData, *> as? ScalableViewRenderer<UniversalRvData, RecyclerView.ViewHolder>
        )
    }
}
