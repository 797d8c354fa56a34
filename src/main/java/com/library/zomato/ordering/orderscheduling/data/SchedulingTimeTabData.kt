/*
 * Describes one scheduling tab, a title, an optional subtitle and the recycler items shown under
 * that tab.
 */
package com.library.zomato.ordering.orderscheduling.data

import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

data class SchedulingTimeTabData(
    val title: ZTextData?,
    val subtitle: ZTextData? = null,
    val list: List<UniversalRvData>?) : Serializable
