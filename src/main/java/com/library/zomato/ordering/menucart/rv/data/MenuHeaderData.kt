/*
 * Builds and describes menu section headers. Two companion factories turn a ZMenuCategory or a
 * ZMenu into a plain MenuHeaderData or, when the source is collapsible, a
 * MenuExpandableHeaderData. They return null when the source has no name. Equality rests only on
 * title and id: equals and hashCode use just those, and highlightId comes from hashCode. Most
 * other fields are open, so the expandable subclass can override them.
 */
package com.library.zomato.ordering.menucart.rv.data

import android.text.TextUtils
import com.library.zomato.ordering.data.SectionHeaderColorConfig
import com.library.zomato.ordering.data.ZMenu
import com.library.zomato.ordering.data.ZMenuCategory
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.SnippetHighlightData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.interfaces.HighlightHolder
import unnamed.ComposeUtils

/**
 * menuItemCount defaults to -1 when no count is passed; the factories fill it from the source's
 * itemCount. isFavorite, itemCount, highlightData and bgColor are var and can change without
 * affecting equality.
 */
open class MenuHeaderData constructor(
    val title: String,
    open val subtitle: TextData? = null,
    open val id: String = "",
    open val categoryId: String? = null,
    open val subtitle2: TextData? = null,
    open val linkSubtitle: TextData? = null,
    override val sectionHeaderColorConfig: SectionHeaderColorConfig? = null,
    open val menuItemCount: Int = -1,
    open val prefixIcon: IconData? = null,
    open var isFavorite: Boolean? = false,
    open val name : String? = null,
    open var itemCount: Int? = null,
    override var highlightData: SnippetHighlightData? = null,
    override var bgColor: ColorData? = null,
    open val rightButton: ButtonData? = null
) : UniversalRvData, BgColorAware, MenuHeaderColorProvider, HighlightHolder {

    /**
     * Derived from hashCode, so headers with the same title and id get the same highlight id.
     */
    val highlightId: String get() = hashCode().toString()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Because this compares javaClass rather than using is, it returns false for a plain
        // header against a MenuExpandableHeaderData, even when title, id and hash code match.
        if (javaClass != other?.javaClass) return false

        other as MenuHeaderData

        // Subtitles, counts, colours and favourite state are ignored, so headers that differ only
        // in those compare equal.
        if (title != other.title) return false
        if (id != other.id) return false
        return true
    }

    /**
     * Built from title and id only, matching the fields compared in equals.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + id.hashCode()
        return result
    }

    companion object {

        /**
         * isExpanded, countMap and itemCount reach only the expandable header, and name and
         * sectionItemCount reach only the plain one; colorConfig, prefixIcon and isFavorite go to
         * both.
         */
        fun getForZMenuCategory(
            menuCategory: ZMenuCategory,
            isExpanded: Boolean,
            countMap: Map<String, Int>,
            colorConfig: SectionHeaderColorConfig? = null,
            itemCount: Int? = null,
            prefixIcon: IconData? = null,
            name : String,
            sectionItemCount : Int,
            isFavorite : Boolean?

        ): MenuHeaderData? {
            // A null or empty category name yields no header, so callers must handle a null
            // result.
            if (menuCategory.name.isNullOrEmpty()) {
                return null
            }

            // The plain header takes sectionItemCount as itemCount; the expandable one takes
            // itemCount.
            return if (!menuCategory.isCollapsible) {
                // In every branch, the offer's displayOnlyTitle becomes linkSubtitle only when the
                // offer has a clickAction; otherwise linkSubtitle stays null.
                MenuHeaderData(
                    title = menuCategory.name,
                    id = menuCategory.id,
                    menuItemCount = menuCategory.itemCount,
                    linkSubtitle = if (menuCategory.offerData?.clickAction != null) menuCategory.offerData?.displayOnlyTitle else null,
                    sectionHeaderColorConfig = colorConfig,
                    prefixIcon = prefixIcon,
                    isFavorite = isFavorite,
                    name = name,
                    itemCount = sectionItemCount
                )
            } else {
                // The subtitle is the item-count text from getNoOfItemsText, and categoryAdId is
                // null here, whereas get passes the menu's adCategory.
                MenuExpandableHeaderData(
                    title = menuCategory.name,
                    id = menuCategory.id,
                    subtitle = TextData(BaseExpandableHeaderData.getNoOfItemsText(menuCategory.itemCount)),
                    expanded = isExpanded,
                    countMap = countMap,
                    categoryAdId = null,
                    linkSubtitle = if (menuCategory.offerData?.clickAction != null) menuCategory.offerData?.displayOnlyTitle else null,
                    sectionHeaderColorConfig = colorConfig,
                    menuItemCount = menuCategory.itemCount,
                    itemCount = itemCount,
                    titlePrefixIcon = prefixIcon,
                    name = menuCategory.name,
                    isFavorite = isFavorite
                )
            }

        }


        /**
         * Same shape as getForZMenuCategory but for a ZMenu. The plain header takes its itemCount
         * from menu.itemCount, not from the itemCount parameter.
         */
        fun get(
            menu: ZMenu, isExpanded: Boolean,
            countMap: Map<String, Int>, colorConfig: SectionHeaderColorConfig? = null,
            itemCount: Int? = null
        ): MenuHeaderData? {
            // Cases: an empty name gives null whatever isCollapsible is; a named collapsible menu
            // gives an expandable header; a named non-collapsible menu skips this block and
            // reaches the plain header below.
            if (TextUtils.isEmpty(menu.name) || menu.isCollapsible) {
                return if (!TextUtils.isEmpty(menu.name) && menu.isCollapsible) {
                    // The title joins the name with its count text, and the subtitle is never
                    // null, unlike the plain header's timing subtitle, which may be null.
                    MenuExpandableHeaderData(
                        title = getTitleTextData(menu),
                        id = menu.id,
                        subtitle = getSubtitleTextData(menu),
                        categoryAdId = menu.adCategory,
                        linkSubtitle = if (menu.offerData?.clickAction != null) menu.offerData?.displayOnlyTitle else null,
                        sectionHeaderColorConfig = colorConfig,
                        countMap = countMap,
                        expanded = isExpanded,
                        menuItemCount = menu.itemCount,
                        itemCount = itemCount,
                        titlePrefixIcon = menu.titlePrefixIcon,
                        name = menu.name,
                        isFavorite = menu.isFavorite
                    ).apply { isFavorite = menu.isFavorite }
                } else null
            }
            // In the plain header, the menu's adCategory is stored as categoryId.
            val data = MenuHeaderData(
                title = menu.name,
                subtitle = menu.displayTiming?.displayTextData,
                id = menu.id,
                categoryId = menu.adCategory,
                linkSubtitle = if (menu.offerData?.clickAction != null) menu.offerData?.displayOnlyTitle else null,
                sectionHeaderColorConfig = colorConfig,
                menuItemCount = menu.itemCount,
                prefixIcon = menu.titlePrefixIcon,
                name = menu.name,
                itemCount = menu.itemCount,
                isFavorite = menu.isFavorite
            )
            data.isFavorite = menu.isFavorite
        return data
        }

        private fun getSubtitleTextData(menu: ZMenu): TextData {
            var textData: TextData? = null
            // Both checks are needed because displayTiming and its displayTextData may each be
            // null.
            if (menu.displayTiming != null && menu.displayTiming.displayTextData != null) {
                textData = menu.displayTiming.displayTextData
            }
            return textData ?: TextData("")
        }

        /**
         * Passes the name and the text from getNoOfItemsText(menu.itemCount) to
         * ComposeUtils.concat to build the expandable title.
         */
        private fun getTitleTextData(menu: ZMenu): String {
            return ComposeUtils.concat(
                menu.name,
                BaseExpandableHeaderData.getNoOfItemsText(menu.itemCount)
            )
        }

    }


}
