/*
 * Holds recommended list items with their position, an added flag and a scroll flag; the card type
 * defaults to FOR_TYPE_V1 when omitted.
 */
package com.library.zomato.ordering.menucart.rv.data

import com.library.zomato.ordering.data.ForCardType
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

data class RecommendedItemScrollData(
    val isAdded: Boolean,
    val position: Int,
    val items: List<UniversalRvData>,
    val shouldScroll: Boolean,
    val forCardType: ForCardType = ForCardType.FOR_TYPE_V1
) : Serializable
