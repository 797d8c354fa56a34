package com.zomato.ui.android.recyclerViews.universalRV.models

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * A list header with a title and subtitle that can be tapped to expand or collapse the rows under
 * it when expandable; dropdownDrawable is the icon-font glyph of its arrow.
 */
class DropdownHeaderData(
    val title: String? = null,
    val subtitle: String? = null,
    val expandable: Boolean = false,
    val dropdownDrawable: String? = null
) : UniversalRvData
