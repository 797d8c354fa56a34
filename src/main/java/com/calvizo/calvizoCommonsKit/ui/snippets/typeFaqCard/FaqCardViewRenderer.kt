/*
 * Registers FaqCardView as the row view for FaqCardData items in a recycler list, passing
 * spanCount (default 1) on to ViewWidthRenderer.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeFaqCard

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class FaqCardViewRenderer(
    spanCount: Int = 1
) : ViewWidthRenderer<FaqCardData>(FaqCardData::class.java, spanCount) {

    /**
     * The new view fills both holder arguments, since it is both the row view and the DataSetter
     * for FaqCardData.
     */
    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<FaqCardData> {
        val faqCardView = FaqCardView(ctx = parent.context)
        return BaseDataViewHolder(faqCardView, faqCardView)
    }
}
