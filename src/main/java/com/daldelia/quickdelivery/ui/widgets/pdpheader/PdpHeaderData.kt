/*
 * Wraps one title string as a recycler-view item; an omitted title uses a fixed default.
 */
package com.daldelia.quickdelivery.ui.widgets.pdpheader

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class PdpHeaderData(
  val title: String = "Potato (New Crop)"
) : UniversalRvData {
  override fun toString(): String {
    return "PdpHeaderData(" +
        "title=$title" +
        ")"
  }
}
