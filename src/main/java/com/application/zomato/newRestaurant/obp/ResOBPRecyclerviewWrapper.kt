/*
 * A Serializable data class around a list of rv items; serializing it succeeds only if the list
 * and every item can be serialized.
 */
package com.application.zomato.newRestaurant.obp

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

data class ResOBPRecyclerviewWrapper(
    val recyclerViewList: List<UniversalRvData>
) : Serializable
