/*
 * Holds a scheduling picker's default tab and item positions and its title colours, all nullable
 * so missing values can fall back.
 */
package com.library.zomato.ordering.orderscheduling.data

import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

data class SchedulingItemConfig(
    val defaultTabPosition: Int?,
    val defaultItemPosition: Int?,
    val selectedTitleColor: ColorData?,
    val unselectedTitleColor: ColorData?,
) : Serializable
