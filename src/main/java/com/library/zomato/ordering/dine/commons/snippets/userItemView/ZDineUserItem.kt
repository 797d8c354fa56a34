/*
 * Models one user entry in the dine user row, holding text, image, selection and enabled flags,
 * plus a factory that builds an entry from a DineUserItem.
 */
package com.library.zomato.ordering.dine.commons.snippets.userItemView

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.bottomsheet.DineUserItem

/**
 * ZDineUserItemView passes containerSize to getDimensionPixelOffset, so it must be a dimension
 * resource id, not a pixel count. When it is null, the view falls back to size_48.
 */
data class ZDineUserItem(
    override val id: String? = null,
    val title: ZTextData? = null,
    val subtitle: ZTextData? = null,
    val image: ZImageData? = null,
    var isSelected: Boolean,
    var isEnabled: Boolean,
    val clickAction: ActionItemData? = null,
    val containerSize: Int? = null,
    var disableClick: Boolean = false): Identifiable, UniversalRvData {

    companion object {
        /**
         * Only a flag value of exactly 1 becomes true; 0, null or any other value gives false.
         */
        fun fromDineUserItem(item: DineUserItem, containerSize: Int?) : ZDineUserItem {
            return ZDineUserItem(
                id = item.id,
                title = ZTextData.create(23, item.title),
                subtitle = ZTextData.create(22, item.subtitle),
                image = ZImageData.create(item.image),
                isSelected = item.isSelected == 1,
                isEnabled = item.isEnabled == 1,
                clickAction = item.clickAction,
                containerSize = containerSize
            )
        }
    }

}
