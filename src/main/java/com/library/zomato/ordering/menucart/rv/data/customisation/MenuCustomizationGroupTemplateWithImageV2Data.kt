/*
 * Holds what a recycler row needs to show one customisation option in a menu group: the option
 * item and its parent item, the group and its index, and an optional subtitle and images.
 */
package com.library.zomato.ordering.menucart.rv.data.customisation

import com.library.zomato.ordering.data.ZMenuGroup
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.data.groupTemplateTypes.BaseTemplateColorConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class MenuCustomizationGroupTemplateWithImageV2Data(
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
    val prefixImage: ImageData?
) : UniversalRvData
