/*
 * Creates each InfoRailSnippetView for a recycler list, handing it the interaction through a weak
 * reference so the view doesn't hold it strongly. The same view serves as both the holder's item
 * view and its data setter.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.inforail

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import java.lang.ref.WeakReference

class InfoRailSnippetViewRenderer constructor(
    private val interaction: InfoRailInteraction,
    viewType: Int = 1
) : ViewWidthRenderer<InfoRailSnippetDataType1>(InfoRailSnippetDataType1::class.java, viewType) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<InfoRailSnippetDataType1> {
        val infoRailSnippetView = InfoRailSnippetView(parent.context, interaction = WeakReference(interaction))
        return BaseDataViewHolder(infoRailSnippetView, infoRailSnippetView)
    }

}
