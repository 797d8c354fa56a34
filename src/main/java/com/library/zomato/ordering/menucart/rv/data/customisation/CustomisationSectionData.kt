package com.library.zomato.ordering.menucart.rv.data.customisation

import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A section title of the customisation sheet (CustomisationSectionRenderer). */
data class CustomisationSectionData(val title: TextData? = null) : UniversalRvData
