/*
 * Action data holding the menu and category a search result should scroll to; Java serialization
 * also needs both field types to be serializable.
 */
package com.library.zomato.ordering.menucart.models

import com.library.zomato.ordering.data.ZMenu
import com.library.zomato.ordering.data.ZMenuCategory
import com.zomato.ui.atomiclib.data.action.ActionData
import java.io.Serializable

data class MenuSearchScrollToAction(
    val zMenu: ZMenu? = null,
    val menuCategory: ZMenuCategory? = null
) : ActionData, Serializable
