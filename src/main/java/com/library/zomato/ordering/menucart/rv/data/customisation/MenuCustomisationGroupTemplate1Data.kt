/*
 * Holds one customisation item within its parent item's group, with colour configs for selected,
 * available and unavailable states, the group index, a resource id and a line limit.
 */
package com.library.zomato.ordering.menucart.rv.data.customisation

import android.view.View.GONE
import com.library.zomato.ordering.data.ModifierItemConfigData
import com.library.zomato.ordering.data.ZMenuGroup
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.data.groupTemplateTypes.BaseTemplateColorConfigData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Every field is val, so changes need a new instance via copy(); tag visibility defaults to
 * View.GONE.
 */
data class MenuCustomisationGroupTemplate1Data(
    val zMenuItem: ZMenuItem,
    val parentMenuItem: ZMenuItem,
    val selectedColorConfig: BaseTemplateColorConfigData?,
    val availableColorConfig: BaseTemplateColorConfigData?,
    val unavailableColorConfig: BaseTemplateColorConfigData?,
    val group: ZMenuGroup,
    val groupIndex: Int,
    val resId: Int,
    val maxLines :Int,
    val tagViewVisibility: Int = GONE,
    val modifierItemConfigData: ModifierItemConfigData? = null,
) : UniversalRvData
