/*
 * Forwards a type 43 image-text click to the sheet listener as a selected action without a bitmap.
 * Null data is dropped.
 */
package payments.zomato.upibind.generic.bottomsheet

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.imagetext.type43.ImageTextType43ClickListener

class ImageText43ClickListener(val sheet: UpiGenericBottomSheet) : ImageTextType43ClickListener {
    override fun onImageTextType43Click(data: ActionItemData?) {
        data?.let { sheet.listener?.onActionSelected(it, null) }
    }
}
