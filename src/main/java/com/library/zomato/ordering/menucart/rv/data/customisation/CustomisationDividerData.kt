package com.library.zomato.ordering.menucart.rv.data.customisation

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A thin line between parts of the customisation sheet (CustomisationDividerRenderer). */
data class CustomisationDividerData(val color: ColorData? = null) : UniversalRvData
