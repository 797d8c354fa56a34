/*
 * Holds what GenericSuccessPage needs: the background image, the start and end stage UI configs
 * and the action run on exit. Every field is optional and defaults to null.
 */
package com.application.zomato.genericcart

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.data.action.GenericSuccessPageUIConfig

class GenericSuccessPageInitModel(
    val bgImage: ImageData? = null,
    val startUIConfig: GenericSuccessPageUIConfig? = null,
    val endUIConfig: GenericSuccessPageUIConfig? = null,
    val successAction: ActionItemData? = null
) : BaseTrackingData()
