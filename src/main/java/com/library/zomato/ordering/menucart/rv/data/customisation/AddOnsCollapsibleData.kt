/*
 * Holds the state of one collapsible add-on group row in a list of UniversalRvData items. Only
 * isExpanded, isTracked and the corner radii can change after construction. As a data class, its
 * equals, hashCode and copy use only the constructor parameters. The RadiusHolder radii are
 * declared in the body, so comparisons ignore them and a copy starts them back at null.
 */
package com.library.zomato.ordering.menucart.rv.data.customisation

import com.library.zomato.ordering.data.CategorySmallImageConfig
import com.library.zomato.ordering.data.ZMenuCollapseData
import com.library.zomato.ordering.data.ZMenuItem
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.interfaces.RadiusHolder

data class AddOnsCollapsibleData(val groupId: String,
                                 var isExpanded: Boolean,
                                 val collapseData: ZMenuCollapseData?,
                                 val remainingItemsCount: Int = 0,
                                 val remainingItems: List<UniversalRvData>? = null,
                                 val zMenuItem: ZMenuItem? = null,
                                 val index: Int = -1,
                                 var isTracked: Boolean = false,
                                 val layoutConfigData: LayoutConfigData? = null,
                                 val imagesConfig: CategorySmallImageConfig? = null,
                                 val bgColor: ColorData? = null,
                                 val menuName: String? = null,
                                 val subCategoryName: String? = null,
                                 val addOnsCollapsibleDataType: String? = ADD_ON_COLLAPSIBLE_DATA_TYPE_DEFAULT,
                                 val totalItemCount: Int = 0,
                                 val addedItemsCount: Int = 0,
                                 val menuId: String? = null) : UniversalRvData,
    RadiusHolder {

    /**
     * These are the known values for addOnsCollapsibleDataType, and the first one is used when
     * that argument is left out.
     */
    companion object {
        const val ADD_ON_COLLAPSIBLE_DATA_TYPE_DEFAULT = "default"
        const val ADD_ON_COLLAPSIBLE_DATA_TYPE_MENU_LISTING = "for_menu_item_listing"
    }

    override var topRadius: Float? = null
    override var bottomRadius: Float? = null
}
