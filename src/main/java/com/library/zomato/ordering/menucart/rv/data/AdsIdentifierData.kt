/*
 * List row data that carries only an ad category id.
 */
package com.library.zomato.ordering.menucart.rv.data

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class AdsIdentifierData(
    val adCategoryId: String
) : UniversalRvData
