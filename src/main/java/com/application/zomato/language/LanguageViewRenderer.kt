/*
 * Creates row views for LanguageData items in a recycler list. Each LanguageItemView gets the same
 * shared selection listener and serves as both the holder's view and its data setter.
 */
package com.application.zomato.language

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.data.LanguageData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class LanguageViewRenderer(
    private val interaction: LanguageSelectionListener? = null
) : ViewWidthRenderer<LanguageData>(LanguageData::class.java) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<LanguageData> {
        return LanguageItemView(parent.context, interaction = interaction).let {
            BaseDataViewHolder(it, it)
        }
    }
}
