/*
 * Builds the header row shown above a menu category. The companion get picks the row type from the
 * category: a plain MenuCategoryHeaderData for a named non-collapsible category, a
 * MenuExpandableCategoryHeaderData for a named collapsible one, and null when the name is empty,
 * so callers must handle null. The class is open so that the expandable header can reuse its
 * title, ad id, color config, id and icon.
 */
package com.library.zomato.ordering.menucart.rv.data

import android.text.TextUtils

import com.library.zomato.ordering.data.SectionHeaderColorConfig
import com.library.zomato.ordering.data.ZMenuCategory
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * id and titlePrefixIcon are open so that the subclass can override them with its own values.
 */
open class MenuCategoryHeaderData(
    val title: String,
    val categoryAdId: String? = null,
    override val sectionHeaderColorConfig: SectionHeaderColorConfig? = null,
    open val id: String? = null,
    open val titlePrefixIcon: IconData? = null
) : UniversalRvData, MenuHeaderColorProvider {
    companion object {
        fun get(
            category: ZMenuCategory,
            menuId: String,
            expanded: Boolean,
            countMap: Map<String, Int>,
            categoryAdId: String?,
            sectionHeaderColorConfig: SectionHeaderColorConfig? = null,
            titlePrefixIcon: IconData? = null,
            name: String,
            subtitle2: Int,
            collapsibleSubTitleHasSingleCvPerSection: Boolean,
            collapsibleEnableTrailingDescription: Int? = null,
            shouldShowItemCountForCollapsibleCategory: Boolean = false
        ): MenuCategoryHeaderData? {
            return when {
                // A plain header uses only the name, ad id, colors, id and icon; expanded,
                // countMap, menuId, name and the subtitle values are ignored on this branch.
                !TextUtils.isEmpty(category.name) && !category.isCollapsible -> {
                    MenuCategoryHeaderData(
                        title = category.name,
                        categoryAdId = categoryAdId,
                        sectionHeaderColorConfig = sectionHeaderColorConfig,
                        id = category.id,
                        titlePrefixIcon = titlePrefixIcon
                    )
                }
                // Every argument is handed on unchanged, so any named collapsible category yields
                // an expandable header, even one with zero items.
                !TextUtils.isEmpty(category.name) && category.isCollapsible -> {
                    MenuExpandableCategoryHeaderData.get(
                        category,
                        menuId,
                        expanded,
                        countMap,
                        categoryAdId,
                        sectionHeaderColorConfig,
                        titlePrefixIcon,
                        name,
                        subtitle2,
                        collapsibleSubTitleHasSingleCvPerSection,
                        collapsibleEnableTrailingDescription,
                        shouldShowItemCountForCollapsibleCategory = shouldShowItemCountForCollapsibleCategory
                    )
                }
                else -> null
            }
        }
    }
}
