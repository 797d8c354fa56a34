/*
 * A renderer for BaseDataViewHolder items. After the base binding, it passes the item to the
 * holder's DataSetter and, for VisibleCardsAware items, sizes the card using viewWidth, which
 * defaults to 1.
 */
package com.zomato.ui.atomiclib.utils.rv.viewrenderer.base

import com.zomato.ui.atomiclib.data.interfaces.VisibleCardsAware
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.setCardWidth

abstract class ViewWidthRenderer<DATA : UniversalRvData>(clazz: Class<out DATA>, val viewWidth: Int = 1) :
    ScalableViewRenderer<DATA, BaseDataViewHolder<DATA>>(clazz) {
    override fun bindView(item: DATA, holder: BaseDataViewHolder<DATA>?) {
        super.bindView(item, holder)
        // When holder is null, setData is skipped, but setCardWidth below still runs with a null
        // holder.
        holder?.setData(item)

        if (item is VisibleCardsAware) {
            setCardWidth(item, holder, viewWidth)
        }
    }
}
