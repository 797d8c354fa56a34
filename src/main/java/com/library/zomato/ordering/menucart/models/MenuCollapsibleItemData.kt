/*
 * Groups one collapsible menu section: its id, rows, optional header, expanded flag, position and
 * optional category.
 */
package com.library.zomato.ordering.menucart.models

import com.library.zomato.ordering.data.ZMenuCategory
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class MenuCollapsibleItemData(
    val id: String,
    val items: List<UniversalRvData>,
    val headerData: UniversalRvData?,
    val expand: Boolean,
    val position: Int,
    val category: ZMenuCategory? = null
)
