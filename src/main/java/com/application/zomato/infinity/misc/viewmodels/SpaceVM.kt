/*
 * Holds the data for one spacer row in a list and refreshes its data-bound layout when new spacer
 * data arrives.
 */
package com.application.zomato.infinity.misc.viewmodels

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.recyclerview.RecyclerItemViewModel
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class SpaceVM : RecyclerItemViewModel<Any>() {
    var itemData: ItemData? = null

    /**
     * A null item leaves the current data untouched and skips notifyChange; any other non-ItemData
     * type fails the cast.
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
         * The default space is read from a dimension resource when each ItemData is created.
         * backgroundColor is a color resource id, whereas backgroundColorResourceValue holds an
         * already resolved color int.
         */
        class ItemData(
            val space: Int = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base),
            @ColorRes var backgroundColor: Int = R.color.color_transparent,
            @ColorInt val backgroundColorResourceValue: Int? = null,
            val type: Int = -1,
            @DimenRes val horizontalPadding: Int? = null
        ) : UniversalRvData
    }
}
