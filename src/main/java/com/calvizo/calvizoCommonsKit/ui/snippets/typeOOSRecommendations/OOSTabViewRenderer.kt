/*
 * Builds OOSTabView rows for a RecyclerView adapter handling OOSTabSnippetData. The listener given
 * here is passed to every view this renderer creates, so tab changes from any row reach the same
 * callback. spanSize defaults to 1 and goes to ViewWidthRenderer.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeOOSRecommendations

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.ui.snippets.typeOOSRecommendations.models.OOSTabSnippetData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class OOSTabViewRenderer @JvmOverloads constructor(
    private val onTabSelectedListener: OOSTabView.OnTabSelectedListener?,
    spanSize: Int = 1
) : ViewWidthRenderer<OOSTabSnippetData>(OOSTabSnippetData::class.java, spanSize) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<OOSTabSnippetData> {
        with(OOSTabView(parent.context, onTabSelectedListener = onTabSelectedListener)) {
            return BaseDataViewHolder(this, this)
        }
    }
}
