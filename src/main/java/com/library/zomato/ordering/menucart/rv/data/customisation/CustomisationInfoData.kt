package com.library.zomato.ordering.menucart.rv.data.customisation

import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A line of information text in the customisation sheet (CustomisationInfoRenderer). */
data class CustomisationInfoData(val infoText: TextData? = null) : UniversalRvData
