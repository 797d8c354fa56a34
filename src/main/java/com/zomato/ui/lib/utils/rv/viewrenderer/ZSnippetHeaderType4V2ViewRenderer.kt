/*
 * Creates header rows for SnippetHeaderType4DataV2 using HeaderSnippetNActions. Each view gets a
 * minimum height, full-width layout params, an inflated layout and a click handler before it is
 * wrapped in a holder.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetNActions
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType4DataV2

class ZSnippetHeaderType4V2ViewRenderer(viewType: Int = 1, val interaction: HeaderSnippetNActions.HeaderSnippetNInteraction? = null
) : ViewWidthRenderer<SnippetHeaderType4DataV2>(SnippetHeaderType4DataV2::class.java, viewType) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<SnippetHeaderType4DataV2> {
        val view = HeaderSnippetNActions(parent.context, interaction = interaction)
        // size_20 sets a floor on the view's height.
        view.minimumHeight = getDimenPixels(R.dimen.size_20, parent.context)
        val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        view.layoutParams = params
        // setData binds into views looked up after inflation, so the layout is inflated first.
        view.inflate()
        // The handler reads currentData when the click happens, so it acts on whatever was bound
        // last. It calls onHeaderType4Clicked only when that data carries a clickAction, and it
        // passes the whole data object rather than just the action.
        view.setOnClickListener {
            view.currentData.clickAction?.run { interaction?.onHeaderType4Clicked(view.currentData) }
        }
        return BaseDataViewHolder(view, view)
    }
}
