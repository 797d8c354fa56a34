/*
 * Models an expandable menu header built on MenuHeaderData, adding the expand state, count map,
 * category ad id and link subtitle required by BaseExpandableHeaderData. Fields the base class
 * also needs are forwarded to its constructor.
 */
package com.library.zomato.ordering.menucart.rv.data

import com.library.zomato.ordering.data.SectionHeaderColorConfig
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.SnippetHighlightData

/**
 * id is passed up as categoryId, so a header's id and categoryId start out equal; menuItemCount
 * has no default and must always be supplied.
 */
class MenuExpandableHeaderData(
    title: String,
    override val id: String,
    override val subtitle: TextData,
    override var expanded: Boolean,
    override val countMap: Map<String, Int>,
    override val categoryAdId: String?,
    override val subtitle2: TextData? = null,
    override val linkSubtitle: TextData? = null,
    override val sectionHeaderColorConfig: SectionHeaderColorConfig? = null,
    override val iconTintColor: Int? = null,
    override val menuItemCount: Int,
    override val shouldShowExpandIcon: Boolean = true,
    override val titlePrefixIcon: IconData? = null,
    override var name: String? = null,
    override var itemCount: Int? = null,
    override var isFavorite: Boolean? = null,
    override var isTracked: Boolean = false,
    override var highlightData: SnippetHighlightData? = null,
    override var bgColor: ColorData? = null
) : MenuHeaderData(
    title = title,
    subtitle = subtitle,
    categoryId = id,
    sectionHeaderColorConfig = sectionHeaderColorConfig,
    menuItemCount = menuItemCount,
    isFavorite = isFavorite,
    name = name,
    itemCount = itemCount,
    highlightData = highlightData,
    bgColor = bgColor
), BaseExpandableHeaderData
