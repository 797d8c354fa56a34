/*
 * Holds the data for one key/value list row and tells the data-bound layout to refresh whenever
 * that data is replaced.
 */
package com.application.zomato.infinity.misc.viewmodels

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.recyclerview.RecyclerItemViewModel
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class KeyValueVM : RecyclerItemViewModel<Any>() {
    var itemData: ItemData? = null

    /**
     * A null item is ignored, so the previous data stays and no refresh fires; a non-null item of
     * another type makes the cast throw.
     */
    override fun setItem(item: Any?) {
        val data = item as ItemData?
        if (data != null) {
            itemData = data
            notifyChange()
        }
    }

    companion object {
        /**
         * valueTextData is mutable so that a payload can swap the value text in place on an
         * already bound row.
         */
        class ItemData(
            val keyTextData: ZTextData,
            var valueTextData: ZTextData,
            val layoutMargins: LayoutConfigData? = null,
            val constraintPercentage: Float? = null,
            val bgColor: ColorData = ColorData("white", "700")
        ) : UniversalRvData
    }
}
