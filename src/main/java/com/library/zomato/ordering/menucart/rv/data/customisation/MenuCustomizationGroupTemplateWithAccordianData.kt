/*
 * Carries one menu customisation group for an accordion row: the parent item, the group, its
 * index, a resource id and corner radii.
 */
package com.library.zomato.ordering.menucart.rv.data.customisation

import com.library.zomato.ordering.data.ZMenuGroup
import com.library.zomato.ordering.data.ZMenuItem
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.interfaces.RadiusHolder

/**
 * currentlyExpanded defaults to false, so a new row starts collapsed.
 */
data class MenuCustomizationGroupTemplateWithAccordianData(
    val parentMenuItem: ZMenuItem,
    val group: ZMenuGroup,
    val groupIndex: Int,
    val resId: Int,
    var currentlyExpanded: Boolean = false,
    override var topRadius: Float? = null,
    override var bottomRadius: Float? = null
) : UniversalRvData, RadiusHolder
