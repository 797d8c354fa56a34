/*
 * Plugs the plan widget into a recycler adapter. For each holder it builds a
 * PlanWidgetSnippetType2Actions view from the parent's context and the renderer's interaction
 * listener.
 */
package com.zomato.ui.lib.organisms.snippets.planwidget.type2

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class PlanWidgetSnippetType2TabRenderer(
    private val interactionListener: PlanWidgetSnippetType2Actions.PlanWidgetSnippetType2Interaction? = null
): ViewWidthRenderer<PlanWidgetSnippetType2Data>(
    PlanWidgetSnippetType2Data::class.java,
    1
) {
    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<PlanWidgetSnippetType2Data> {
        val snippet = PlanWidgetSnippetType2Actions(
            context = parent.context,
            interactionListener = interactionListener
        )
        // The same snippet instance is passed for both constructor arguments.
        return BaseDataViewHolder(snippet, snippet)
    }
}
