/*
 * Bundles one menu item with its parent item, its group and that group's index as a single
 * recycler row. The row also carries three colour configs named for the selected, available and
 * unavailable states, and two images named for the selected and unselected states.
 */
package com.library.zomato.ordering.menucart.rv.data.customisation

import android.view.View
import com.library.zomato.ordering.data.ModifierItemConfigData
import com.library.zomato.ordering.data.ZMenuGroup
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.data.groupTemplateTypes.BaseTemplateColorConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Only tagViewVisibility and modifierItemConfigData have defaults: View.GONE and null. Every other
 * value, including maxHeight and resId, must be supplied by the caller.
 */
data class MenuCustomisationGroupTemplateWithImage1Data(
    val zMenuItem: ZMenuItem,
    val parentMenuItem: ZMenuItem,
    val selectedColorConfig: BaseTemplateColorConfigData?,
    val availableColorConfig: BaseTemplateColorConfigData?,
    val unavailableColorConfig: BaseTemplateColorConfigData?,
    val group: ZMenuGroup,
    val groupIndex: Int,
    val resId: Int,
    val subtitle: TextData?,
    val selectedImage: ImageData?,
    val unSelectedImage: ImageData?,
    val maxHeight: Int,
    val tagViewVisibility: Int = View.GONE,
    val modifierItemConfigData: ModifierItemConfigData? = null
): UniversalRvData
