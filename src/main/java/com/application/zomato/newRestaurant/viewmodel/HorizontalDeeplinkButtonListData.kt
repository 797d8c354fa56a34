/*
 * Recycler item for a horizontal deep-link button list, holding an optional title and an optional
 * list of button data.
 */
package com.application.zomato.newRestaurant.viewmodel

import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class HorizontalDeeplinkButtonListData(
        val title: TextData?,
        val list: kotlin.collections.List<com.application.zomato.newRestaurant.models.data.v14.DeepLinkButtonData>?
    ): UniversalRvData
