/*
 * Models the header of a collapsible menu category, holding the expand state, a count map and the
 * menu id alongside the base header fields. It extends MenuCategoryHeaderData and implements
 * BaseExpandableHeaderData. Its companion get maps a ZMenuCategory and the caller's options onto
 * the constructor.
 */
package com.library.zomato.ordering.menucart.rv.data

import com.library.zomato.ordering.data.SectionHeaderColorConfig
import com.library.zomato.ordering.data.ZMenuCategory
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * The superclass receives titlePrefixIcon = null, but this class overrides titlePrefixIcon, so
 * reads through either type return the value passed here.
 */
class MenuExpandableCategoryHeaderData(
    override val id: String,
    title: String,
    override val subtitle: TextData,
    override var expanded: Boolean,
    override val countMap: Map<String, Int>,
    val menuId: String,
    categoryAdId: String?,
    override val subtitle2: TextData? = null,
    override val linkSubtitle: TextData? = null,
    override val sectionHeaderColorConfig: SectionHeaderColorConfig? = null,
    override val shouldShowExpandIcon: Boolean = true,
    override val titlePrefixIcon: IconData? = null,
    override var name: String? = null,
    override var itemCount: Int? = null,
    override var isFavorite: Boolean? = null,
    override var isTracked: Boolean = false,
    override val iconTintColor: Int? = null
) : MenuCategoryHeaderData(
    title = title,
    categoryAdId = categoryAdId,
    sectionHeaderColorConfig = sectionHeaderColorConfig,
    id = id,
    titlePrefixIcon = null
), BaseExpandableHeaderData {
    companion object {
        /**
         * MenuCategoryHeaderData.get calls this for named collapsible categories, and unlike that
         * method it never returns null.
         */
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
        ): MenuExpandableCategoryHeaderData {
            // Id, title, subtitle, expanded, countMap, menuId and ad id are passed by position.
            // subtitle2 goes to itemCount, the single-CV flag goes to isFavorite, and the
            // trailing-description value goes to iconTintColor. isTracked always starts false.
            // When the flag is off, the subtitle is a TextData holding an empty string, not null.
            return MenuExpandableCategoryHeaderData(
                category.id,
                category.name,
                // The flag shows the item-count subtitle
                TextData(if (shouldShowItemCountForCollapsibleCategory) BaseExpandableHeaderData.getNoOfItemsText(category.itemCount) else ""),
                expanded,
                countMap,
                menuId,
                categoryAdId,
                sectionHeaderColorConfig = sectionHeaderColorConfig,
                titlePrefixIcon = titlePrefixIcon,
                name = name,
                itemCount = subtitle2,
                isFavorite = collapsibleSubTitleHasSingleCvPerSection,
                isTracked = false,
                iconTintColor = collapsibleEnableTrailingDescription
            )
        }
    }
}
