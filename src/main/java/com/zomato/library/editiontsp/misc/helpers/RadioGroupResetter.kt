/*
 * Contract for unselecting a radio group's other buttons in an adapter.
 */
package com.zomato.library.editiontsp.misc.helpers

import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

interface RadioGroupResetter {
    fun clearRadioSelection(position: Int, groupId: String?, adapter: UniversalAdapter)
}
