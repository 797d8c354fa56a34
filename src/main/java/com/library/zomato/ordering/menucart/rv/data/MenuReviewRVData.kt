/*
 * Wraps one review and its index as a list row; tracked starts false and minLinesCount starts at
 * one, both mutable.
 */
package com.library.zomato.ordering.menucart.rv.data

import com.library.zomato.ordering.menucart.models.MenuReviewItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class MenuReviewRVData(
        val reviewData: MenuReviewItemData,
        val index: Int,
        var tracked: Boolean = false,
        var minLinesCount: Int = 1
) : UniversalRvData
