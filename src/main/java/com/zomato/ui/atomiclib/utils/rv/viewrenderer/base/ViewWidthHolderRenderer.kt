package com.zomato.ui.atomiclib.utils.rv.viewrenderer.base

import com.zomato.ui.atomiclib.data.interfaces.VisibleCardsAware
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.setCardWidth

/**
 * Renderer for [WindowAwareDataViewHolder]s: sets the data on bind and applies the card width
 * for [VisibleCardsAware] items.
 */
abstract class ViewWidthHolderRenderer<DATA : UniversalRvData>(clazz: Class<out DATA>, val viewWidth: Int = 1) :
    ScalableViewRenderer<DATA, WindowAwareDataViewHolder<DATA>>(clazz) {
    /**
     * A null holder skips setData, but setCardWidth is still called with the null holder for
     * VisibleCardsAware items.
     */
    override fun bindView(item: DATA, holder: WindowAwareDataViewHolder<DATA>?) {
        super.bindView(item, holder)
        holder?.setData(item)

        if (item is VisibleCardsAware) {
            setCardWidth(item, holder, viewWidth)
        }
    }
}
