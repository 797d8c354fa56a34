/*
 * Builds rail item views for menu subcategories and updates them in place from partial-change
 * payloads. createViewHolder wraps a new MenuSubcategoryRailItemView, wired to the optional
 * listener, in a holder that also keeps this renderer. rebindView runs the base rebind first, then
 * forwards each matching payload to the view.
 */
package com.library.zomato.ordering.menucart.rv.renderers

import android.view.ViewGroup
import com.library.zomato.ordering.menucart.rv.data.MenuSubcategoryRailItemData
import com.library.zomato.ordering.menucart.rv.viewholders.MenuSubcategoryRailItemView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthHolderRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.WindowAwareDataViewHolder

class MenuSubcategoryRailItemRenderer2(val listener: MenuSubcategoryRailItemView.Interaction?) :
    ViewWidthHolderRenderer<MenuSubcategoryRailItemData>(MenuSubcategoryRailItemData::class.java) {

    /**
     * The view is built in code from the parent's context rather than inflated, and the listener
     * may be null.
     */
    override fun createViewHolder(parent: ViewGroup): MenuSubcategoryRailItemRenderer = MenuSubcategoryRailItemRenderer(MenuSubcategoryRailItemView(
        parent.context,
        interaction = listener
    ), this)

    override fun rebindView(item: MenuSubcategoryRailItemData, holder: WindowAwareDataViewHolder<MenuSubcategoryRailItemData>?, payloads: MutableList<Any>) {
        super.rebindView(item, holder, payloads)
        // If the holder is null or its view is another type, the cast yields null and no payload
        // is applied.
        val itemView = holder?.itemView as? MenuSubcategoryRailItemView
        payloads.forEach {
            // Payloads of any other type are ignored. Matching ones are applied in list order.
            if(it is MenuSubcategoryRailItemData.Payload) itemView?.applyPayload(it)
        }
    }
  }
