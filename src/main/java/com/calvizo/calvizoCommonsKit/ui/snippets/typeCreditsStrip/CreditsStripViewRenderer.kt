/*
 * Supplies the RecyclerView renderer for CreditsStripData items, creating a new CreditsStripView
 * for each view holder and passing every one the same listener.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeCreditsStrip

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class CreditsStripViewRenderer(
    private val listener: CreditsCheckboxListener?,
    viewType: Int = 1
) : ViewWidthRenderer<CreditsStripData>(CreditsStripData::class.java, viewType) {

    override fun createViewHolder(viewGroup: ViewGroup): BaseDataViewHolder<CreditsStripData> {
        val snippet = CreditsStripView(viewGroup.context, listener)
        // The strip serves as both the holder's view and its data setter.
        return BaseDataViewHolder(snippet, snippet)
    }
}
