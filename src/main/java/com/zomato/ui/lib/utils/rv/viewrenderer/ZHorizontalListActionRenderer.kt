/*
 * Creates ZHorizontalListActionView items for ZHorizontalListActionData and gives each the
 * optional listener. viewWidth is forwarded to ViewWidthRenderer with a default of 2. Clicks are
 * routed through the icon child view.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.View
import android.view.ViewGroup

import com.appsflyer.R
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.typeListAction.ZHorizontalListActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.typeListAction.ZHorizontalListActionView

/**
 * viewWidth defaults to 2.
 */
class ZHorizontalListActionRenderer(
    val interaction: ZHorizontalListActionView.HorizontalListActionListener? = null,
    viewWidth: Int = 2,
) : ViewWidthRenderer<ZHorizontalListActionData>(
    clazz = ZHorizontalListActionData::class.java,
    viewWidth = viewWidth
) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<ZHorizontalListActionData> {
        // A null attribute set and zero style arguments give the view no XML attributes and no
        // default style.
        val view = ZHorizontalListActionView(parent.context, null, 0, 0, listener = interaction)
        return BaseDataViewHolder(view, view)
    }

    /**
     * Returns the icon child; a null view or a missing icon gives null.
     */
    override fun getClickView(view: View?): View? {
        return view?.findViewById(R.id.icon)
    }
}
