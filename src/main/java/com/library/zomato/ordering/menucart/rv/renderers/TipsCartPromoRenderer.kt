/*
 * Renders a TipsCartPromoWrapper as a TipsCartPromoView that is built in code. The optional
 * listener is handed to each view, and spanCount is passed on to the base renderer as its
 * viewWidth.
 */
package com.library.zomato.ordering.menucart.rv.renderers

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.data.TipsCartPromoWrapper
import com.library.zomato.ordering.menucart.rv.viewholders.TipsCartPromoView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

/**
 * spanCount is not stored; it is used only as the base renderer's viewWidth, which defaults to 1.
 */
class TipsCartPromoRenderer(
    private val interaction: TipsCartPromoView.TipsCartPromoListener? = null,
    spanCount: Int = 1
) : ViewWidthRenderer<TipsCartPromoWrapper>(
    clazz = TipsCartPromoWrapper::class.java,
    viewWidth = spanCount,
) {
    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<TipsCartPromoWrapper> {
        val view = TipsCartPromoView(
            context = parent.context,
            listener = interaction
        )

        // One TipsCartPromoView object is both the item view and the binder for the wrapper data.
        return BaseDataViewHolder<TipsCartPromoWrapper>(view, view)
    }
}
