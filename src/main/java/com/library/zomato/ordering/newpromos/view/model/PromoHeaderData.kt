package com.library.zomato.ordering.newpromos.view.model

import com.zomato.ui.atomiclib.data.CustomRecyclerViewData

/**
 * Section header of the promo page: the section's title and subtitle. isValid is false for a
 * section the server marks invalid.
 */
class PromoHeaderData(
    val title: String?,
    val subTitle: String?,
    val isValid: Boolean
) : CustomRecyclerViewData()
