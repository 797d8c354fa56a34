/*
 * Groups an optional tour, a mutable UniversalRvData list and a String-to-Int sectionIdPosMap;
 * toString lists all three.
 */
package com.library.zomato.ordering.data

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.tour.TourData
import java.io.Serializable

data class CuratedCartResult(
    val tourData: TourData? = null,
    val universalRvList: ArrayList<UniversalRvData> = arrayListOf(),
    val sectionIdPosMap: Map<String, Int> = hashMapOf()
) : Serializable {
    override fun toString(): String {
        return "CuratedCartResult(tourData=$tourData, universalRvList=$universalRvList, sectionIdPosMap=$sectionIdPosMap)"
    }
}
