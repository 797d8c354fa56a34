/*
 * Returns early on null data, then again if the activity is gone, and only then asks the fragment
 * to show the tooltip.
 */
package com.library.zomato.ordering.menucart.views

import com.zomato.ui.lib.data.tooltip.TooltipActionData
import com.zomato.zdatakit.utils.AppIntentUtils
import kotlin.jvm.internal.Lambda

/*
    Shows a tooltip unless the host activity is gone.
 */
internal class TooltipHandler(
    private val fragment: BaseCartFragment
) : Lambda<Unit>(1), Function1<TooltipActionData?, Unit> {
    override fun invoke(data: TooltipActionData?) {
        if (data == null) {
            return
        }
        // The activity check is done by AppIntentUtils, using the fragment's
        // supportFragmentManager value.
        if (AppIntentUtils.isActivityGone(fragment.supportFragmentManager)) {
            return
        }
        fragment.showTooltip(data)
    }
}
