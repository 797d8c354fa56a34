package com.library.zomato.ordering.menucart.rv.data

import com.library.zomato.ordering.data.Active
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Every field is a val, so changing selected needs copy(selected = ...).
 */
data class EDVTabData(
    val id: Int,
    val title: String?,
    val subtitle: String?,
    val icon: String?,
    val iconColor: String?,
    val tabDetails: Active?,
    val clickable: Boolean,
    val selected: Boolean,
    /** Drawn between tabs; CustomisationListMapper sets it from the current and filled slots. */
    val showSeparator: Boolean = false
) : UniversalRvData
