/*
 * Carries the texts, background colour, layout config, right image and click action for a
 * paragraph row in a universal recycler list.
 */
package com.application.zomato.newRestaurant.models.models_v14.rendererdata

import com.google.gson.annotations.Expose
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class ParagraphVRData(
    @Expose
    val titleData: TextDataExtended? = null,
    @Expose
    val subTitleData: TextDataExtended? = null,
    @Expose
    val descriptionData: TextDataExtended? = null,
    @Expose
    override var bgColor: ColorData? = null,
    @Expose
    val layoutConfigData: LayoutConfigData? = null,
    @Expose
    val rightImage: ImageData? = null,
    @Expose
    val clickAction: ActionItemData? = null
) : BaseTrackingData(), UniversalRvData, BgColorAware
