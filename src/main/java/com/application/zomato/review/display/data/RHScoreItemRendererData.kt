/*
 * Wraps an optional RHScoreItemData as a universal recycler-view item that also has the
 * DecorationMarker type.
 */
package com.application.zomato.review.display.data

import com.library.zomato.ordering.data.RHScoreItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker

data class RHScoreItemRendererData(
        val rhScoreItemData: RHScoreItemData? = null) : UniversalRvData, DecorationMarker
