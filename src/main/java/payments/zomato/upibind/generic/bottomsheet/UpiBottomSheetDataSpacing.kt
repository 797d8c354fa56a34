/*
 * Sets spacing for a bottom-sheet list item based on the item before it. After a
 * ZTransactionTopImageViewData the top gap uses the "between" dimension, and after any other item
 * it uses "macro". The left, right and bottom gaps always use the page-side dimension. Each getter
 * reads the resource again on every access.
 */
package payments.zomato.upibind.generic.bottomsheet

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.organisms.snippets.transactionTopImageViewData.ZTransactionTopImageViewData

class UpiBottomSheetDataSpacing(private val prevData: Any?) : SpacingConfiguration {

    override val topSpacing: Int
        get() = if(prevData is ZTransactionTopImageViewData) {
            ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_between)
        } else {
            ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
        }

    override val leftSpacing: Int
        get() = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_page_side)

    override val rightSpacing: Int
        get() = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_page_side)

    override val bottomSpacing: Int
        get() = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_page_side)
}
