/*
 * Marks a blank spacer row in a list.
 */
package com.zomato.library.editiontsp.misc.models

import com.application.zomato.R
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * heightPadding holds a dimension resource id, not pixels, so it has to be resolved through
 * resources.
 */
open class EditionSpaceData(val heightPadding: Int = R.dimen.sushi_spacing_extra) : UniversalRvData
