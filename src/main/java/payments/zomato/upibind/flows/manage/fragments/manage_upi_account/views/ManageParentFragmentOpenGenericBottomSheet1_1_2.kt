/*
 * Spacing configuration identical to ManageParentFragmentOpenGenericBottomSheet1_1_1: the top
 * reads sushi_spacing_femto in pixels on each access, and the other three sides return
 * Int.MIN_VALUE.
 */
package payments.zomato.upibind.flows.manage.fragments.manage_upi_account.views

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

class ManageParentFragmentOpenGenericBottomSheet1_1_2 : SpacingConfiguration {
    override val topSpacing: Int
        get() = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
    override val bottomSpacing: Int
        get() = Int.MIN_VALUE
    override val leftSpacing: Int
        get() = Int.MIN_VALUE
    override val rightSpacing: Int
        get() = Int.MIN_VALUE
}
