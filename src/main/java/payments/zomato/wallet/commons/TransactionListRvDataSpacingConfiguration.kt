/*
 * Spacing for one transaction-list row, picked from its position and the list size: base on both
 * sides, femto or base above, and base or Int.MIN_VALUE below.
 */
package payments.zomato.wallet.commons

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

class TransactionListRvDataSpacingConfiguration(position:Int, size:Int):SpacingConfiguration{

    /**
     * Fixed at construction, so rebuild the object when the row's position or the list size
     * changes.
     */
    private val index = position
    private val size = size

    override val leftSpacing: Int get() {
        return ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base)
    }

    override val rightSpacing: Int get() {
        return ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base)
    }

    override val topSpacing: Int get() {

        // For example, with size 3, index 0 gets femto above while indices 1 and 2 get base.
        return if(index > 0){
            ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
        }
        else{
            ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
        }
    }

    override val bottomSpacing: Int get() {

        // For example, with size 3, only index 2 gets base below. With size 1, index 0 is both
        // first and last.
        return if(index == size - 1){
            ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
        } else {
            Int.MIN_VALUE
        }
    }
}
