/*
 * Supplies rows for V2ImageTextSnippetDataType46. Each row is a V2ImageTextSnippetType46View built
 * with the optional interaction and sized once, when it is created.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.atomiclib.utils.setSizeAndMarginsFromResource
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type46.V2ImageTextSnippetType46Interaction
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type46.V2ImageTextSnippetType46View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type46.V2ImageTextSnippetDataType46

/**
 * viewType comes first here, so positional calls pass it before interaction. Both parameters have
 * defaults.
 */
class V2ImageTextSnippetType46ViewRenderer(viewType: Int = 1, val interaction: V2ImageTextSnippetType46Interaction? = null) : ViewWidthRenderer<V2ImageTextSnippetDataType46>(V2ImageTextSnippetDataType46::class.java, viewType) {
    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<V2ImageTextSnippetDataType46> {
        val view = V2ImageTextSnippetType46View(parent.context, interaction = interaction)
        // Size and margins come from the items_per_screen_image_text_v2_type_46 dimension combined
        // with viewWidth from ViewWidthRenderer.
        view.setSizeAndMarginsFromResource(R.dimen.items_per_screen_image_text_v2_type_46, viewWidth)
        return BaseDataViewHolder(view, view)
    }

}
