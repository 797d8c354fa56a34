/*
 * Contract with three builders: menu rows for one item given the cart state, category renderers
 * wired to a CartItemActionListener, and text rows built from a list of items plus optional text
 * and colour styling.
 */
package com.library.zomato.ordering.menucart.helpers

import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.models.MenuCartState
import com.zomato.zdatakit.restaurantModals.TextAndColorObject
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

interface MenuListBuilder {

    fun buildMenuItems(menuCartState: MenuCartState, item: ZMenuItem, position: Int, existingItems: ArrayList<ZMenuItem?>): ArrayList<UniversalRvData>

    /**
     * Returns renderers rather than row data, and entries in the list may be null.
     */
    fun buildCategoryItems(listener : CartItemActionListener): ArrayList<ScalableViewRenderer<UniversalRvData, out RecyclerView.ViewHolder>?>

    fun buildTextItems(menuCartState: MenuCartState, data: ArrayList<ZMenuItem?>, model: TextAndColorObject?): ArrayList<UniversalRvData>
}
