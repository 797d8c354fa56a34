/*
 * Data class that wraps ResTabsHeaderData for universal lists and is flagged as a
 * DecorationMarker.
 */
package com.application.zomato.newRestaurant.models

import com.library.zomato.ordering.data.ResTabsHeaderData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker

data class ResTabsHeaderRendererData(
    val resTabsHeaderData: ResTabsHeaderData
) : UniversalRvData, DecorationMarker
